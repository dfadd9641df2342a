package providers;

import RA.d_2;
import RA.h_2;

import app.combine.TaskRepository;

/**
 * Builds a TaskDataSource from the repository that source yields.
 */
public final class DependencyProvider implements d_2 {

    private final h_2 source;

    public DependencyProvider(h_2 source) {
        this.source = source;
    }

    public static DependencyProvider of(h_2 source) {
        return new DependencyProvider(source);
    }

    public static TaskDataSource createWith(TaskRepository taskRepository) {
        return new TaskDataSource(taskRepository);
    }

    @Override
    public TaskDataSource get() {
        // The cast fails at runtime if source yields anything other than a TaskRepository.
        return createWith((TaskRepository) this.source.get());
    }
}
