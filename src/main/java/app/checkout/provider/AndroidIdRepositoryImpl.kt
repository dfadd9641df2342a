/*
 * Implements AndroidIdProvider by passing getAndroidId straight through to the DeviceIdProvider it
 * is given.
 */
package app.checkout.provider

import app.device.DeviceIdProvider
import app.identity.AndroidIdProvider

class AndroidIdRepositoryImpl(
    private val androidIdDataSource: DeviceIdProvider,
) : AndroidIdProvider {

    override fun getAndroidId(): String {
        return androidIdDataSource.getAndroidId()
    }
}
