package com.solvevan.coolncamp.business.filters

/**
 * A leaf of the filters tree: one tag a campsite must carry, written by Gson as {"tag": value}.
 */
class Tag(@Suppress("unused") private val tag: String) : BoolStatement()
