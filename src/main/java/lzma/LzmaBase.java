/*
 * Holds the adaptive probability model shared by an LZMA coder. This covers the state machine, the
 * four most recent match distances, the match and rep flag tables, the distance-slot trees, and
 * the length and literal coders. A subclass passes pb to the constructor and must call reset
 * before coding. reset zeroes reps, restarts the state and sets every probability table through
 * initProbs.
 */
package lzma;

import static app.lzma.rangecoder.RangeCoderBase.initProbs;

abstract class LzmaBase {
    private static final int kNumLenToPosStates = 4;
    private static final int kMatchMinLen = 2;
    private static final int kNumPosSlotBits = 6;
    static final int kEndPosModelIndex = 14;
    static final int kNumAlignBits = 4;
    private static final int kAlignTableSize = 16;

    private static final int kNumPosStatesMax = 16;

    final StateMachine state = new StateMachine();

    /**
     * Keeps the low pb bits of a position; pb = 2 gives mask 3, so positions map to four position
     * states.
     */
    final int posMask;

    final int reps[] = new int[4];

    /**
     * Indexed by [state][posState]. Sized for the 16-position-state maximum whatever pb is, so any
     * masked position fits.
     */
    final short[][] isMatch = new short[StateMachine.kNumStates][kNumPosStatesMax];
    final short[] isRep = new short[StateMachine.kNumStates];
    final short[] isRepG0 = new short[StateMachine.kNumStates];
    final short[] isRepG1 = new short[StateMachine.kNumStates];
    final short[] isRepG2 = new short[StateMachine.kNumStates];
    final short[][] isRep0Long = new short[StateMachine.kNumStates][kNumPosStatesMax];

    /**
     * One 64-leaf slot tree for each of the four length buckets chosen by getLenToPosState.
     */
    final short[][] posSlot = new short[kNumLenToPosStates][1 << kNumPosSlotBits];
    // reverse bit-tree probabilities for position slots 4 to 13
    final short[][] posDecoders = new short[][]{new short[2], new short[2], new short[4], new short[4], new short[8],
            new short[8], new short[16], new short[16], new short[32], new short[32]};
    /**
     * Reverse bit-tree for the low four distance bits when the slot is 14 or higher.
     */
    final short[] align = new short[kAlignTableSize];

    abstract class LiteralCoder {
        abstract class LiteralProbs {
            /**
             * 0x300 entries cover every index reached when a literal is decoded against a match
             * byte, up to 0x100 + 0x100 + 0xFF = 0x2FF.
             */
            final short[] probs = new short[0x300];

            void reset() {
                initProbs(probs);
            }

        }

        private final int lc;
        private final int lpMask;

        LiteralCoder(int lc, int lp) {
            this.lc = lc;
            lpMask = (1 << lp) - 1;
        }

        /**
         * Combines the top lc bits of the previous byte with the low lp bits of the position. With
         * lc = 3, lp = 1, prevByte 0xE5 and pos 5, the result is 7 + (1 << 3) = 15.
         */
        final int getLiteralState(int prevByte, int pos) {
            return (prevByte >> (8 - lc)) + ((pos & lpMask) << lc);
        }
    }

    abstract class LenCoder {
        private static final int kLenNumLowBits = 3;
        static final int kLenNumLowSymbols = 1 << kLenNumLowBits;
        private static final int kLenNumMidBits = 3;
        static final int kLenNumMidSymbols = 1 << kLenNumMidBits;
        private static final int kLenNumHighBits = 8;
        private static final int kLenNumHighSymbols  = 1 << kLenNumHighBits;

        final short[] choice = new short[2];
        final short[][] low = new short[kNumPosStatesMax][kLenNumLowSymbols];
        final short[][] mid = new short[kNumPosStatesMax][kLenNumMidSymbols];
        final short[] high = new short[kLenNumHighSymbols];

        void reset() {
            initProbs(choice);

            for (int i = 0; i < low.length; i++) {
                initProbs(low[i]);
            }

            for (int i = 0; i < low.length; i++) {
                initProbs(mid[i]);
            }

            initProbs(high);
        }
    }

    /**
     * Buckets a match length: lengths 2, 3 and 4 give 0, 1 and 2, and every length from 5 up gives
     * 3.
     */
    static final int getLenToPosState(int len) {
        len -= kMatchMinLen;
        return len < kNumLenToPosStates ? len : kNumLenToPosStates - 1;
    }

    LzmaBase(int pb) {
        posMask = (1 << pb) - 1;
    }

    void reset() {
        reps[0] = 0;
        reps[1] = 0;
        reps[2] = 0;
        reps[3] = 0;

        state.reset();

        for (int i = 0; i < isMatch.length; i++) {
            initProbs(isMatch[i]);
        }

        initProbs(isRep);
        initProbs(isRepG0);
        initProbs(isRepG1);
        initProbs(isRepG2);

        for (int i = 0; i < isRep0Long.length; i++) {
            initProbs(isRep0Long[i]);
        }

        for (int i = 0; i < posSlot.length; i++) {
            initProbs(posSlot[i]);
        }
        for (int i = 0; i < posDecoders.length; i++) {
            initProbs(posDecoders[i]);
        }
        initProbs(align);
    }
}
