/*
 * Dagger factory for the boolean MutableStateFlow made by FlowFactory.createBooleanState.
 * NormeLixModule wraps it in DoubleCheck and uses it as the component's state flow.
 */
package app.conversation.injection;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DataSourceFactory implements dagger.internal.Factory  {
    private final NormeLixFactory.FlowFactory source;

    public DataSourceFactory(NormeLixFactory.FlowFactory source) {
        this.source = source;
    }

    public static DataSourceFactory create(NormeLixFactory.FlowFactory source) {
        return new DataSourceFactory(source);
    }

    public static kotlinx.coroutines.flow.MutableStateFlow provide(NormeLixFactory.FlowFactory $this$provide) {
        return (kotlinx.coroutines.flow.MutableStateFlow)dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.createBooleanState());
    }

    // Calls createBooleanState again on every get. Only the DoubleCheck wrapper makes the flow
    // shared.
    @Override
    public kotlinx.coroutines.flow.MutableStateFlow get() {
        return provide(source);
    }

}
