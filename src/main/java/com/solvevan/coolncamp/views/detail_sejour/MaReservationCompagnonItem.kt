/*
 * A Groupie list row that shows one companion's name through view binding. The name is fixed when
 * the item is built and is written to the text view on each bind, including when the row is
 * recycled.
 */
package com.solvevan.coolncamp.views.detail_sejour

import android.view.View
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.MaReservationCompagnonItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class MaReservationCompagnonItem(private val prenomNom : String) : BindableItem<MaReservationCompagnonItemBinding>() {
    override fun bind(viewBinding: MaReservationCompagnonItemBinding, position: Int) {
        viewBinding.maReservationCompagnonItemPrenomNom.text = prenomNom
    }

    override fun getLayout() = R.layout.ma_reservation_compagnon_item

    override fun initializeViewBinding(view: View) = MaReservationCompagnonItemBinding.bind(view)
}
