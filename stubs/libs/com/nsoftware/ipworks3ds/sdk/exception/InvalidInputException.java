// Stand-in for the 3-D Secure SDK (com.nsoftware.ipworks3ds.sdk), which the registry does not serve. Written from
// the callers in the tree (nts/, crypto/, app/threeds/); no challenge passes through these stand-ins by itself.
package com.nsoftware.ipworks3ds.sdk.exception;

public class InvalidInputException extends RuntimeException {
    public InvalidInputException() {
        super();
    }

    public InvalidInputException(String message) {
        super(message);
    }

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidInputException(Throwable cause) {
        super(cause);
    }
}
