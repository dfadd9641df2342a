/*
 * Wraps one of two kinds of pluggable coder, chosen by the numeric mode field, behind a property
 * interface and an incremental process call. initCoder looks up either primaryCoder or altCoder
 * for the current mode and sets the state field; process then feeds data to whichever coder that
 * state names and, when finalize is true, returns the coder's final output and marks the coder
 * finished so that the next call resets it first. handleProperty reads or changes level, enabled,
 * providerEnabled and useAltMode, and re-runs initCoder when a change affects which coder is
 * looked up. The constructor must create the buffers before calling reset, because reset clears
 * them.
 */
package crypto;

import java.io.IOException;
import java.io.InputStream;
import nts.Bytes;

public class StreamDecoder extends Bytes {
  /**
   * Read only by process, and only for modes 17 to 20, where it must be 1 or 2; changing it does
   * not re-run initCoder.
   */
  public int level;
  public EventSink2 listener;
  public boolean enabled;
  public InputStream source;
  public DataSink inputBuffer;
  public Buffer2 dictionary;
  public DataSink outputBuffer;
  /**
   * Its bytes are handed to altCoder.setData each time an alt coder moves from state 1 to state 2.
   */
  public DataSink keyBuffer;
  public boolean useAltMode;
  /**
   * When false, closeSource drops the reference to source without closing it.
   */
  public boolean ownsSource;
  public boolean initialized;
  /**
   * 0 means primaryCoder is ready, 4 means primaryCoder has finished, 1 means altCoder still needs
   * its key, 2 means altCoder is keyed and taking data, 3 means altCoder has finished.
   */
  public int state;
  public long totalBytes;
  public long offset;
  public StreamCodec primaryCoder;
  public DataHolder altCoder;
  /**
   * Selects the coder in initCoder: modes 10 to 16 use altCoder, 0 to 9 and 17 to 22 use
   * primaryCoder, and anything else throws.
   */
  public int mode;

  @Override
  public void writeError(int code, String msg) {
    // With no listener attached the error is dropped.
    if (listener != null) {
      listener.onError(code, msg);
    }
  }

  @Override
  public String handleProperty(ConfigEntry entry) throws ChannelException {
    String text = "";
    // This property is only answered when bare; a non-bare entry with this name matches none of
    // the later names and reaches super.handleProperty.
    if (entry.nameEquals(StringTable.chars("", 31, 8, 21)) && entry.bare) {
      return "" + getAvailable();
    }
    if (entry.nameEquals(StringTable.chars("", 39, 11, 105))) {
      if (entry.bare) {
        return "" + level;
      } else {
        level = entry.asInt();
      }
    } else if (entry.nameEquals(StringTable.chars("", 50, 31, 28))) {
      if (entry.bare) {
        return "" + enabled;
      } else {
        enabled = entry.asBoolean();
      }
    } else if (entry.nameEquals(StringTable.chars("", 81, 19, 115))) {
      if (entry.bare) {
        return super.handleProperty(entry);
      } else if (providerEnabled != entry.asBoolean()) {
        super.handleProperty(entry);
        initCoder();
      }
    } else if (entry.nameEquals(StringTable.chars("", 100, 15, 68))) {
      if (entry.bare) {
        return StringTable.chars("", useAltMode ? 115 : 119,
            useAltMode ? 4 : 5, useAltMode ? 118 : 106);
      } else {
        boolean newAlt = entry.asBoolean();
        // Same guard as above: initCoder runs only on a real change, because useAltMode feeds the
        // variant chosen there.
        if (newAlt != useAltMode) {
          useAltMode = newAlt;
          initCoder();
        }
      }
    } else {
      return super.handleProperty(entry);
    }
    // A successful set returns the empty string; only bare queries return a value.
    return text;
  }

  /**
   * Creates a new stream decoder and resets it to its default coder.
   *
   * @param pwbase      ignored
   * @param constructor passed on to the superclass
   */
  public StreamDecoder(Object pwbase, Object constructor) {
    super(constructor);
    this.listener = null;
    this.source = null;
    this.inputBuffer = new DataSink();
    this.dictionary = new Buffer2();
    this.outputBuffer = new DataSink();
    this.keyBuffer = new DataSink();
    this.useAltMode = false;
    this.ownsSource = false;
    reset();
    enabled = true;
    level = 1;
  }

  /**
   * Both coder fields are cleared first, so the catch block below can tell a failed lookup (both
   * null) from a coder that was found but failed to reset. The variant is chosen with
   * providerEnabled taking precedence: providerEnabled false and useAltMode true gives variant 3,
   * and providerEnabled true gives 2 whatever useAltMode is. Variant is not used for modes 10 to
   * 16, which look up through Resolver.instance.getIndex instead.
   */
  public void initCoder() {
    primaryCoder = null;
    altCoder = null;
    int variant;
    if (providerEnabled) {
      variant = 2;
    } else if (useAltMode) {
      variant = 3;
    } else {
      variant = 1;
    }
    try {
      switch (mode) {
        case 0:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 124, 4, 37));
          primaryCoder.reset();
          state = 0;
          break;
        case 1:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 128, 6, 56));
          primaryCoder.reset();
          state = 0;
          break;
        case 2:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 134, 6, 108));
          primaryCoder.reset();
          state = 0;
          break;
        case 3:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 140, 6, 121));
          primaryCoder.reset();
          state = 0;
          break;
        case 4:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 146, 6, 38));
          primaryCoder.reset();
          state = 0;
          break;
        case 5:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 172, 3, 44));
          primaryCoder.reset();
          state = 0;
          break;
        case 6:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 175, 3, 58));
          primaryCoder.reset();
          state = 0;
          break;
        case 7:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 178, 3, 44));
          primaryCoder.reset();
          state = 0;
          break;
        case 8:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 181, 9, 73));
          primaryCoder.reset();
          state = 0;
          break;
        case 9:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 190, 7, 113));
          primaryCoder.reset();
          state = 0;
          break;
        case 10:
          altCoder = Resolver.instance
              .getIndex(StringTable.chars("", 197, 7, 57));
          altCoder.reset();
          // Alt coders start in state 1 so that process supplies the key before the first update.
          state = 1;
          break;
        case 11:
          altCoder = Resolver.instance
              .getIndex(StringTable.chars("", 217, 8, 95));
          altCoder.reset();
          state = 1;
          break;
        case 12:
          altCoder = Resolver.instance
              .getIndex(StringTable.chars("", 255, 10, 4));
          altCoder.reset();
          state = 1;
          break;
        case 13:
          altCoder = Resolver.instance
              .getIndex(StringTable.chars("", 225, 10, 10));
          altCoder.reset();
          state = 1;
          break;
        case 14:
          altCoder = Resolver.instance
              .getIndex(StringTable.chars("", 235, 10, 70));
          altCoder.reset();
          state = 1;
          break;
        case 15:
          altCoder = Resolver.instance
              .getIndex(StringTable.chars("", 245, 10, 94));
          altCoder.reset();
          state = 1;
          break;
        case 16:
          altCoder = Resolver.instance
              .getIndex(StringTable.chars("", 204, 13, 24));
          altCoder.reset();
          state = 1;
          break;
        case 17:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 265, 8, 73));
          primaryCoder.reset();
          state = 0;
          break;
        case 18:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 273, 8, 98));
          primaryCoder.reset();
          state = 0;
          break;
        case 19:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 281, 8, 92));
          primaryCoder.reset();
          state = 0;
          break;
        case 20:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 289, 8, 122));
          primaryCoder.reset();
          state = 0;
          break;
        case 21:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 152, 10, 27));
          primaryCoder.reset();
          state = 0;
          break;
        case 22:
          primaryCoder = Resolver.forType(variant)
              .getRepository(StringTable.chars("", 162, 10, 30));
          primaryCoder.reset();
          state = 0;
          break;
        default:
          // state is set before throwing so that a later getAvailable or process reads
          // primaryCoder rather than a cleared altCoder.
          state = 0;
          throw new ChannelException(null, 101, StringTable.chars("", 297, 21, 60));
      }
    } catch (CodecException ex) {
      if (primaryCoder != null || altCoder != null) {
        throw new ChannelException(null, 101, StringTable.chars("", 318, 20, 76));
      } else {
        throw new ChannelException(null, 101, StringTable.chars("", 338, 21, 113));
      }
    }
  }

  /**
   * Returns the output size of the active coder.
   *
   * @return the output size
   */
  public int getAvailable() {
    // States 1, 2 and 3 all belong to the alt coder, so only 0 and 4 read from primaryCoder.
    if (state == 0 || state == 4) {
      return primaryCoder.digestSize;
    } else {
      return altCoder.digestSize;
    }
  }

  /**
   * Processes the specified data using the configured mode and level.
   *
   * @param data       the data to process
   * @param finalize   whether to finalize the output
   * @return the contents of the output buffer
   */
  public byte[] process(byte[] data, boolean finalize) {
    // The output buffer is emptied first, so a non-finalizing call returns whatever an emptied
    // DataSink yields, and only a finalizing call sets new bytes.
    int length = data.length;
    outputBuffer.reset();
    try {
      // A coder finished by the previous call is reset here, so one decoder can run several
      // messages in a row: after a finalizing call in mode 12, state is 3; the next call resets
      // altCoder, returns to state 1 and re-keys it from keyBuffer.
      if (state == 4) {
        primaryCoder.reset();
        state = 0;
      } else if (state == 3) {
        altCoder.reset();
        state = 1;
      }
    } catch (CodecException ex) {
      throw new ChannelException(ex, ChannelException.describe(ex));
    }

    if (state == 1) {
      try {
        altCoder.setData(keyBuffer.getBytes());
      } catch (CodecException ex) {
        throw new ChannelException(ex, ChannelException.describe(ex));
      }
      state = 2;
    } else if (state == 0) {
      // For modes 17 to 20 the primary coder is cast to KeccakDigest and its variant is taken from
      // level each time it starts fresh; for example, level 3 in mode 18 throws before any data is
      // fed.
      if ((mode <= 20) && (mode >= 17)) {
        KeccakDigest modeEngine = ((KeccakDigest) primaryCoder);
        int variant = level;
        if (variant != 1 && variant != 2) {
          throw new ChannelException(0, StringTable.chars("", 0, 16, 76));
        }
        modeEngine.variant = variant;
      }
    }

    // Finalizing stores the doFinal result in the coder's digest field, places it in outputBuffer
    // and moves to the finished state (3 for alt, 4 for primary).
    if (finalize) {
      try {
        if (state == 2) {
            altCoder.update(data, 0, length);
            byte[] result = altCoder.doFinal();
            altCoder.digest = result;
            byte[] buf = new byte[length];
            System.arraycopy(data, 0, buf, 0, length);
            outputBuffer.setBytes(altCoder.digest);
            state = 3;
        } else {
            primaryCoder.update(data, 0, length);
            byte[] result = primaryCoder.doFinal();
            primaryCoder.digest = result;
            byte[] buf = new byte[length];
            System.arraycopy(data, 0, buf, 0, length);
            outputBuffer.setBytes(primaryCoder.digest);
            state = 4;
        }
      } catch (Exception e) {
        throw new ChannelException(null, 0, ChannelException.messageOf(e));
      }
    } else {
      try {
        if (state == 2) {
          altCoder.update(data, 0, length);
        } else {
          primaryCoder.update(data, 0, length);
        }
      } catch (Exception e) {
        throw new ChannelException(null, 0, ChannelException.messageOf(e));
      }
    }

    return outputBuffer.getBytes();
  }

  /**
   * Resets the stream decoder to mode 2 and clears its buffers.
   *
   * @throws ChannelException if the coder cannot be set up
   */
  public void reset() throws ChannelException {
    // Mode 2 is a primary-coder mode, so initCoder leaves altCoder null and state 0.
    mode = 2;
    initCoder();
    keyBuffer.reset();
    dictionary.finish();
    inputBuffer.reset();
    outputBuffer.reset();
    closeSource();
    offset = 0;
    totalBytes = 0;
    // Set again after the buffers are cleared so the decoder starts ready for data whatever
    // initCoder left.
    state = 0;
    initialized = true;
  }

  /**
   * The finally block clears source even when close throws, so a second call never tries to close
   * the same stream again.
   */
  public final void closeSource() {
    try {
      if (ownsSource && source != null) {
        source.close();
      }
    } catch (IOException e) {
      throw new ChannelException(null, 304, StringTable.chars("", 390, 19, 87));
    } finally {
      source = null;
    }
  }

}
