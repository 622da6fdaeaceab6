package com.solvevan.coolncamp.views.detail_hote

/**
 * Relance la gestion d'erreur réseau du fragment pour les encarts d'accès rapide.
 * @param fragment Fragment [FicheHoteFragment] gérant l'erreur réseau
 */
internal class EncartsNetworkRetry(private val fragment: FicheHoteFragment): () -> Unit
{
   override fun invoke()
   {
      // Called with no arguments by the network error handler, so a retry only delegates to the
      // fragment.
      fragment.handleNetworkError()
   }
}
