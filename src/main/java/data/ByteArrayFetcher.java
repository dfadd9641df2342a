package data;

import ft.c_2;

import xt.k_2;

/**
 * Serves an in-memory byte array; size is the array length.
 */
public class ByteArrayFetcher implements c_2<byte[]> {

  /** Guaranteed to be non-null. */
  private final byte[] data;

  public ByteArrayFetcher(byte[] bytes) {
    this.data = k_2.e(bytes);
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
