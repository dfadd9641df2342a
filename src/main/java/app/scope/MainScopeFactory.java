package app.scope;

import HB.Q0_2;
import HB.Y_2;
import N2.a_2;

import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * スコープ生成ファクトリ。
 */
public abstract class MainScopeFactory {
    /**
     * Builds an a_2 scope from the resolved dispatcher plus the value returned by Q0_2.b.
     */
    public static final a_2 createMainScope() {
        CoroutineContext defaultDispatcher;
        // When the dispatcher lookup throws NotImplementedError or IllegalStateException, the
        // scope is still created, just with the empty context as its base.
        try {
            defaultDispatcher = Y_2.c().V0();
        } catch (NotImplementedError | IllegalStateException e) {
            // ディスパッチャーを解決できない場合は EmptyCoroutineContext を使用
            defaultDispatcher = EmptyCoroutineContext.INSTANCE;
        }
        return new a_2(defaultDispatcher.plus(Q0_2.b(null, 1, null)));
    }
}
