package com.solvevan.coolncamp.util.ext

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.views.AbstractCoolnCampFragment
import org.joda.time.LocalDate

/**
 * Convenience function that encapsulate boilerplate code to replace a [Fragment] in an [AppCompatActivity]
 */
fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    supportFragmentManager.transact {
        replace(frameId, fragment)
    }
}

/**
 * Convenience function that encapsulate boilerplate code to add a [Fragment] in an [AppCompatActivity]
 */
fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag:String) {
    supportFragmentManager.transact {
        // Adds the fragment without a container, so it has no view in the layout and is found only
        // by its tag.
        add(fragment, tag)
    }
}

fun AppCompatActivity.showLoader(show: Boolean, layout_view:View, loaderLayout:View) {
    // The content and the loader are never both visible; one is shown and the other removed from
    // layout.
    layout_view.visibility = if (show) View.GONE else View.VISIBLE
    loaderLayout.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * The same for callers that name the screen as first argument (its JVM name differs from the
 * extension's, which compiles to the same signature).
 */
@JvmName("showLoaderOf")
fun showLoader(owner: AppCompatActivity, show: Boolean, layout_view: View, loaderLayout: View) {
    owner.showLoader(show, layout_view, loaderLayout)
}

fun AbstractCoolnCampFragment.showLoader(show: Boolean, layout_view:View, loaderLayout:View) {
    layout_view.visibility = if (show) View.GONE else View.VISIBLE
    loaderLayout.visibility = if (show) View.VISIBLE else View.GONE
}

/** The same for fragments that name themselves as first argument. */
@JvmName("showLoaderOfFragment")
fun showLoader(owner: AbstractCoolnCampFragment, show: Boolean, layout_view: View, loaderLayout: View) {
    owner.showLoader(show, layout_view, loaderLayout)
}

/**
 * Every change made in the block goes into one transaction, committed once at the end; commit runs
 * asynchronously, not immediately.
 */
private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        action()
    }.commit()
}

fun AppCompatActivity.hideSoftInput() {
    val view = this.currentFocus
    // With no focused view there is no window token to hide the keyboard from, so nothing is done.
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Get a DatePickerDialog with default configuration for the Layout "ALL"
 * @param context Context
 * @param listener DatePickerDialog.OnDateSetListener
 * @param selectedDate LocalDate
 */
fun AppCompatActivity.getDatePickerDialog(
    context: Context,
    listener: DatePickerDialog.OnDateSetListener,
    selectedDate: LocalDate,
): DatePickerDialog {
    return DatePickerDialog(
        context,
        listener,
        selectedDate.year,
        selectedDate.monthOfYear - 1,
        selectedDate.dayOfMonth
    )
}

/**
 * Get a DatePickerDialog with default configuration for the Layout "SPINNER"
 * @param context Context
 * @param listener DatePickerDialog.OnDateSetListener
 * @param selectedDate LocalDate
 */
fun AppCompatActivity.getDatePickerDialogSpinner(
    context: Context,
    listener: DatePickerDialog.OnDateSetListener,
    selectedDate: LocalDate,
): DatePickerDialog {
    // Same month shift as the default picker; the theme argument is what gives the spinner layout.
    return DatePickerDialog(
        context,
        R.style.CustomDatePickerDialogTheme,
        listener,
        selectedDate.year,
        selectedDate.monthOfYear - 1,
        selectedDate.dayOfMonth
    )
}
