package app.platform;

/**
 * Package name of the MMS messaging app.
 */
public final class MmsPackageIdentity implements PackageNameSource {
    private final String packageName;

    public MmsPackageIdentity() {
        // The package name is fixed; no constructor argument can change it.
        packageName = "com.android.mms";
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
