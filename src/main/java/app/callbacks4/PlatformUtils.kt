/*
 * Shared platform checks: a permanent location block, and running on Android 12 or newer.
 */
package app.callbacks4

import android.os.Build
import com.ixbevex.coreentity.entity.location.LocationStatus

val LocationStatus.isPermanentlyDenied: Boolean
  get() = this is LocationStatus.LocationBlocked && this.isPermanent


val isAndroid12OrLater: Boolean
  get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
