/*
 * Always reports the HMS vendor; the value is fixed when the object is built.
 */
package app.platform;

/**
 * provider for HMS vendor
 */
public final class HmsVendorProvider implements VendorProvider {
    private final Vendor vendor = Vendor.HMS;

    @Override
    public Vendor getVendor() {
        return vendor;
    }
}
