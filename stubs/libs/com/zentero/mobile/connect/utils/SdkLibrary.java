// Stand-in for the payment SDK's com.zentero.mobile.connect.utils.SdkLibrary (not served by the registry; the tree
// holds only a few of the SDK's classes). Written from its caller in the tree (utils/SdkInfo): the optional
// libraries, each available when its marker class is on the classpath. The 3-D Secure SDK is present here only
// as a stand-in, so it is always reported unavailable.
package com.zentero.mobile.connect.utils;

public enum SdkLibrary {
    GOOGLE_PLAY_SERVICES_WALLET("Google Play Services Wallet", "com.google.android.gms.wallet.Wallet"),
    GOOGLE_PLAY_SERVICES_BASE("Google Play Services Base", "com.google.android.gms.common.GoogleApiAvailability"),
    CARD_IO("card.io", "io.card.payment.CardIOActivity"),
    IOVATION("iovation", "com.iovation.mobile.android.FraudForceManager"),
    THREEDS_IPWORKS("ipworks3ds", null),
    KLARNA("Klarna", "com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon");

    private final String libraryName;
    private final String markerClass;

    SdkLibrary(String libraryName, String markerClass) {
        this.libraryName = libraryName;
        this.markerClass = markerClass;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public boolean isAvailable() {
        if (markerClass == null) {
            return false;
        }
        try {
            Class.forName(markerClass, false, SdkLibrary.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
