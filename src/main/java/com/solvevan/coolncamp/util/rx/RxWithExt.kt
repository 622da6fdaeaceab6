package com.solvevan.coolncamp.util.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Subscribes this Completable on the io [io.reactivex.Scheduler] of [schedulerProvider]
 * and delivers its terminal events on the ui [io.reactivex.Scheduler].
 *
 * @param schedulerProvider
 * the [SchedulerProvider] supplying the io and ui schedulers
 * @return the source Completable subscribed on io and observed on ui
 */
fun Completable.with(schedulerProvider: SchedulerProvider): Completable =
    observeOn(schedulerProvider.ui())
        .subscribeOn(schedulerProvider.io())

/**
 * Subscribes this Single on the io [io.reactivex.Scheduler] of [schedulerProvider]
 * and delivers its result on the ui [io.reactivex.Scheduler].
 *
 * @param schedulerProvider
 * the [SchedulerProvider] supplying the io and ui schedulers
 * @return the source Single subscribed on io and observed on ui
 */
fun <T> Single<T>.with(schedulerProvider: SchedulerProvider): Single<T> =
    observeOn(schedulerProvider.ui())
        .subscribeOn(schedulerProvider.io())

/**
 * Subscribes this Observable on the io [io.reactivex.Scheduler] of [schedulerProvider]
 * and delivers its emissions on the ui [io.reactivex.Scheduler].
 *
 * @param schedulerProvider
 * the [SchedulerProvider] supplying the io and ui schedulers
 * @return the source Observable subscribed on io and observed on ui
 */
fun <T> Observable<T>.with(schedulerProvider: SchedulerProvider): Observable<T> =
    observeOn(schedulerProvider.ui())
        .subscribeOn(schedulerProvider.io())
