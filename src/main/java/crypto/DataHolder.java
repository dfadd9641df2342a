package crypto;

/**
 * Holds binary data; starts as an empty array rather than null.
 */
public abstract class DataHolder extends StreamCodec {

  /**
   * the binary data
   */
  public byte data[] = new byte[0];

  //----------------------------------------------
  // set methods for initializing the codec
  //----------------------------------------------

  public void setData(byte[] data) throws CodecException {
    // Keeps a copy so later changes to the caller's array don't affect this holder.
    this.data = (byte[]) data.clone();
  }

}
