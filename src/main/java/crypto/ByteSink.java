package crypto;

public interface ByteSink {

  /**
   * Consumes byte[] and offset and length values.
   */
  public void write(byte[] data, int offset, int length);
}
