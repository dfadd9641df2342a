/*
 * Accepts a user task by string id as a Completable and fetches the task list as one Single.
 */
package com.ixbevex.core.model.interactor.messaging

import com.ixbevex.coreentity.entity.notification.UserTask

import io.reactivex.Completable
import io.reactivex.Single

interface UserTaskInteractor {

    fun acceptUserTask(taskId: String): Completable

    fun getUserTasks(): Single<List<UserTask>>
}
