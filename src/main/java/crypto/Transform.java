/*
 * Transforms bytes into a caller's array or a new array, and reports readiness.
 */
package crypto;

public interface Transform {

 public int transformInto(byte[] buffer, int in, int len, byte[] out, int outIndex)
   throws Exception;

 public byte[] transform(byte[] buffer, int offset, int len)
   throws Exception;

 public boolean isReady();
}
