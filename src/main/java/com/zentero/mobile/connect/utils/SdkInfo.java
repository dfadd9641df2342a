/*
 * Records at class load which optional libraries are present and builds a text report: the SDK
 * version, then one line per present library.
 */
package com.zentero.mobile.connect.utils;

import com.zentero.mobile.connect.provider.SdkVersion;

import io.card.payment.CardIOActivity;

public abstract class SdkInfo {
    public static boolean walletAvailable;
    public static boolean baseAvailable;
    public static boolean cardIoAvailable;
    public static boolean iovationAvailable;
    public static boolean threeDsAvailable;
    public static boolean klarnaAvailable;

    static {
        // Evaluated once at class initialisation; later availability changes are not picked up.
        walletAvailable = SdkLibrary.GOOGLE_PLAY_SERVICES_WALLET.isAvailable();
        baseAvailable = SdkLibrary.GOOGLE_PLAY_SERVICES_BASE.isAvailable();
        cardIoAvailable = SdkLibrary.CARD_IO.isAvailable();
        iovationAvailable = SdkLibrary.IOVATION.isAvailable();
        threeDsAvailable = SdkLibrary.THREEDS_IPWORKS.isAvailable();
        klarnaAvailable = SdkLibrary.KLARNA.isAvailable();
    }

    private static String cardIoVersion(SdkLibrary library) {
        String version = null;
        // The availability check runs first, so CardIOActivity.sdkVersion is only called when
        // card.io is reported present; other libraries get null.
        if (library.isAvailable() && library == SdkLibrary.CARD_IO) {
            version = CardIOActivity.sdkVersion();
        }
        return version;
    }

    private static String libraryLine(SdkLibrary library, String version) {
        // Absent libraries contribute an empty string; a library named X with version 1.2 gives "
        // X version: 1.2\n", and without a version just "  X\n".
        return library.isAvailable()
                ? "  " + library.getLibraryName() + (version != null ? " version: " + version : "") + "\n"
                : "";
    }

    public static String getConfigurationInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("SDK version: ");
        sb.append(SdkVersion.getVersion());
        sb.append("\n\nLibraries configuration:\n");
        for (SdkLibrary library : SdkLibrary.values()) {
            sb.append(libraryLine(library, SdkInfo.cardIoVersion(library)));
        }
        return sb.toString();
    }
}
