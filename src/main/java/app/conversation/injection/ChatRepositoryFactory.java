package app.conversation.injection;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChatRepositoryFactory implements RA.d_2  {
    private final NormeLixFactory.FlowFactory source;

    public ChatRepositoryFactory(NormeLixFactory.FlowFactory source) {
        this.source = source;
    }

    public static ChatRepositoryFactory create(NormeLixFactory.FlowFactory source) {
        return new ChatRepositoryFactory(source);
    }

    public static KB.x_2 provide(NormeLixFactory.FlowFactory $this$provide) {
        // Each call creates a new event flow from the given factory.
        return (KB.x_2)RA.g_2.e($this$provide.createEventFlow());
    }

    @Override
    public KB.x_2 get() {
        return provide(source);
    }

}
