/*
 * Feeds a sticky-header list of on-site activities grouped by day. `updateList` splits a mixed
 * list of UI models into date headers and activities. Each section then holds the activities whose
 * date string equals its header's date. Counting, binding and position lookups all refilter the
 * flat activity list on every call, so rows within a section keep the order of the incoming list.
 * Item rows show schedule, picto, colour, reminder, reviews and reservation state and send clicks
 * to `clickListener`, while header rows show a long date and an optional weather icon.
 */
package com.solvevan.coolncamp.views.detail_sejour.surplace

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.joanzapata.iconify.widget.IconTextView
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.util.AvisHelper
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.glide.ImageLoaderHelper
import com.solvevan.coolncamp.util.weatherunderground.WeatherUndergroundHelper
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesViewModel.ActiviteUIModel
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesViewModel.DateUIModel
import com.solvevan.coolncamp.views.detail_sejour.surplace.ActivitesViewModel.OverviewUImodel

import org.joda.time.LocalDate
import org.zakariya.stickyheaders.CustomSectioningAdapter
import org.zakariya.stickyheaders.SectioningAdapter

class ActivitesAdapter(val context: Context, val clickListener: (ActiviteUIModel) -> Unit) : CustomSectioningAdapter() {

  /**
   * One entry per section, in the order of the list given to `updateList` after `distinct()`; a
   * header's index here is its section index.
   */
  private var sectionHeaders = mutableListOf<DateUIModel>()
  /**
   * Activities of all days in one flat list; an activity joins a section only when its `date`
   * string equals that header's `date` exactly.
   */
  private var activites = mutableListOf<ActiviteUIModel>()

  // First section on or after the requested date, otherwise the last one
  private fun findSectionNumber(reqDate: LocalDate): Int {
    // The scan stops at the first header on or after `reqDate`, so it relies on headers being in
    // ascending date order: with headers 12, 13, 15 and a request for 14, it returns index 2 (the
    // 15th).
    sectionHeaders.forEachIndexed { index, scoreDate ->
      val date = DateHelper.parseLocalDate(scoreDate.date)
      if (date.isEqual(reqDate) || date.isAfter(reqDate))
        return index
    }
    // Reached when every header is before `reqDate`, e.g. a request for the 16th with the headers
    // above gives 2; with no headers at all this is -1.
    return sectionHeaders.size - 1
  }

  /**
   * Gives the adapter position of the header for the day on or after `reqDate`, for scrolling to a
   * date.
   */
  fun getAdapterPositionForSectionHeader(reqDate: LocalDate): Int {
    val sectionNumber = findSectionNumber(reqDate)
    return getAdapterPositionForSectionHeader(sectionNumber)
  }

  /**
   * The activity's date picks the section as in `findSectionNumber`, then its id picks the row
   * within that section, and the library turns both into an adapter position.
   */
  fun getAdapterPositionForSectionItem(activity: ActiviteUIModel): Int {
    val sectionNumber = findSectionNumber(DateHelper.parseLocalDate(activity.date))
    return getAdapterPositionForSectionItem(sectionNumber, getPositionInSection(sectionNumber, activity.id))
  }

  /**
   * Returns the index of `id` among the ids of this section's activities, in list order; a
   * duplicated id gives its first index, and an absent id gives -1.
   */
  private fun getPositionInSection(sectionIndex: Int, id: String) = activites
      // For this section, select all the activities
      .filter { it.date == sectionHeaders[sectionIndex].date }
      // map to id list
      .map { it.id }
      .indexOf(id)

  /**
   * `positionInSection` indexes the filtered section list, so a value at or above that section's
   * count throws `IndexOutOfBoundsException`.
   */
  fun getActivity(sectionIndex: Int, positionInSection: Int): ActiviteUIModel {
    return activites
        // For this section, select all the activities
        .filter { it.date == sectionHeaders[sectionIndex].date }[positionInSection]
  }

  override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): ActiviteViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_surplace_activites_item, parent, false)
    return ActiviteViewHolder(view)
  }

  /**
   * `itemIndex` indexes the same filtered list that `getNumberOfItemsInSection` counts, so both
   * must filter identically for rows to line up.
   */
  override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemType: Int) {
    val headerData = sectionHeaders[sectionIndex]
    val activity: ActiviteUIModel = activites
        // For this section, select all the activities
        .filter { it.date == headerData.date }[itemIndex]
    (viewHolder as ActiviteViewHolder).display(context, activity, clickListener)
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): SectioningAdapter.HeaderViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.sejour_detail_surplace_activites_date, parent, false)
    // The qualified name picks the nested header holder below, whose `display` method
    // `onBindHeaderViewHolder` relies on through its cast.
    return ActivitesAdapter.HeaderViewHolder(view)
  }

  override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, headerUserType: Int) {
    val headerData = sectionHeaders[sectionIndex]
    (viewHolder as HeaderViewHolder).display(context, headerData)
  }

  /**
   * Replaces both lists from one mixed list, and models of any other type are dropped. No notify
   * method is called here, so refreshing the view is up to the caller.
   */
  fun updateList(list: List<OverviewUImodel>) {
    sectionHeaders.clear()

    val sectionHeadersFromList = list
        .filterIsInstance(DateUIModel::class.java)
        .distinct()
    sectionHeaders = sectionHeadersFromList.toMutableList()

    activites.clear()

    val activitesFromList = list
        .filterIsInstance(ActiviteUIModel::class.java)
    activites = activitesFromList.toMutableList()
  }

  override fun getNumberOfSections(): Int {
    return sectionHeaders.size
  }

  /**
   * Each call filters the whole activity list, so the count costs one pass over all activities per
   * section.
   */
  override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
    val headerData = sectionHeaders[sectionIndex]
    return activites
        // For this section, select all the activities
        .filter { it.date == headerData.date }
        .size
  }

  /**
   * No section gets a footer, and every section gets a header.
   */
  override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
    return false
  }

  override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
    return true
  }

  /**
   * Binds one activity row; the views are looked up once when the holder is created and reused
   * across binds.
   */
  class ActiviteViewHolder(item: View) : SectioningAdapter.ItemViewHolder(item) {
    private val item: ConstraintLayout = item.findViewById(R.id.sejour_detail_surplace_activite_item)
    private val titre: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_titre)
    private val heure: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_heure)
    private val duree: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_duree)

    private val lineLeft: FrameLayout = item.findViewById(R.id.sejour_detail_surplace_activite_line_left)
    private val rappel: ImageView = item.findViewById(R.id.sejour_detail_surplace_activite_rappel)
    private val avis: LinearLayout = item.findViewById(R.id.sejour_detail_surplace_activite_avis)
    private val totalAvis: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_total_avis)
    private val note: LinearLayout = item.findViewById(R.id.sejour_detail_surplace_activite_note)
    private val picto: ImageView = item.findViewById(R.id.sejour_detail_surplace_activites_activite_icon)
    private val lineTop: FrameLayout = item.findViewById(R.id.sejour_detail_surplace_activite_line_top)
    private val reservation = item.findViewById<LinearLayout>(R.id.sejour_detail_surplace_activite_reservation)
    private val reservationPicto = item.findViewById<ImageView>(R.id.sejour_detail_surplace_activite_reservation_picto)
    private val reservationLabel = item.findViewById<TextView>(R.id.sejour_detail_surplace_activite_reservation_label)

    /**
     * A cell that is not an `ActiviteUIModel` leaves the row's views as they were.
     */
    fun display(context: Context, cell: OverviewUImodel, clickListener: (ActiviteUIModel) -> Unit) {
      if (cell is ActiviteUIModel) {
        displayActiviteCell(cell, context, clickListener)
      }
    }

    private fun displayActiviteCell(activiteOverview: ActiviteUIModel, context: Context, clickListener: (ActiviteUIModel) -> Unit) {
      titre.text = activiteOverview.titre

      heure.text = ActivitesHelper.getActiviteItemHoraire(context, activiteOverview.dateDebutFormatted, activiteOverview.dateFinFormatted, activiteOverview.heureDebut)

      duree.text = activiteOverview.duree

      // A missing picto removes the icon's space entirely with `GONE`.
      if (activiteOverview.picto == null) {
        picto.visibility = View.GONE
      } else {
        picto.visibility = View.VISIBLE
        ImageLoaderHelper.load(context, picto, activiteOverview.picto)
      }

      val couleur = activiteOverview.couleur
      // The left line is drawn on every bind, even when `couleur` is null; `ActivitesHelper`
      // decides what a null colour shows.
      ActivitesHelper.displayLineLeft(context, couleur, lineLeft)

      // The background is replaced only when a colour exists, and the helper also receives the
      // start and end dates.
      if (activiteOverview.couleur != null) {
        item.background = ActivitesHelper.getActiviteItemBackgroundColor(context, activiteOverview.couleur, activiteOverview.dateDebutFormatted, activiteOverview.dateFinFormatted)
      }

      // `INVISIBLE` keeps the reminder icon's space, so the row layout does not shift between
      // rows.
      if (activiteOverview.rappel)
        rappel.visibility = View.VISIBLE
      else
        rappel.visibility = View.INVISIBLE

      // Activities whose end has already passed get a white top line.
      if (DateHelper.isBeforeNow(activiteOverview.dateFinFormatted))
        lineTop.setBackgroundColor(ContextCompat.getColor(context, R.color.t_white))

      val oldAvis = activiteOverview.avis
      // A null `avis` or a null total counts as 0, and the reviews block is shown only when at
      // least one review exists.
      val totalAvisValue = oldAvis?.total ?: 0
      if (oldAvis != null && totalAvisValue > 0) {
        totalAvis.text = totalAvisValue.toString()
        avis.visibility = View.VISIBLE
        AvisHelper.displayNoteWithStars(context, oldAvis.note, note)
      } else {
        avis.visibility = View.GONE
      }

      val reservationActivite = activiteOverview.reservation
      if (reservationActivite != null) {
        reservation.visibility = View.VISIBLE
        if (reservationActivite.dejaInscrit) {
          reservationPicto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mon_inscription))
        } else {
          reservationPicto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_inscription))
        }
        // With 3 registered and 10 places the label reads "3/10"; without a place count it reads
        // "3".
        reservationLabel.text = if (reservationActivite.places != null) "${reservationActivite.inscrits}/${reservationActivite.places}" else reservationActivite.inscrits.toString()
      } else {
        reservation.visibility = View.GONE
      }
      // The listener is set again on every bind, so a recycled row reports the activity it
      // currently shows.
      item.setOnClickListener { clickListener(activiteOverview) }
    }
  }

  /**
   * Binds a day header: the formatted date, plus a weather icon when weather data exists.
   */
  class HeaderViewHolder(item: View) : SectioningAdapter.HeaderViewHolder(item) {
    private val dateLabel: TextView = item.findViewById(R.id.sejour_detail_surplace_activite_date_label)
    private val meteoLabel: IconTextView = item.findViewById(R.id.sejour_detail_surplace_activite_meteo_label)

    fun display(context: Context, group: OverviewUImodel) {
      if (group is DateUIModel) {
        // Destructures the first two components of the header model: its date string and its
        // optional weather data.
        val (date, meteo) = group
        dateLabel.text = DateHelper.formatDateTimeLongWithDay(date, context)

        if (meteo != null) {
          meteoLabel.visibility = View.VISIBLE
          meteoLabel.text = WeatherUndergroundHelper.getWeatherIcon(meteo)
        } else {
          meteoLabel.visibility = View.GONE
        }
      }
    }
  }
}
