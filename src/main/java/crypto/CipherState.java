/*
 * Holds the working values of a cipher run as public fields with start values; with no methods,
 * callers read and set them directly.
 */
package crypto;

public class CipherState
{
	public byte[] inputBuffer = null;
	public byte[] outputBuffer = null;
	public byte[] keyBytes = null;
	public byte[] workBytes = null;
	public int index = 0;
	public int length = 0;
	public boolean flag = true;
	public long countA = 0;
	public long countB = 0;
	public long[] valuesA = null;
	public long[] valuesB = null;
	public byte[] extra = null;
	public int[] ints = null;
	public int position = 0;
	public int mark = -1;
}
