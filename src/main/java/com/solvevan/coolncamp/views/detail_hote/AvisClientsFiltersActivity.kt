/*
 * Lets the user pick which review languages and accommodation types to filter hotel reviews by,
 * working on local copies of the lists held in AvisClientFiltersMemory. onCreate wires the
 * buttons, then sets up the language RecyclerView and the type toggles. Each toggle or language
 * tap edits a working list and calls buildNewLangueAdapter. That method asks the stored criteres
 * for the language rows matching both lists, rebuilds the adapter, and shows the summed review
 * count on the validate button. Only the validate button writes the working lists back to
 * AvisClientFiltersMemory, then finishes with RESULT_OK.
 */
package com.solvevan.coolncamp.views.detail_hote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.AvisLangueFilter
import com.solvevan.coolncamp.databinding.SejourDetailHebergementAvisClientsFiltersActivityBinding
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.custom.IFilterCriteriaView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

class AvisClientsFiltersActivity : AbstractCoolnCampActivity() {

    private lateinit var binding: SejourDetailHebergementAvisClientsFiltersActivityBinding

    /**
     * Copies are taken so toggles made here leave the shared memory untouched if the screen is
     * left without validating.
     */
    private var currentTypesHebergement: MutableList<String> = AvisClientFiltersMemory.typesHebergement.toMutableList()
    private var currentLanguages: MutableList<String> = AvisClientFiltersMemory.languages.toMutableList()

    /**
     * Holds the rows from the last successful rebuild; computeTotalAvis sums these, so it stays
     * empty (total 0) while no criteres are stored.
     */
    private var criteresAvisLanguesFilters: List<AvisLangueFilter> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SejourDetailHebergementAvisClientsFiltersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar(resources.getString(R.string.avis_filtres_title))
        initUI()
        // The layout manager must be set before initFiltersUI assigns the first adapter.
        initRecyclerView()
        initFiltersUI()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview.layoutManager = layoutManager
        binding.sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview.itemAnimator = DefaultItemAnimator()
    }

    private fun initUI() {
        binding.sejourDetailHerbergementAvisClientsFiltreResetButton.setOnClickListener {
            resetFilters()
        }

        // Writes back the working lists and returns an empty Intent, so the caller has to read the
        // new filters from AvisClientFiltersMemory.
        binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.setOnClickListener {
            AvisClientFiltersMemory.languages = currentLanguages
            AvisClientFiltersMemory.typesHebergement = currentTypesHebergement
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    private fun initFiltersUI() {
        buildNewLangueAdapter()
        // A resource flag decides whether the accommodation type toggles are shown; when hidden,
        // only the language list is rebuilt.
        if (resources.getBoolean(R.bool.flagAvisClientAfficherTypeHebergement)) {
            binding.sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout.visibility = View.VISIBLE

            AvisClientFiltersMemory.typeHebergementFilter

            initFilterCriteriaView(binding.sejourDetailHerbergementAvisClientsFiltreLocation, currentTypesHebergement.contains("LOCATION")) {
                addOrRemoveTypeHebergement("LOCATION")
                // The toggle's state is read back from the list rather than flipped, since
                // addOrRemoveTypeHebergement may refuse to remove the last remaining type.
                binding.sejourDetailHerbergementAvisClientsFiltreLocation.setState(currentTypesHebergement.contains("LOCATION"))
                // Language rows and counts depend on the selected types, so the list is rebuilt
                // after each type change.
                buildNewLangueAdapter()
            }

            initFilterCriteriaView(binding.sejourDetailHerbergementAvisClientsFiltreEmplacement,  currentTypesHebergement.contains("EMPLACEMENT")) {
                addOrRemoveTypeHebergement("EMPLACEMENT")
                binding.sejourDetailHerbergementAvisClientsFiltreEmplacement.setState(currentTypesHebergement.contains("EMPLACEMENT"))
                buildNewLangueAdapter()
            }
        } else {
            binding.sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout.visibility = View.GONE
        }
    }

    private fun buildNewLangueAdapter() {
        // With no criteres stored, the list is not replaced, yet the button below is still
        // refreshed from the previous rows.
        AvisClientFiltersMemory.criteres?.let { criteres ->
            val langueAdapter = GroupieAdapter()
            val langueSection = Section()

            criteresAvisLanguesFilters = criteres.getCriteresAvisLanguesFilters(currentLanguages, currentTypesHebergement)

            langueSection.addAll(criteresAvisLanguesFilters.map { avisLangueFilter ->
                AvisClientsFilterLangueItem(
                    this,
                    avisLangueFilter,
                ) {
                    addOrRemoveLanguage(avisLangueFilter.codeLangue)
                    // Every language tap discards and rebuilds the whole adapter rather than
                    // updating one row.
                    buildNewLangueAdapter()
                }
            })

            langueAdapter.add(langueSection)

            binding.sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview.adapter = langueAdapter
        }

        val nbAvisTotal = computeTotalAvis()
        binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.text = getString(R.string.avis_filtres_valider, nbAvisTotal)
        // Example: active rows counting 12 and 5 plus an inactive row of 7 give 17, so the button
        // is enabled; with 0 it is disabled.
        if (nbAvisTotal > 0) {
            binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.isEnabled = true
        } else {
            binding.sejourDetailHerbergementAvisClientsFiltreRechercherButton.isEnabled = false
        }
    }

    private fun resetFilters() {
        // Rebuilds the working lists from the defaults without touching AvisClientFiltersMemory
        // until validation.
        currentTypesHebergement = AvisClientFiltersMemory.DEFAULT_TYPES_HEBERGEMENT_FILTERS.toMutableList()
        currentLanguages = AvisClientFiltersMemory.getDefaultLanguages().toMutableList()
        initFiltersUI()
    }

    private fun addOrRemoveTypeHebergement(typeHebergement: String) {
        // At least one type always stays selected: with only LOCATION selected, tapping it changes
        // nothing; with both, tapping LOCATION leaves EMPLACEMENT.
        if (currentTypesHebergement.contains(typeHebergement) && currentTypesHebergement.size > 1) {
            currentTypesHebergement.remove(typeHebergement)
        } else if (!currentTypesHebergement.contains(typeHebergement)) {
            currentTypesHebergement.add(typeHebergement)
        }
    }

    private fun computeTotalAvis(): Int = criteresAvisLanguesFilters.filter { it.actif }.map { it.nombreAvis }.sum()

    private fun addOrRemoveLanguage(code_lang: String) {
        // Choosing the empty code replaces the whole selection with that single entry.
        if (code_lang == "") {
            currentLanguages = listOf("").toMutableList()
        } else if (currentLanguages.contains(code_lang) && currentLanguages.size > 1) {
            currentLanguages.remove(code_lang)
        } else if (!currentLanguages.contains(code_lang)) {
            // Adding any other code first drops the empty entry, so it never appears alongside
            // other codes.
            currentLanguages.remove("")
            currentLanguages.add(code_lang)
        }
    }

    /**
     * Returns null and attaches nothing when the view is null.
     */
    fun initFilterCriteriaView(view: IFilterCriteriaView?, state: Boolean, listener: View.OnClickListener): IFilterCriteriaView? {
        return view?.let {
            it.setState(state)
            it.addClickListener(listener)
            view
        }
    }

    companion object {
        val TAG = AvisClientsFiltersActivity::class.java.simpleName

        fun slideStartAvisClientsFiltersActivityForResult(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // The bundle is empty; the screen takes its starting state from
            // AvisClientFiltersMemory instead.
            val bundle = Bundle()
            NavigationHelper.slideStartActivityForResult(
                activity,
                AvisClientsFiltersActivity::class.java,
                launcher,
                bundle
            )
        }
    }
}
