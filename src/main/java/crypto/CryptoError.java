package crypto;

import events.AnalyticsEvent;

public class CryptoError implements AnalyticsEvent {
   public final String errorCode;
   public final String errorMessage;

   public CryptoError(WrappedCodeException exception) {
      this.errorCode = "" + exception.getErrorCode();
      this.errorMessage = exception.getMessage();
   }

   public CryptoError(String errorCode, String errorMessage) {
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
   }

   @Override
   public String getErrorCode() {
      return this.errorCode;
   }

   @Override
   public String getErrorMessage() {
      return this.errorMessage;
   }
}
