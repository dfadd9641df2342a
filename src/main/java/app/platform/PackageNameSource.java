package app.platform;

/**
 * Provides a package name.
 */
public interface PackageNameSource {
    /**
     * Implementations return the package name they stand for.
     */
    String getPackageName();
}
