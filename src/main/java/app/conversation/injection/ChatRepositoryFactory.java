/*
 * Dagger factory for the event MutableSharedFlow made by FlowFactory.createEventFlow.
 * NormeLixModule wraps it in DoubleCheck so that one component sees one flow.
 */
package app.conversation.injection;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChatRepositoryFactory implements dagger.internal.Factory  {
    private final NormeLixFactory.FlowFactory source;

    public ChatRepositoryFactory(NormeLixFactory.FlowFactory source) {
        this.source = source;
    }

    public static ChatRepositoryFactory create(NormeLixFactory.FlowFactory source) {
        return new ChatRepositoryFactory(source);
    }

    public static kotlinx.coroutines.flow.MutableSharedFlow provide(NormeLixFactory.FlowFactory $this$provide) {
        return (kotlinx.coroutines.flow.MutableSharedFlow)dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.createEventFlow());
    }

    // Calls createEventFlow again on every get. Sharing comes only from the DoubleCheck wrapper,
    // not from this class.
    @Override
    public kotlinx.coroutines.flow.MutableSharedFlow get() {
        return provide(source);
    }

}
