/*
 * Builds a use case that, on each call, reads the mobile settings and the merchant item straight
 * from the two given share data stores.
 */
package app.settings.store

import app.usecase.UseCase
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.catalog.model.share.MerchantShareDataStore
import com.ixbevex.catalog.model.share.MobileSettingsShareDataStore

class SettingsStoreFactory {
    fun createStore(
        merchantShareDataStore: MerchantShareDataStore,
        mobileSettingsShareDataStore: MobileSettingsShareDataStore
    ): UseCase {
        return object : UseCase {
            override fun getMobileSettings(): MobileSettings =
                mobileSettingsShareDataStore.mobileSettings

            /**
             * Converts the merchant store with toItem on every call.
             */
            override fun getItem(): UseCase.Item = merchantShareDataStore.toItem()
        }
    }
}
