package app.platform;

/**
 * Mobile services vendor.
 */
public enum Vendor {
    /**
     * Each constant names one mobile services vendor.
     */
    GMS,
    HMS;
}
