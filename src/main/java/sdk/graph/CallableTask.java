/*
 * Callable that returns whatever t_2.d yields when passed null.
 */
package sdk.graph;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable
{
    public CallableTask(t_2.b_2 hoverManager) {

    }

    @Override
    public final Object call() {
        return t_2.d(null);
    }
}
