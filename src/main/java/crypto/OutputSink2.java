/*
 * Callback interface for three kinds of output: whole records, typed text reports and raw data
 * bytes.
 */
package crypto;

public interface OutputSink2 {

  void writeRecord(byte[] record);
  void report(int type, String message);
  void writeData(byte[] bytes);
}
