package app.conversation.injection;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DataSourceFactory implements RA.d_2  {
    private final NormeLixFactory.FlowFactory source;

    public DataSourceFactory(NormeLixFactory.FlowFactory source) {
        this.source = source;
    }

    public static DataSourceFactory create(NormeLixFactory.FlowFactory source) {
        return new DataSourceFactory(source);
    }

    public static KB.y_2 provide(NormeLixFactory.FlowFactory $this$provide) {
        // Each call creates a new boolean state from the given factory.
        return (KB.y_2)RA.g_2.e($this$provide.createBooleanState());
    }

    @Override
    public KB.y_2 get() {
        return provide(source);
    }

}
