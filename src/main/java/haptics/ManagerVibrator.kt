/*
 * Plays one 100 ms vibration at the default amplitude on all of the manager's vibrators at the
 * same time.
 */
package haptics

import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.VibratorManager
import vibration.VibrationService

class ManagerVibrator(private val vibratorManager: VibratorManager) : VibrationService {
    override fun vibrate() {
        val combinedVibration: CombinedVibration = CombinedVibration.createParallel(
            VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE),
        )
        vibratorManager.vibrate(combinedVibration)
    }
}
