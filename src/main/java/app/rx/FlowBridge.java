/*
 * Turns an RxJava Scheduler into a coroutine dispatcher by wrapping it in SchedulerAdapter.
 */
package app.rx;

import kotlinx.coroutines.CoroutineDispatcher;

import io.reactivex.Scheduler;

public abstract class FlowBridge {

    public static final CoroutineDispatcher wrap(final Scheduler scheduler) {

        return new SchedulerAdapter(scheduler);
    }
}
