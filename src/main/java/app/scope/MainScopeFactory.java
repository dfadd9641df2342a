/*
 * Builds a closeable coroutine scope on the main thread's immediate dispatcher, or on an empty
 * context when no main dispatcher can be resolved, with a supervisor job added in either case.
 */
package app.scope;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * スコープ生成ファクトリ。
 */
public abstract class MainScopeFactory {
    /**
     * Builds an CloseableCoroutineScope scope from the resolved dispatcher plus the value returned by SupervisorKt.b.
     */
    public static final CloseableCoroutineScope createMainScope() {
        CoroutineContext defaultDispatcher;
        try {
            defaultDispatcher = Dispatchers.getMain().getImmediate();
        } catch (NotImplementedError | IllegalStateException e) {
            // ディスパッチャーを解決できない場合は EmptyCoroutineContext を使用
            defaultDispatcher = EmptyCoroutineContext.INSTANCE;
        }
        // The supervisor job lets one child fail without cancelling its siblings; closing the
        // returned scope cancels that job and all of its children.
        return new CloseableCoroutineScope(defaultDispatcher.plus(SupervisorKt.SupervisorJob(null)));
    }
}
