package com.solvevan.coolncamp.views.detail_hote

import androidx.fragment.app.Fragment

/**
 * Fournit le fragment lui-même comme propriétaire du ViewModel de l'hôte.
 */
class FragmentProducer(private val fragment: Fragment): () -> Fragment
{
   override fun invoke(): Fragment
   {
      // Returns the same instance on every call, scoping the ViewModel to this fragment.
      return fragment
   }
}
