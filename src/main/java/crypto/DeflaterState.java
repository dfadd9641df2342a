/*
 * Drives one step of a sliding-window compressor and writes whatever compressed bytes that step
 * yields to an OutputSink. Each deflate call first drains bytes already pending in the LzDeflater.
 * Only when none are pending does it move caller input into the 65535-byte window, sliding the
 * window when it is full, and then ask deflateBlock for a block. The flush mode stored on the
 * deflater decides whether a partial block is forced out and whether it is marked last. The return
 * value is the number of bytes written, and 0 when the step produced none.
 */
package crypto;

import java.io.IOException;

public class DeflaterState {
    public OutputSink             out;
    /**
     * Scratch space for one call's output; its 4096-byte length caps how many bytes a single
     * deflate call can return.
     */
    public byte[]          buf = new byte[0x1000];
    /**
     * Must hold an LzDeflater, because deflate casts it without checking; the one-argument
     * constructor supplies a fresh one.
     */
    public BufferedCipherState     ibuf;

    public DeflaterState(OutputSink out, BufferedCipherState in) {
        this.out = out;
        this.ibuf = in;
    }

    public DeflaterState(OutputSink out) {
        this(out, new LzDeflater());
    }

    public final int deflate() throws IOException {
        byte[] data = buf;
        int length = data.length;
        LzDeflater deflater = (LzDeflater) ibuf;
        int n;
        // Bytes left over from an earlier block go out first, before any new input is consumed, so
        // output order follows block order.
        if (!deflater.pending.isEmpty()) {
            n = deflater.pending.flush(data, 0, length);
            deflater.totalOut += (long) n;
        } else {
            int inputOff = deflater.inputOff;
            int inputEnd = deflater.inputEnd;
            if (inputOff < inputEnd) {
                int windowEnd = deflater.windowEnd;
                // Slides only when the window plus the remaining input would reach the 65535-byte
                // limit and more than 32768 bytes lie before strStart. Example: strStart 40000
                // gives shift 7232, so the bytes from 7232 move to 0 and strStart becomes 32768.
                if (inputEnd + windowEnd - inputOff >= 65535 && deflater.strStart > 32768) {
                    // slide the window down, keeping 32 KiB of history before the current position
                    int shift = deflater.strStart - 32768;
                    byte[] window = deflater.window;
                    System.arraycopy(window, shift, window, 0, windowEnd - shift);
                    // Rebases all 16384 hash heads by the shift. The value 65535 (stored as -1)
                    // marks an empty chain, and heads that point below the shift fall out of the
                    // window and become empty.
                    for (int h = 0; h < 16384; h++) {
                        short[] head = deflater.head;
                        short s = head[h];
                        int pos = s & 0xffff;
                        if (pos != 65535) {
                            if (pos < shift) {
                                head[h] = -1;
                            } else {
                                head[h] = (short) (s - (short) shift);
                            }
                        }
                    }
                    // Moves the prev links for positions from shift up to strStart into their new
                    // slots, emptying links that point below the shift, so hash chains stay valid
                    // after the copy.
                    int p = shift;
                    int start;
                    while (true) {
                        start = deflater.strStart;
                        if (p >= start) {
                            break;
                        }
                        short[] prev = deflater.prev;
                        int link = prev[p] & 0xffff;
                        if (link != 65535 && link >= shift) {
                            prev[p - shift] = (short) (link - shift);
                        } else {
                            prev[p - shift] = -1;
                        }
                        p++;
                    }
                    deflater.strStart = start - shift;
                    deflater.windowEnd -= shift;
                }
                // copy as much pending input into the window as fits
                int count = Math.min(65535 - deflater.windowEnd, deflater.inputEnd - deflater.inputOff);
                System.arraycopy(deflater.input, deflater.inputOff, deflater.window, deflater.windowEnd, count);
                deflater.windowEnd += count;
                deflater.inputOff += count;
            }
            // A block is attempted only when at least 257 bytes of lookahead lie past strStart.
            // When deflateBlock(true) reports a block, it is written as non-final and drained at
            // once.
            if (deflater.strStart + 257 <= deflater.windowEnd && deflater.deflateBlock(true)) {
                deflater.blockWriter.writeBlock(deflater.pending, false);
                deflater.blockWriter.reset();
                n = deflater.pending.flush(data, 0, length);
                deflater.totalOut += (long) n;
            } else {
                // With too little lookahead or no block, modes 1 and 3 force out what is buffered,
                // mode 2 only drains pending bytes, and any other mode returns 0.
                int mode = deflater.flushMode;
                if (mode != 1 && mode != 3) {
                    if (mode == 2) {
                        n = deflater.pending.flush(data, 0, length);
                        deflater.totalOut += (long) n;
                    } else {
                        n = 0;
                    }
                } else {
                    deflater.deflateBlock(false);
                    // Input still lies in the window beyond strStart, so the forced block is
                    // written as non-final.
                    if (deflater.strStart != deflater.windowEnd) {
                        deflater.blockWriter.writeBlock(deflater.pending, false);
                        deflater.blockWriter.reset();
                        n = deflater.pending.flush(data, 0, length);
                        deflater.totalOut += (long) n;
                    } else {
                        // all input consumed: write the last block when finishing
                        deflater.blockWriter.writeBlock(deflater.pending, deflater.flushMode == 1);
                        deflater.blockWriter.reset();
                        if (deflater.flushMode == 1) {
                            deflater.pending.finish();
                        }
                        // After the final block, mode 1 becomes 2 so that later calls only drain
                        // pending bytes; mode 3 returns to 0 after its one forced block.
                        deflater.flushMode = deflater.flushMode != 1 ? 0 : 2;
                        n = deflater.pending.flush(data, 0, length);
                        deflater.totalOut += (long) n;
                    }
                }
            }
        }
        if (n > 0) {
            out.write(buf, 0, n);
        }
        return n;
    }
}
