package app.conversation.injection;

public abstract class ChatStoreProvider implements RA.d_2 {

    public static KB.M_2 provide(NormeLixFactory.FlowFactory flowFactory, KB.y_2 mutableStateFlow) {
        // Exposes the given mutable state through the factory's read-only state flow.
        return (KB.M_2) RA.g_2.e(flowFactory.asStateFlow(mutableStateFlow));
    }
}
