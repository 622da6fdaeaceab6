/*
 * Holds a category's title and an image URL that may be null.
 */
package com.solvevan.coolncamp.views.generic_list

data class GenericCategoryItem(val titre: String, val imageUrl: String?)
