/*
 * A Transform whose content is a byte array, set and read through this pair.
 */
package crypto;

public interface ByteArrayHolder extends Transform
{
    void setBytes(byte[] bytes);

    byte[] getBytes();
}
