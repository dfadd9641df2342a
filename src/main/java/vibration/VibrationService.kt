package vibration

/**
 * Plays a short haptic pulse; LegacyVibrator and ManagerVibrator implement it per API level.
 */
interface VibrationService {
    fun vibrate()
}
