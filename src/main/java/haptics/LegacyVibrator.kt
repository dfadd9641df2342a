/*
 * Vibrates once for 100 milliseconds through the duration-only Vibrator call.
 */
package haptics

import android.os.Vibrator
import vibration.VibrationService

class LegacyVibrator(private val vibrator: Vibrator) : VibrationService {
    override fun vibrate() {
        vibrator.vibrate(100L)
    }
}
