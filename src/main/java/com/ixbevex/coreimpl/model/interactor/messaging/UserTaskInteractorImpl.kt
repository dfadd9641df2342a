/*
 * Passes user-task reads, and acceptance of a task by id, straight to the repository. It adds no
 * scheduling, caching or error handling, so threading and failures are whatever the repository's
 * Single and Completable carry.
 */
package com.ixbevex.coreimpl.model.interactor.messaging

import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreimpl.model.repository.messaging.UserTaskRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class UserTaskInteractorImpl @Inject constructor(
    private val repository: UserTaskRepository
) : UserTaskInteractor {

    override fun getUserTasks(): Single<List<UserTask>> = repository.getUserTasks()

    override fun acceptUserTask(taskId: String): Completable = repository.acceptUserTask(taskId)

}
