/*
 * Fills a LinearLayout with tinted star icons for a note: full stars for the whole part, a half
 * star for any fraction, then empty stars padding up to four icons. Each call clears the layout
 * first, so calling again replaces the stars. The two public methods differ only in icon size and
 * in whether the color has a default.
 */
package com.solvevan.coolncamp.util

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.solvevan.coolncamp.R

object AvisHelper {

    fun displayNoteWithStars(context: Context, note: Float, layout: LinearLayout, color: Int = ContextCompat.getColor(context, R.color.etoile_color)) {
        layout.removeAllViews()

        // For note 3.5 this adds three full stars; a note below 1 adds none.
        for (i in 1..note.toInt()) {
            addStarDrawable(context, layout, R.drawable.ic_etoile_pleine, color)
        }

        var filled = note
        if(isNotAnInteger(note)) {
            addStarDrawable(context, layout, R.drawable.ic_etoile_moitie, color)
            // the half star takes the place of one empty star
            filled += 1
        }

        // Example: note 2.5 adds 2 full and 1 half, filled becomes 3.5, so one empty star at index
        // 3 brings the total to four. A note of 4 or more adds no empty stars, and a note above 4
        // shows more than four full stars.
        for(i in filled.toInt() until 4) {
            addStarDrawable(context, layout, R.drawable.ic_etoile_vide, color)
        }
    }

    /**
     * Same steps as displayNoteWithStars with small icons; the color has no default and must be
     * supplied.
     */
    fun displayNoteWithSmallStars(context: Context, note: Float, layout: LinearLayout, color: Int) {
        layout.removeAllViews()

        for (i in 1..note.toInt()) {
            addStarDrawable(context, layout, R.drawable.ic_etoile_pleine_small, color)
        }

        var filled = note
        if(isNotAnInteger(note)) {
            addStarDrawable(context, layout, R.drawable.ic_etoile_moitie_small, color)
            // the half star takes the place of one empty star
            filled += 1
        }

        for(i in filled.toInt() until 4) {
            addStarDrawable(context, layout, R.drawable.ic_etoile_vide_small, color)
        }
    }

    private fun addStarDrawable(context: Context, layout: LinearLayout, res: Int, color: Int) {
        val imageView = ImageView(context)
        imageView.setImageResource(res)
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
        layout.addView(imageView)
    }

    /**
     * Only a positive fractional part counts, so 3.0 and -0.5 both return false.
     */
    private fun isNotAnInteger(note: Float): Boolean {
        return ((note - note.toInt()) > 0)
    }

}
