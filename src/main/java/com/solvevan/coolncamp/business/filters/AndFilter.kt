/*
 * Groups BoolStatement children into an AND condition, either empty or built from tag strings,
 * each wrapped in a Tag.
 */
package com.solvevan.coolncamp.business.filters

import com.google.gson.annotations.SerializedName

class AndFilter() : BoolStatement() {

    /**
     * Gson serializes the list under the JSON key "$and".
     */
    @SerializedName("\$and")
    var list = mutableListOf<BoolStatement>()

    constructor(tags: List<String>): this() {
        this.list = ArrayList<BoolStatement>(tags.map { Tag(it) })
    }

    fun add(statement: BoolStatement) {
        this.list.add(statement)
    }
}
