/*
 * Factory that builds a new PeriodicTaskScheduler on each get() from a ContextHolder and a Set
 * pulled from two providers. The set is passed as a raw Set, so its element type is not checked
 * here.
 */
package app.work;

import com.ixbevex.core.model.data.system.ContextHolder;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Set;

public final class SetProvider implements Factory {
    private final Provider first;

    private final Provider second;

    public SetProvider(Provider first, Provider second) {
        this.first = first;
        this.second = second;
    }

    public static SetProvider of(Provider first, Provider second) {
        return new SetProvider(first, second);
    }

    public static PeriodicTaskScheduler create(ContextHolder contextHolder, Set set) {
        return new PeriodicTaskScheduler(contextHolder, set);
    }

    @Override
    public PeriodicTaskScheduler get() {
        return create((ContextHolder) first.get(), (Set) second.get());
    }
}
