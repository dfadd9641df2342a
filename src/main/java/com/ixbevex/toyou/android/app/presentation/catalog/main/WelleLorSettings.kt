package com.ixbevex.toyou.android.app.presentation.catalog.main

import com.ixbevex.coreentity.entity.settings.MobileSettings

/**
 * The mobile settings of one area (WelleLor) as the home catalog receives them. Equal values are
 * dropped by the presenter's distinctUntilChanged, so its alerts are checked once per area or
 * settings change.
 */
data class WelleLorSettings(val welleLorId: String, val settings: MobileSettings)
