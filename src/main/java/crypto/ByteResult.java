/*
 * Pairs a byte array with a separate int length; neither is set here.
 */
package crypto;

public class ByteResult {
    public int length;
    public byte[] data;
}
