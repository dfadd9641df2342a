/*
 * Tracks the 12-state LZMA context as one int that starts at 0. States 0 to 6 count as literal
 * states and 7 to 11 as match states, which selects the literal decoding mode and probability
 * rows. Each update maps the current state to the next; for example, updateLiteral sends 10 to 4
 * and 5 to 2.
 */
package lzma;

final class StateMachine {
    static final int kNumStates = 12;
    static private final int kNumLitStates = 7;

    private int state;

    int getState() {
        return state;
    }

    boolean isLiteralState() {
        return state < kNumLitStates;
    }

    void reset() {
        state = 0;
    }

    void updateLiteral() {
        state = state <= 3
                ? 0
                : state <= 9
                        ? state - 3
                        : state - 6;
    }

    void updateMatch() {
        state = state < kNumLitStates ? 8 : 11;
    }

    void updateRep() {
        state = state >= kNumLitStates ? 10 : 7;
    }

    void updateShortRep() {
        state = state < kNumLitStates ? 9 : 11;
    }
}
