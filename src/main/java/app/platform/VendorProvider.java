package app.platform;

/**
 * Provides the mobile services vendor.
 */
public interface VendorProvider {
    /**
     * Implementations report the vendor the app runs against.
     */
    Vendor getVendor();
}
