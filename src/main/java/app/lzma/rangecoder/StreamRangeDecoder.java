/*
 * Range decoder that pulls compressed bytes from a stream while it decodes, after first reading a
 * zero byte and then the initial 32-bit code.
 */
package app.lzma.rangecoder;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;

/**
 * Range decoder for decoding from an {@link InputStream}.
 */
public final class StreamRangeDecoder extends RangeDecoderBase
{
  private final DataInputStream input;

  public StreamRangeDecoder(InputStream inStream) throws IOException
  {
    input = new DataInputStream(inStream);
    if (input.readUnsignedByte() != 0x00) throw new CorruptedInputException();

    code = input.readInt();

    range = 0xFFFFFFFF;
  }

  @Override
  public void normalize() throws IOException
  {
    // One byte is pulled in each time range's top byte is zero; at end of stream, readUnsignedByte
    // throws EOFException.
    if ((range & 0xFF000000) == 0)
    {
      code = (code << 8) | input.readUnsignedByte();
      range <<= 8;
    }
  }

  public boolean isOk()
  {
    return code == 0;
  }
}
