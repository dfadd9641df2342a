/*
 * Receives transport events: packets in and out, leveled log lines, SSL status, and certificate
 * checks answered through the accept array.
 */
package app.threeds;

public interface TransportEventListener {
   void fireDataPacketIn(byte[] data);

   void fireDataPacketOut(byte[] data);

   void fireLog(int level, String message, String logType);

   void fireSSLServerAuthentication(byte[] certEncoded, String certSubject, String certIssuer, String status, boolean[] accept);

   void fireSSLStatus(String message);
}
