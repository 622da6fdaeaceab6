package com.solvevan.coolncamp.views.detail_hote

/**
 * Relance la gestion d'erreur réseau du fragment pour l'action de notification.
 * @param fragment Fragment [FicheHoteFragment] gérant l'erreur réseau
 */
internal class NotifNetworkRetry(private val fragment: FicheHoteFragment): () -> Unit
{
   override fun invoke()
   {
      // Same delegation as the quick-access retry, used for the notification action.
      fragment.handleNetworkError()
   }
}
