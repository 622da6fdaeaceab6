package com.solvevan.coolncamp.util.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

/**
 * Starts screens and swaps fragments. The slide look of screen changes comes from the window
 * animations of the activity theme, so activities are started plainly.
 */
object NavigationHelper {

    /**
     * Starts [activity] with optional [extras]. [clearTask] starts it as the root of a new task,
     * dropping every screen below. A non-activity context always gets a new task.
     */
    fun slideStartActivity(
        context: Context,
        activity: Class<*>,
        extras: Bundle? = null,
        clearTask: Boolean = false
    ) {
        // buildIntent already adds NEW_TASK outside an activity; here it is added for clearTask
        // because CLEAR_TASK has no effect without it.
        val intent = buildIntent(context, activity, extras)
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Starts [activity] with explicit back-stack flags: [activityNewTask] a new task, [clearStack]
     * a new task without the current screens, [clearTop] back to an existing instance, [noHistory]
     * a screen that leaves no trace in the back stack.
     */
    fun slideStartActivity(
        context: Context,
        activity: Class<*>,
        extras: Bundle?,
        activityNewTask: Boolean,
        clearStack: Boolean,
        clearTop: Boolean,
        noHistory: Boolean = false
    ) {
        val intent = buildIntent(context, activity, extras)
        if (activityNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TASK is ignored without NEW_TASK, so clearStack sets both and implies
        // activityNewTask.
        if (clearStack) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // CLEAR_TOP finishes the screens above an existing instance in the task; without one a new
        // instance starts as usual.
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The started screen is finished as soon as the user leaves it, so Back never returns to
        // it.
        if (noHistory) intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        context.startActivity(intent)
    }

    /** Starts [clazz] for a result delivered to [activity]'s onActivityResult with [requestCode]. */
    @Suppress("DEPRECATION")
    fun slideStartActivityForResult(
        activity: Activity,
        clazz: Class<*>,
        requestCode: Int,
        extras: Bundle? = null
    ) {
        // activity is an Activity, so buildIntent adds no NEW_TASK, which would make the result
        // come back cancelled at once. Only a requestCode of 0 or more returns a result.
        activity.startActivityForResult(buildIntent(activity, clazz, extras), requestCode)
    }

    /** Starts [clazz] through [launcher], which receives the result. */
    fun slideStartActivityForResult(
        activity: Activity,
        clazz: Class<*>,
        launcher: ActivityResultLauncher<Intent>,
        extras: Bundle? = null
    ) {
        launcher.launch(buildIntent(activity, clazz, extras))
    }

    /** Replaces the content of [containerId] with [fragment], with an opening transition. */
    fun slideFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) {
        // commit runs asynchronously and throws IllegalStateException after onSaveInstanceState.
        // Nothing goes on the back stack, so Back leaves the activity.
        activity.supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(containerId, fragment)
            .commit()
    }

    /** Replaces the content of [containerId] with [fragment], without transition. */
    fun openFragment(activity: FragmentActivity, @IdRes containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }

    private fun buildIntent(context: Context, clazz: Class<*>, extras: Bundle?): Intent {
        val intent = Intent(context, clazz)
        // The extras are copied into the intent when it is built.
        extras?.let { intent.putExtras(it) }
        // Outside an activity there is no task to join.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }
}
