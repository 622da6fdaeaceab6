/*
 * Shows a list of Document entries as popover rows, each showing its label. A tap on a row logs an
 * analytics click event and then opens that document's URL. The adapter is built without passing
 * the items to ArrayAdapter, which leaves the parent's own storage empty. Count and item lookup
 * therefore read from list instead.
 */
package com.solvevan.coolncamp.views.generic_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.solvevan.coolncamp.AnalyticsEvent
import com.solvevan.coolncamp.FirebaseAnalyticsHelper
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.Document
import com.solvevan.coolncamp.util.navigation.IntentHelper

class PopoverListAdapter(
        val activity: GenericItemDetailActivity,
        val resourceId: Int,
        val list: List<Document>,
        val hoteId: String,
        val listType: String
) :
        ArrayAdapter<Document>(activity.baseContext, resourceId) {
    /**
     * The count must come from list, because the ArrayAdapter storage stays empty.
     */
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Document {
        return list[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // its own listener bound to its own item.
        val view: View = LayoutInflater.from(parent.context).inflate(resourceId, parent, false)
        val layout = view.findViewById<LinearLayout>(R.id.popover_item_layout)
        val label = view.findViewById<TextView>(R.id.popover_label)
        val item = getItem(position)

        label.text = item.label
        // The listener is set on the row layout, so a tap anywhere on the row counts.
        layout.setOnClickListener {
            // The category is derived from listType, and the event carries hoteId and the tapped
            // item's label.
            FirebaseAnalyticsHelper.logEvent(
                    activity.mFirebaseAnalytics,
                    AnalyticsEvent.CLICK_EVENT,
                    GenericListHelper.getAnalyticsCategory(listType),
                    "Btn_Fichier",
                    hoteId,
                    false,
                    item.label
            )
            // The URL opens only after the analytics event has been logged.
            IntentHelper.openURL(activity, item.url)
        }
        return view
    }
}
