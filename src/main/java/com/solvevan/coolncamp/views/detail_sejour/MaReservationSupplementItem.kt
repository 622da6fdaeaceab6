/*
 * A Groupie list row that shows one supplement label through view binding. The label is fixed when
 * the item is built and is written to the text view on each bind, including when the row is
 * recycled.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.view.View
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.MaReservationSupplementItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class MaReservationSupplementItem(private val libelle : String) : BindableItem<MaReservationSupplementItemBinding>() {
    override fun bind(viewBinding: MaReservationSupplementItemBinding, position: Int) {
        viewBinding.maReservationSupplementItemText.text = libelle
    }

    override fun getLayout() = R.layout.ma_reservation_supplement_item

    override fun initializeViewBinding(view: View) = MaReservationSupplementItemBinding.bind(view)
}
