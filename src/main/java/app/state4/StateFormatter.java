package app.state4;

public abstract class StateFormatter {

    /**
     * Returns the hash of a loaded state's value, "EMPTY" for an empty state and "UNKNOWN" otherwise.
     */
    public static final String format(ConversationComponent state) {
        // Two loaded states whose values have equal hash codes format the same, so the result does
        // not tell them apart.
        if (state instanceof ConversationComponent.Loaded) {
            return String.valueOf(
                ((ConversationComponent.Loaded) state).getValue().hashCode()
            );
        } else if (state instanceof ConversationComponent.Empty) {
            return "EMPTY";
        } else {
            return "UNKNOWN";
        }
    }
}
