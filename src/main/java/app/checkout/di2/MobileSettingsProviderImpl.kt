package app.checkout.di2

import PB.b
import schedule.Synchronizer
import schedule.TimeSlotProvider

class MobileSettingsProviderImpl(
    private val mobileSettingsInteractor: TimeSlotProvider,
) : Synchronizer {

    /**
     * Runs the morning-slot request through b() and returns whatever that yields as the sync
     * result.
     */
    override suspend fun sync() = mobileSettingsInteractor.getMorningSlot().b()
}
