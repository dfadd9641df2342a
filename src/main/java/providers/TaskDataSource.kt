/*
 * Adapts a TaskRepository to ResourceResolver: lookup observes one task by id, and getSettings
 * observes every task.
 */
package providers

import app.combine.TaskRepository
import app.lookup.ResourceResolver

class TaskDataSource(private val repository: TaskRepository) : ResourceResolver {
    override fun lookup(taskId: String) = repository.observeTask(taskId)
    override fun getSettings() = repository.observeAll()
}
