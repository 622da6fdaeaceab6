/*
 * Abstracts the ui, io and computation schedulers that callers are given.
 */
package com.solvevan.coolncamp.util.rx

import io.reactivex.Scheduler

interface SchedulerProvider {
    /** UI Scheduler */
    fun ui() :Scheduler
    fun io() :Scheduler
    fun computation() :Scheduler
}
