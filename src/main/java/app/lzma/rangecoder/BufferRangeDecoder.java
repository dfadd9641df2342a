package app.lzma.rangecoder;

import java.io.DataInputStream;
import java.io.IOException;

import org.tukaani.xz.CorruptedInputException;

/**
 * Range decoder that reads all of its compressed input from one buffer,
 * so no end-of-buffer checks are needed while decoding.
 */
public final class BufferRangeDecoder extends RangeDecoderBase
{
  private final byte[] buffer;
  private int position;

  @Override
  public void normalize() throws CorruptedInputException
  {
    if ((range & 0xFF000000) == 0)
    {
      try
      {
        // Input runs to the end of the buffer, so reading past it means the data is corrupt.
        code = (code << 8)
          | (buffer[position++] & 0xFF);
        range <<= 8;
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        // Ran past the end of the input: the data is corrupt.
        throw new CorruptedInputException();
      }
    }
  }

  public BufferRangeDecoder(int maxInputSize, org.tukaani.xz.ArrayCache sink)
  {
    // The first 5 bytes initialize the decoder and are not buffered
    buffer = sink.a(maxInputSize - 5, false);
    // Starts empty; initFromStream moves position back.
    position = buffer.length;
  }

  public boolean isFinished()
  {
    // True only when every buffered byte was read and code ended at zero.
    return position == buffer.length && code == 0;
  }

  public void initFromStream(DataInputStream prev, int totalImportantSize) throws IOException
  {
    int importantBufSize = totalImportantSize - 5;
    // Below 5 the buffered size would be negative; the first byte must be zero.
    if (totalImportantSize < 5 || prev.readUnsignedByte() != 0x00)
      throw new CorruptedInputException();

    code = prev.readInt();
    range = 0xFFFFFFFF;
    // Data sits at the end of the buffer, so running out means position equals its length.
    position = buffer.length - importantBufSize;
    prev.readFully(buffer, position, importantBufSize);
  }

  public void copyTo(org.tukaani.xz.ArrayCache sink)
  {
    // Hands the buffer back to the cache it came from.
    sink.c(buffer);
  }
}
