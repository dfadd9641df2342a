/*
 * Abstract destination that takes whole byte arrays through one write method.
 */
package crypto;

public abstract class ByteSink3 {
  public abstract void write(byte[] data);
}
