/*
 * Pairs an SDK transaction ID with its error details, both fixed at construction, and exposes the
 * details as the AppStateInfoWrapper that ActionModel's getErrorMessage returns.
 */
package crypto;

import threedsevents.AppStateInfoWrapper;
import threedsevents.ActionModel;

public class SdkTransactionError implements ActionModel {
    public final ErrorDetails message;
    public final String transactionId;

    public SdkTransactionError(String str, ErrorDetails errorDetails) {
        this.transactionId = str;
        this.message = errorDetails;
    }

    @Override 
    public AppStateInfoWrapper getErrorMessage() {
        return this.message;
    }

    public String getSDKTransactionID() {
        return this.transactionId;
    }
}
