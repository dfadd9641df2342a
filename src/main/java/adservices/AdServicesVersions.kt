package adservices

import android.os.Build
import android.os.ext.SdkExtensions

/**
 * The AdServices extension version of the device, 0 before Android 11 where extensions do not
 * exist.
 */
internal object AdServicesVersions {
    // SdkExtensions.AD_SERVICES
    private const val AD_SERVICES = 1_000_000

    fun version(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(AD_SERVICES)
        } else {
            0
        }
}
