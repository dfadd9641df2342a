/*
 * Dagger factory that builds a new TaskDataSource on every get, taking a TaskRepository from the
 * wrapped provider each time. createWith builds one directly from a given repository.
 */
package providers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.combine.TaskRepository;

public final class DependencyProvider implements Factory {

    private final Provider source;

    public DependencyProvider(Provider source) {
        this.source = source;
    }

    public static DependencyProvider of(Provider source) {
        return new DependencyProvider(source);
    }

    public static TaskDataSource createWith(TaskRepository taskRepository) {
        return new TaskDataSource(taskRepository);
    }

    @Override
    public TaskDataSource get() {
        // The cast expects the provider to yield a TaskRepository; any other object throws
        // ClassCastException.
        return createWith((TaskRepository) this.source.get());
    }
}
