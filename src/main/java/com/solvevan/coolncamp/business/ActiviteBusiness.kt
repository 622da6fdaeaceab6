/*
 * Builds the mixed header-and-activity list for the activities overview in one pass, remembering
 * the last header so it can spot date changes.
 */
package com.solvevan.coolncamp.business

import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesViewModel.ActiviteUIModel
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesViewModel.DateUIModel
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesViewModel.OverviewUImodel

object ActiviteBusiness {
    // Inserts a date header (with its weather) before each run of activities sharing the same date
    fun makeDatedList(list: List<ActiviteUIModel>): List<OverviewUImodel> {
        val labeledActivites = ArrayList<OverviewUImodel>()
        var dateModel: DateUIModel? = null
        for (m in list) {
            // Only neighbouring equal dates are grouped, so unsorted dates A, B, A yield three
            // headers.
            if (dateModel == null || dateModel.date != m.date) {
                dateModel = DateUIModel(m.date)
                // Each header takes the weather of the first activity in its run.
                dateModel.meteo = m.meteo
                labeledActivites.add(dateModel)
            }
            labeledActivites.add(m)
        }
        return labeledActivites
    }
}
