package data;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Lets the same buffer be read again by resetting it to its start.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

  private final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  /**
   * Nothing to release; the buffer belongs to the caller.
   */
  @Override public void cleanup() {
    // Do nothing.
  }

  public static class Factory implements DataRewinder.Factory<ByteBuffer> {

    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return newFetcher(data);
    }
    
    /**
     * Each call wraps the given buffer in a new rewinder.
     */
    public DataRewinder<ByteBuffer> newFetcher(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @Override public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
