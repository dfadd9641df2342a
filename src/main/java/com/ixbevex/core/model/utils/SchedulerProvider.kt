/*
 * Supplies RxJava schedulers for io, result and computation work.
 */
package com.ixbevex.core.model.utils

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun io(): Scheduler
    fun result(): Scheduler
    fun computation(): Scheduler
}
