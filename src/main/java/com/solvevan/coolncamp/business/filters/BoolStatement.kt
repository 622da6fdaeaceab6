/*
 * An empty open base type that lets AndFilter, OrFilter and Tag sit in the same lists.
 */
package com.solvevan.coolncamp.business.filters

open class BoolStatement {

}
