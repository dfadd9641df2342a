/*
 * Exposes an authentication request string and its SDK transaction id.
 */
package app.threeds;

public interface AuthRequestInfo {
   String getAuthRequest();

   String getSDKTransactionID();
}
