/*
 * Resolves a HoteViewModel through Koin on each call by combining the owner's ViewModelStore, the
 * selected creation extras and the fragment's Koin scope, along with the optional qualifier and
 * parameters.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Résout le [HoteViewModel] via Koin, avec les extras fournis ou ceux par défaut du fragment.
 */
class HoteViewModelProducer(
   private val fragment: Fragment,
   private val qualifier: Qualifier?,
   private val ownerProducer: () -> ViewModelStoreOwner,
   private val extrasProducer: (() -> CreationExtras)?,
   private val parameters: (() -> ParametersHolder)?
): () -> ViewModel
{
   // resolveViewModel is Koin internal API, so it needs this opt-in.
   @OptIn(KoinInternalApi::class)
   override fun invoke(): ViewModel
   {
      // The owner is requested again on every invoke and is not cached here.
      val viewModelStore = ownerProducer().viewModelStore
      // A non-null extrasProducer supplies the extras; otherwise the fragment's default creation
      // extras are used.
      val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
      return resolveViewModel(
         HoteViewModel::class,
         viewModelStore,
         extras = extras,
         qualifier = qualifier,
         scope = fragment.getKoinScope(),
         parameters = parameters
      )
   }
}
