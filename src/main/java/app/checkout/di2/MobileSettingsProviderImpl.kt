package app.checkout.di2

import kotlinx.coroutines.rx2.await
import schedule.Synchronizer
import schedule.TimeSlotProvider

class MobileSettingsProviderImpl(
    private val mobileSettingsInteractor: TimeSlotProvider,
) : Synchronizer {

    /**
     * Runs the morning-slot request and waits for it; its value is not kept.
     */
    override suspend fun sync() {
        mobileSettingsInteractor.getMorningSlot().await()
    }
}
