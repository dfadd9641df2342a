// Stand-in for the payment SDK's com.zentero.mobile.connect.provider.SdkVersion (not served by the registry; the
// tree holds only a few of the SDK's classes). Written from its caller in the tree (utils/SdkInfo).
package com.zentero.mobile.connect.provider;

public final class SdkVersion {
    /** Names this stand-in rather than a release of the SDK. */
    private static final String VERSION = "stand-in";

    private SdkVersion() {
    }

    public static String getVersion() {
        return VERSION;
    }
}
