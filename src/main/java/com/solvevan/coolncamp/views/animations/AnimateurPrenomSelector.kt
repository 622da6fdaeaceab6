/*
 * Function object mapping an AnimateurItem to its prenom, fitting any (AnimateurItem) ->
 * CharSequence parameter such as joinToString's transform.
 */
package com.solvevan.coolncamp.views.animations

import com.solvevan.coolncamp.data.AnimateurItem

internal object AnimateurPrenomSelector : Function1<AnimateurItem, CharSequence> {
    override fun invoke(it: AnimateurItem): CharSequence {
        return it.prenom
    }
}
