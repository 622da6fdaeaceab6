/*
 * Lists three genre constants with one-letter names.
 */
package com.solvevan.coolncamp.data

enum class GenreEnum {
    M,F,I
}
