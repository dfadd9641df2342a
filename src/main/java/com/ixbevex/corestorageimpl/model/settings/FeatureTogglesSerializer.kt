/*
 * Provides the protobuf codec for feature toggles: a default record with every flag switched on,
 * and a parser for stored bytes.
 */
package com.ixbevex.corestorageimpl.model.settings

import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.corestorageimpl.StorageFeatureTogglesOuterClass.StorageFeatureToggles
import com.ixbevex.corestorageimpl.base.StorageSerializer
import java.io.InputStream
import javax.inject.Inject

private val DEFAULT_TOGGLES = FeatureToggles(
    show3dsAsInAppScreen = true,
    showExpectedCustomItemsPrice = true,
    isWalletActive = true,
    isSubscriptionsActive = true
)

class FeatureTogglesSerializer @Inject constructor(
    mapper: FeatureTogglesMapper
) : StorageSerializer<StorageFeatureToggles> {

    // Built through the mapper, so the default follows the same field mapping as stored data. It
    // is computed once, at construction.
    override val defaultValue: StorageFeatureToggles = mapper.toStorageEntity(DEFAULT_TOGGLES)

    override fun read(input: InputStream): StorageFeatureToggles =
        StorageFeatureToggles.parseFrom(input)
}
