package crypto;

public interface CryptoListener extends SSLEventListener {
   void reset();

   void onError(int code, String message);

   void onWarning(int code, String message);

   void onRecord(String name, int code, String message);

   void onData(byte[] data, boolean last);

   void onInfo(int code, String message);
}
