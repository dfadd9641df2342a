// Stand-in for Huawei Mobile Services, which the registry does not serve. Written from the app's callers;
// the services are reported unavailable, so the code takes its Google path.
// (com.huawei.agconnect.crash.AGConnectCrash): reports go nowhere without AppGallery Connect.
package com.huawei.agconnect.crash;

public final class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private AGConnectCrash() {
    }

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enabled) {
    }

    public void setUserId(String userId) {
    }

    public void recordException(Throwable throwable) {
    }

    public void log(String message) {
    }
}
