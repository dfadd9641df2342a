/*
 * Turns a MutableStateFlow into a StateFlow through FlowFactory.asStateFlow. Dagger's
 * checkNotNullFromProvides throws NullPointerException on a null result.
 */
package app.conversation.injection;

public abstract class ChatStoreProvider implements dagger.internal.Factory {

    public static kotlinx.coroutines.flow.StateFlow provide(NormeLixFactory.FlowFactory flowFactory, kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow) {
        return (kotlinx.coroutines.flow.StateFlow) dagger.internal.Preconditions.checkNotNullFromProvides(flowFactory.asStateFlow(mutableStateFlow));
    }
}
