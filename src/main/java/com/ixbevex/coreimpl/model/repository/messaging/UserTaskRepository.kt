/*
 * Fetches the user's task list and accepts one task through the remote API, subscribing on the io
 * scheduler and delivering results on the result scheduler.
 */
package com.ixbevex.coreimpl.model.repository.messaging

import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class UserTaskRepository @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider
) {

    fun getUserTasks(): Single<List<UserTask>> =
        ixbeVexApi.getUserTasks()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * The API response is dropped by ignoreElement, so callers learn only whether accepting
     * succeeded or failed.
     */
    fun acceptUserTask(taskId: String): Completable =
        ixbeVexApi.acceptUserTask(taskId)
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
}
