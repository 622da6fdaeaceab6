/*
 * Picks, by app issuer name, the delegate that runs the hotes filter panel, and defines the
 * contract every delegate fulfils. The factory and getFiltersByAppIssuer map the same names either
 * to a delegate class referenced directly or, for Yelloh and Sunelia, to one found by reflection.
 * Unknown names give null. Subclasses supply the inflate/restore, store and filter-building steps,
 * and the shared initFilterCriteriaView gives a tagged criteria view its starting state and click
 * listener.
 */
package com.solvevan.coolncamp.views.home.hotes.filters

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.solvevan.coolncamp.business.filters.BoolStatement
import com.solvevan.coolncamp.views.custom.IFilterCriteriaView
import com.solvevan.coolncamp.views.home.hotes.HotesViewModel

abstract class FiltersDelegate {

    companion object {
        /**
         * Issuer names must match exactly, case included; for example "coolncamp" falls to the
         * else branch and yields null.
         */
        fun getFiltersDelegateByAppIssuer(appIssuer: String, layoutInflater: LayoutInflater, parentLayout: LinearLayout, filterLayoutId: Int): FiltersDelegate? = run {
            when (appIssuer) {
                "CoolNCamp" -> CoolnCampFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Yelloh" -> otherFlavorDelegate("Yelloh", layoutInflater, parentLayout, filterLayoutId)
                "Sandaya" -> SandayaFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Sunelia" -> otherFlavorDelegate("Sunelia", layoutInflater, parentLayout, filterLayoutId)
                "Maeva" -> MaevaFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Orbitur" -> OrbiturFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "HappyHouse" -> HappyHouseFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                "Flower" -> FlowerFiltersDelegate(layoutInflater, parentLayout, filterLayoutId)
                else -> null
            }
        }

        /**
         * Builds the filter from remembered state alone, without a delegate instance or any views,
         * through each delegate's companion getFilters.
         */
        fun getFiltersByAppIssuer(appIssuer: String): BoolStatement? = when (appIssuer) {
            "CoolNCamp" -> CoolnCampFiltersDelegate.getFilters()
            "Yelloh" -> otherFlavorFilters("Yelloh")
            "Sandaya" -> SandayaFiltersDelegate.getFilters()
            "Sunelia" -> otherFlavorFilters("Sunelia")
            "Maeva" -> MaevaFiltersDelegate.getFilters()
            "Orbitur" -> OrbiturFiltersDelegate.getFilters()
            "HappyHouse" -> HappyHouseFiltersDelegate.getFilters()
            "Flower" -> FlowerFiltersDelegate.getFilters()
            else -> null
        }

        /** Delegates of brands this app is not built for are looked up by name, as DefaultFormatter does. */
        private fun otherFlavorClass(brand: String) = Class.forName("com.solvevan.coolncamp.views.home.hotes.filters.${brand}FiltersDelegate")

        /**
         * The constructor is looked up as (LayoutInflater, LinearLayout, int) because a Kotlin Int
         * parameter compiles to the primitive int. A missing class or constructor throws a
         * reflection exception here instead of returning null like the else branch.
         */
        private fun otherFlavorDelegate(brand: String, layoutInflater: LayoutInflater, parentLayout: LinearLayout, filterLayoutId: Int) =
            otherFlavorClass(brand).getConstructor(LayoutInflater::class.java, LinearLayout::class.java, Int::class.javaPrimitiveType)
                .newInstance(layoutInflater, parentLayout, filterLayoutId) as FiltersDelegate

        /**
         * A Kotlin companion object is exposed as a static field named Companion, so get(null)
         * reads that instance, and getFilters is invoked on it.
         */
        private fun otherFlavorFilters(brand: String): BoolStatement? = otherFlavorClass(brand).getField("Companion").get(null)
            .let { companion -> companion.javaClass.getMethod("getFilters").invoke(companion) as BoolStatement? }
    }

    abstract fun initRecapCriteriaUI(): View?

    abstract fun initWhereFiltersUI(activity: AppCompatActivity, viewModel: HotesViewModel, callback: () -> Unit)

    abstract fun updateRecapCriteriaUI(view: View)

    abstract fun getWhereCriteriaLabel(): String?

    abstract fun resetWhereCriteria()

    /**
     * By default the layout is inflated and memory is restored; clearFiltersUI passes false for
     * both, so it reuses the existing layout without reading memory.
     */
    abstract fun initFiltersUI(inflateLayout: Boolean = true, loadMemory: Boolean = true)

    abstract fun storeStateAndGetFilters(): BoolStatement?

    abstract fun storeFiltersStates()

    fun clearFiltersUI() = initFiltersUI(false, false)

    /**
     * Returns null when no view under parent carries the tag. A tagged view that does not
     * implement IFilterCriteriaView makes the cast throw ClassCastException. The state is set
     * before the listener is attached.
     */
    fun initFilterCriteriaView(parent: View, tag: String, state: Boolean, listener: View.OnClickListener) = (parent.findViewWithTag<View?>(tag) as IFilterCriteriaView?)?.also { criteriaView ->
        criteriaView.setState(state)
        criteriaView.addClickListener(listener)
    }
}
