/*
 * Contract for reading or writing a long at an offset and length within a byte array.
 */
package crypto;

public abstract class LongByteConverter
{
    public abstract long readLong(byte[] buf, int off, int length);

    public abstract void writeLong(long val, byte[] buf, int off, int length);
}
