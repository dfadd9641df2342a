package crypto;

import events.TransactionInfo;

public class TransactionResult implements TransactionInfo {
   public final String transactionId;
   public final String transactionStatus;

   public TransactionResult(String transactionId, String transactionStatus) {
      this.transactionId = transactionId;
      this.transactionStatus = transactionStatus;
   }

   public String getSDKTransactionID() {
      return this.transactionId;
   }

   public String getTransactionStatus() {
      return this.transactionStatus;
   }
}
