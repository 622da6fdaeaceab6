package com.solvevan.coolncamp.views.detail_hote

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapte une fonction en [Observer]; deux adaptateurs sont égaux s'ils enveloppent la même fonction.
 */
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter
{
   // Equality depends only on the wrapped function, so removing an observer with a new adapter
   // around the same function still matches.
   override fun equals(other: Any?): Boolean =
      other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

   override fun getFunctionDelegate(): Function<*> = function

   // The hash follows the function to stay consistent with equals.
   override fun hashCode(): Int = getFunctionDelegate().hashCode()

   override fun onChanged(value: Any?) = function.invoke(value)
}
