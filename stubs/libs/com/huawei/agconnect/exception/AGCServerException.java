// Stand-in for AppGallery Connect (com.huawei.agconnect), which the registry does not serve. Written from the
// callers in the tree (app/crash/metadata, crash/backend); the services are unavailable here.
// (com.huawei.agconnect.exception.AGCServerException)
package com.huawei.agconnect.exception;

public class AGCServerException extends AGCException {
    public AGCServerException(String message, int code) {
        super(message, code);
    }
}
