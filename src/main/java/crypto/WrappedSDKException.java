/*
 * Wraps a WrappedCodeException in the SDK's runtime exception, formatting the message as "message
 * [code]", optionally after a prefix and a tab, and passing on its cause.
 */
package crypto;

import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;

public class WrappedSDKException extends SDKRuntimeException {
	public WrappedSDKException(WrappedCodeException ex) {
		super(new RuntimeException(ex.getMessage() + " [" + ex.getErrorCode() + "]", ex.getCause()));
	}
	public WrappedSDKException(String prefix, WrappedCodeException ex) {
		super(new RuntimeException(prefix + "\t" + ex.getMessage() + " [" + ex.getErrorCode() + "]", ex.getCause()));
	}
}
