/*
 * Decodes a certificate incrementally. The first tag byte picks a sub-parser, and that parser's
 * header length, length and completion are copied after each call. The consumed bytes accumulate
 * in buffer for toBytes, and encode delegates to whichever sub-parser was chosen.
 */
package crypto;

/** Parsed certificate wrapper class */
public class ParsedCertificate extends ProtoValue {
  /** Sequence parser */
  public ChainedCodec sequenceParser = null;
  /** Tagged chain codec */
  public CompressionChain taggedParser = null;
  /** Buffer */
  public ByteArrayBuilder buffer = new ByteArrayBuilder(0);
  /** Initialized flag */
  public boolean initialized = false;

  /** Encode to bytes */
  @Override
  public byte[] toBytes() {
    // The raw consumed bytes are returned only once decoding has finished and something was
    // buffered; otherwise the base encoding is used.
    if (complete && buffer.count > 0) {
      return buffer.toByteArray();
    }
    return super.toBytes();
  }

  /** Generate binary content into a DerNode */
  @Override
  public void encode(DerNode sink) throws ChannelException {
    if (sequenceParser == null && taggedParser == null) {
      throw new ChannelException(null, 226, StringTable.decodeSegment("", 416, 71, 106));
    }
    if (sequenceParser != null) {
      sequenceParser.encode(sink);
    } else {
      if (taggedParser != null) {
        taggedParser.encode(sink);
      }
    }
  }

  /** Decode an element */
  @Override
  public int decodeElement(byte[] data, int pos) {
    if (complete) return pos;
    if (sequenceParser != null && sequenceParser.complete) sequenceParser = null;
    if (taggedParser != null && taggedParser.complete) taggedParser = null;
    int offs = pos;
    if (!initialized) {
      // With no byte left to inspect, no sub-parser is chosen yet, and pos is returned so the tag
      // is read on a later call.
      if (offs >= data.length) {
        buffer.append(data, offs, offs);
        return offs;
      }
      byte m0 = data[offs];
      // Tag 160 (context-specific constructed [0]) selects the tagged chain and 48 (SEQUENCE)
      // selects the sequence parser; any other first byte throws.
      if ((((int) m0) & 0xff) == 160) {
        taggedParser = new CompressionChain();
        initialized = true;
      } else if ((((int) m0) & 0xff) == 48) {
        sequenceParser = new ChainedCodec();
        initialized = true;
      } else {
        throw new ChannelException(null, 222, StringTable.decodeSegment("", 487, 64, 4));
      }
    }
    if (taggedParser != null) {
      offs = taggedParser.decodeElement(data, offs);
      headerLength = taggedParser.headerLength;
      length = taggedParser.length;
      complete = taggedParser.complete;
    } else {
      if (sequenceParser != null) {
        offs = sequenceParser.decodeElement(data, offs);
        headerLength = sequenceParser.headerLength;
        length = sequenceParser.length;
        complete = sequenceParser.complete;
      }
    }
    // Only the range from pos to the new offset is appended, so repeated calls build up exactly
    // the bytes consumed.
    buffer.append(data, pos, offs);
    return offs;
  }
}
