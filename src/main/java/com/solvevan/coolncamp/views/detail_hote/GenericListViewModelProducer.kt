/*
 * Creates a GenericListViewModel through Koin each time it is invoked, using the ViewModelStore of
 * whatever owner ownerProducer returns, the chosen creation extras and the fragment's Koin scope,
 * along with the optional qualifier and parameters.
 */
package com.solvevan.coolncamp.views.detail_hote

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.solvevan.coolncamp.views.generic_list.GenericListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Résout le [GenericListViewModel] via Koin, avec les extras fournis ou ceux par défaut du fragment.
 */
class GenericListViewModelProducer(
   private val fragment: Fragment,
   private val qualifier: Qualifier?,
   private val ownerProducer: () -> ViewModelStoreOwner,
   private val extrasProducer: (() -> CreationExtras)?,
   private val parameters: (() -> ParametersHolder)?
): () -> ViewModel
{
   // The opt-in is needed because resolveViewModel is marked as Koin internal API.
   @OptIn(KoinInternalApi::class)
   override fun invoke(): ViewModel
   {
      val viewModelStore = ownerProducer().viewModelStore
      // Extras come from extrasProducer when it is set, and from the fragment's default extras
      // only when it is null.
      val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
      return resolveViewModel(
         GenericListViewModel::class,
         viewModelStore,
         extras = extras,
         qualifier = qualifier,
         scope = fragment.getKoinScope(),
         parameters = parameters
      )
   }
}
