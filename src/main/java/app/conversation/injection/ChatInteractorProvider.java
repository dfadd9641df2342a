/*
 * Turns a MutableSharedFlow into a SharedFlow through FlowFactory.asSharedFlow. Dagger's
 * checkNotNullFromProvides throws NullPointerException on a null result.
 */
package app.conversation.injection;

public abstract class ChatInteractorProvider implements dagger.internal.Factory {

    public static kotlinx.coroutines.flow.SharedFlow provide(NormeLixFactory.FlowFactory flowFactory, kotlinx.coroutines.flow.MutableSharedFlow mutableSharedFlow2) {
        return (kotlinx.coroutines.flow.SharedFlow) dagger.internal.Preconditions.checkNotNullFromProvides(flowFactory.asSharedFlow(mutableSharedFlow2));
    }
}
