/*
 * Holds one mutable mobile settings value that stays null until a caller assigns it.
 */
package com.ixbevex.catalog.model.share

import com.ixbevex.coreentity.entity.settings.MobileSettings

class MobileSettingsShareDataStore {
    var mobileSettings: MobileSettings? = null
}
