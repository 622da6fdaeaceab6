/*
 * Item with an id and a title, plus a mutable boolean state that can change in place.
 */
package com.solvevan.coolncamp.data

data class Bagage(val id: String, val titre: String, var etat: Boolean)
