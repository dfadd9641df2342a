/*
 * Runs the connection's SSL handshake on its own thread and reports the outcome through
 * completeHandshake while holding connection.lock. Success passes a null error; an IOException
 * becomes a ChannelException with code 13003 carrying the exception's message. The flags array is
 * handed on as given.
 */
package crypto;

import java.io.IOException;

public class HandshakeThread extends Thread {
   public final boolean[] flags;
   public final SslConnection connection;

   public HandshakeThread(SslConnection connection, boolean[] flags) {
      this.connection = connection;
      this.flags = flags;
   }

   @Override
   public void run() {
      try {
         this.connection.sslSocket.startHandshake();
         synchronized(this.connection.lock) {
            this.connection.completeHandshake(null, this.flags);
         }
      } catch (IOException e) {
         synchronized(this.connection.lock) {
            String message = StringTable.decodeSegment("", 597, 38, 107) + e.getMessage() + "";
            ChannelException error = new ChannelException(null, 13003, message);
            this.connection.completeHandshake(error, this.flags);
         }
      }

   }
}
