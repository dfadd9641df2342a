/*
 * Lets code finish an AppTask by hand: setResult or setException completes the source whose task
 * getTask returns.
 */
package app.weldarel

import com.google.android.gms.tasks.TaskCompletionSource

internal class WeldaRelSource : TaskSource {

    private val source = TaskCompletionSource<Any?>()
    /**
     * Created once, so every getTask call returns the same adapter.
     */
    private val task: AppTask = WeldaRelAdapter(source.task)

    override fun getTask(): AppTask = task

    override val isComplete: Boolean
        get() = source.task.isComplete

    override fun setException(exception: Exception) {
        source.setException(exception)
    }

    override fun setResult(t: Any?) {
        source.setResult(t)
    }
}
