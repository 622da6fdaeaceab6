/*
 * Named group of items; the item list may be null, not only empty.
 */
package com.solvevan.coolncamp.data

data class BagageCategory(val id: String, val categorie: String, val bagages: List<Bagage>?)
