// Stand-in for AppGallery Connect (com.huawei.agconnect), which the registry does not serve. Written from the
// callers in the tree (app/crash/metadata, crash/backend); the services are unavailable here.
// (com.huawei.agconnect.exception.AGCNetworkException)
package com.huawei.agconnect.exception;

public class AGCNetworkException extends AGCException {
    public AGCNetworkException(String message, int code) {
        super(message, code);
    }
}
