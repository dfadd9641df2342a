// Stand-in for AppGallery Connect (com.huawei.agconnect), which the registry does not serve. Written from the
// callers in the tree (app/crash/metadata, crash/backend); the services are unavailable here.
// (com.huawei.agconnect.exception.AGCException)
package com.huawei.agconnect.exception;

public class AGCException extends Exception {
    private final int code;

    public AGCException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
