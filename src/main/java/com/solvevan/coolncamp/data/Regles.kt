/*
 * Named HashMap type holding RegleItem values keyed by String.
 */
package com.solvevan.coolncamp.data

class Regles : HashMap<String, RegleItem>()
