package com.solvevan.coolncamp.data

/**
 * Review filter on accommodation type; the constant name is what is sent as the query value.
 */
enum class TypeHebergement {
    /**
     * Renaming a constant changes the query value the server receives.
     */
    ALL, LOCATION, EMPLACEMENT, NONE
}
