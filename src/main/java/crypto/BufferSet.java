/*
 * Holds eight byte arrays, all null until a caller assigns them. It has no behaviour of its own.
 */
package crypto;

public class BufferSet {

  public byte[] literalLengths = null;
  public byte[] distanceLengths = null;
  public byte[] codeLengthCodes = null;

  public byte[] literalCodes = null;
  public byte[] distanceCodes = null;
  public byte[] prevCodeLengths = null;

  public byte[] windowBuffer = null;
  public byte[] outputBuffer = null;

}
