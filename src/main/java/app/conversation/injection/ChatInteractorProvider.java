package app.conversation.injection;

public abstract class ChatInteractorProvider implements RA.d_2 {

    public static KB.C_2 provide(NormeLixFactory.FlowFactory flowFactory, KB.x_2 mutableSharedFlow2) {
        // Exposes the mutable flow only as a read-only shared flow.
        return (KB.C_2) RA.g_2.e(flowFactory.asSharedFlow(mutableSharedFlow2));
    }
}
