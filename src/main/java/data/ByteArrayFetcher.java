package data;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * Serves an in-memory byte array; size is the array length.
 */
public class ByteArrayFetcher implements Resource<byte[]> {

  /** Guaranteed to be non-null. */
  private final byte[] data;

  public ByteArrayFetcher(byte[] bytes) {
    this.data = Preconditions.e(bytes);
  }

  /**
   * No resources to free.
   */
  @Override public void c() {
    // Do nothing.
  }

  @Override public Class<byte[]> d() {
    return byte[].class;
  }

  @Override public byte[] get() {
    return data;
  }

  @Override public int b() {
    return data.length;
  }
}
