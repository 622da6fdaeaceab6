/*
 * Holds a button, its mutable selected flag and a places count.
 */
package com.solvevan.coolncamp.views.custom

import android.widget.Button

class PlaceButton (
    val button: Button,
    var selected: Boolean,
    val places: Int
)
