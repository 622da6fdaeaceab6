/*
 * Groups BoolStatement children into an OR condition, built the same way as AndFilter but
 * serialized by Gson under "$or".
 */
package com.solvevan.coolncamp.business.filters

import com.google.gson.annotations.SerializedName

class OrFilter() : BoolStatement() {

    @SerializedName("\$or")
    var list = mutableListOf<BoolStatement>()

    fun add(statement: BoolStatement) {
        this.list.add(statement)
    }

    constructor(tags: List<String>): this() {
        // Each tag string becomes one Tag in a new list.
        this.list = ArrayList<BoolStatement>(tags.map { Tag(it) })
    }
}
