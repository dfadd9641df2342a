/*
 * Decodes an LZMA stream into an LZ output window. Each step reads an is-match bit for the current
 * state and position state. It then either decodes one literal, or decodes a length and distance
 * and copies bytes from the window's history. decode first finishes any copy left pending and
 * loops until the window is full, then normalizes the range decoder. The constructor resets all
 * tables, and the literal, match and rep paths each update the shared state and the reps array.
 */
package lzma;

import java.io.IOException;

import app.lzma.LzDecoder;
import app.lzma.rangecoder.RangeDecoderBase;

public final class LzmaDecoder extends LzmaBase {
    private class LiteralDecoder extends LiteralCoder {
        private class LiteralSubDecoder extends LiteralProbs {
            void decodeByte() throws IOException {
                int symbol;
                if (state.isLiteralState()) {
                    symbol = 1;
                    do {
                        // Plain literal: walks an 8-level bit tree from node 1. symbol ends in
                        // 0x100..0x1FF, and the byte cast keeps only its low 8 bits.
                        symbol = (symbol << 1) | rangeDecoder.decodeBit(probs, symbol);
                    } while (symbol < 0x100);
                } else {
                    // After a match, the byte at distance reps[0] guides the tree. While decoded
                    // bits agree with it, the upper probability ranges are used; after the first
                    // mismatch k becomes 0 and the rest decode as a plain tree.
                    int matchByte = input.peekByte(reps[0]);
                    int k = 0x100;
                    symbol = 1;
                    do {
                        final int matchBit = matchByte <<= 1;
                        final int bit = rangeDecoder.decodeBit(probs, k + (matchBit & k) + symbol);
                        symbol = (symbol << 1) | bit;
                        // 0 - bit is all ones when bit is 1 and zero when bit is 0. XOR with
                        // ~matchBit therefore keeps k set only when the decoded bit equals the
                        // match byte's bit at k.
                        k &= 0 - bit ^ ~ matchBit;
                    } while (symbol < 0x100);
                }
                input.putByte((byte) symbol);
                state.updateLiteral();
            }
        }

        private final LiteralSubDecoder[] subDecoders;

        LiteralDecoder(int lc, int lp) {
            super(lc, lp);
            // Shift binds looser than +, so this is 1 << (lc + lp); lc = 3, lp = 0 gives 8
            // probability sets.
            subDecoders = new LiteralSubDecoder[1 << lc + lp];
            for (int i = 0; i < subDecoders.length; i++) {
                subDecoders[i] = new LiteralSubDecoder();
            }
        }

        void decodeLiteral() throws IOException {
            // The byte at distance 0, together with the write position, picks which probability
            // set decodes the next byte.
            final int i = getLiteralState(input.peekByte(0), input.getWritePos());
            subDecoders[i].decodeByte();
        }

        void resetAll() {
            for (int i = 0; i < subDecoders.length; i++) {
                subDecoders[i].reset();
            }
        }
    }

    private class MatchLenDecoder extends LenCoder {
        int decodeLen(int posState) throws IOException {
            // The low tree covers lengths 2..9, mid covers 10..17 and high covers 18..273; choice
            // bits 1, 0 with mid symbol 5 give 5 + 2 + 8 = 15.
            if (rangeDecoder.decodeBit(choice, 0) == 0) {
                return rangeDecoder.decodeBitTree(low[posState]) + 2;
            }
            if (rangeDecoder.decodeBit(choice, 1) == 0) {
                return rangeDecoder.decodeBitTree(mid[posState]) + 2 + LenCoder.kLenNumLowSymbols;
            }
            return rangeDecoder.decodeBitTree(high) + 2 + LenCoder.kLenNumLowSymbols + LenCoder.kLenNumMidSymbols;
        }
    }

    private final LzDecoder input;
    private final RangeDecoderBase rangeDecoder;
    private final LiteralDecoder literalDecoder;
    private final MatchLenDecoder matchLen = new MatchLenDecoder();
    private final MatchLenDecoder repLen = new MatchLenDecoder();

    public LzmaDecoder(LzDecoder input, RangeDecoderBase rangeDecoder, int lc, int lp, int pb) {
        super(pb);
        this.input = input;
        this.rangeDecoder = rangeDecoder;
        this.literalDecoder = new LiteralDecoder(lc, lp);
        reset();
    }

    private int decodeMatch(int posState) throws IOException {
        // A new match moves the state machine and shifts the distance history down one slot,
        // dropping reps[3], before reps[0] is overwritten.
        state.updateRep();

        reps[3] = reps[2];
        reps[2] = reps[1];
        reps[1] = reps[0];

        int len = matchLen.decodeLen(posState);
        // Slots 0 to 3 are the distance itself; higher slots give the top two bits and a count of
        // extra bits.
        int posSlot = rangeDecoder.decodeBitTree(this.posSlot[LzmaBase.getLenToPosState(len)]);
        if (posSlot < 4) {
            reps[0] = posSlot;
        } else {
            int numDirectBits = (posSlot >> 1);
            // Slot 9 gives numDirectBits 4 and base (2 | 1) << 3 = 24; its low 3 bits then come
            // from the reverse tree posDecoders[5].
            reps[0] = (2 | (posSlot & 1)) << (numDirectBits - 1);
            if (posSlot < LzmaBase.kEndPosModelIndex) {
                reps[0] |= rangeDecoder.decodeReverseBitTree(posDecoders[posSlot - 4]);
            } else {
                // From slot 14 up, the middle bits are read unmodelled and the lowest four come
                // from the align tree.
                reps[0] |= rangeDecoder.decodeDirectBits(numDirectBits - 1 - LzmaBase.kNumAlignBits)<< LzmaBase.kNumAlignBits;
                reps[0] |= rangeDecoder.decodeReverseBitTree(align);
            }
        }
        return len;
    }

    private int decodeRep(int posState) throws IOException {
        // A zero isRepG0 bit reuses reps[0]. If isRep0Long is then also zero, this is a one-byte
        // short rep with no length to decode.
        if (rangeDecoder.decodeBit(isRepG0, state.getState())  == 0) {
            if (rangeDecoder.decodeBit(isRep0Long[state.getState()], posState) == 0) {
                state.updateShortRep();
                return 1;
            }
        } else {
            int distance;
            // Otherwise reps[1], reps[2] or reps[3] is chosen and moved to the front. The entries
            // ahead of it shift back one slot, so no other distance is lost.
            if (rangeDecoder.decodeBit(isRepG1, state.getState()) == 0) {
                distance = reps[1];
            } else {
                if (rangeDecoder.decodeBit(isRepG2, state.getState()) == 0) {
                    distance = reps[2];
                } else {
                    distance = reps[3];
                    reps[3] = reps[2];
                }
                reps[2] = reps[1];
            }
            reps[1] = reps[0];
            reps[0] = distance;
        }
        state.updateMatch();
        return repLen.decodeLen(posState);
    }

    @Override
    public void reset() {
        super.reset();
        literalDecoder.resetAll();
        matchLen.reset();
        repLen.reset();
    }


    public void decode() throws IOException {
        // Completes a copy that did not fit in the window during the previous call before anything
        // new is decoded.
        input.repeatPending();
        while (input.hasSpace()) {
            // Position state: the low pb bits of the current write position.
            int posState = input.getWritePos() & posMask;
            if (rangeDecoder.decodeBit(isMatch[state.getState()], posState) == 0) {
                literalDecoder.decodeLiteral();
            } else {
                int len = rangeDecoder.decodeBit(isRep, state.getState()) == 0
                        ? decodeMatch(posState)
                        : decodeRep(posState);

                // Both match paths leave the distance to copy from in reps[0].
                input.copyMatch(reps[0], len);
            }
        }
        rangeDecoder.normalize();
    }

    public boolean isEndMarker() {
        // Reports true when the last decoded distance is -1.
        return reps[0] == -1;
    }
}
