package com.solvevan.coolncamp.util

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The AsyncTask pattern on coroutines: onPreExecute runs at once on the caller's (main) thread,
 * doInBackground on a background thread, then onPostExecute with its result on the main thread.
 */
abstract class CoroutinesAsyncTask<Params, Progress, Result>(private val taskName: String) {

    open fun onPreExecute() {}

    abstract fun doInBackground(vararg params: Params?): Result

    open fun onPostExecute(result: Result?) {}

    fun execute(vararg params: Params?) {
        onPreExecute()
        // Each call builds a new scope that nothing here cancels, so the task runs on after its
        // caller is gone; taskName only names the coroutine.
        CoroutineScope(Dispatchers.Main + CoroutineName(taskName)).launch {
            // withContext suspends without blocking the main thread; an exception thrown by
            // doInBackground means onPostExecute is never called.
            val result = withContext(Dispatchers.IO) { doInBackground(*params) }
            onPostExecute(result)
        }
    }
}
