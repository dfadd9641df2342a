/*
 * Declares one-shot Single lookups of MobileSettings and of individual values such as the delivery
 * interval, search radius, support channels, cash availability and a default OrderVideo.
 * Order-creation availability is checked for a given LocalDateTime.
 */
package com.ixbevex.core.model.interactor.mobilesettings

import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.settings.SupportChannels

import io.reactivex.Single

import java.time.LocalDateTime
import java.util.Optional

interface MobileSettingsInteractor {

    /**
     * The cached read wraps its result in Optional, so an absent cached value can be emitted as
     * empty; the refresh and plain getters emit MobileSettings directly.
     */
    fun getCachedMobileSettings(): Single<Optional<MobileSettings>>
    fun refreshMobileSettings(): Single<MobileSettings>
    fun getMobileSettings(): Single<MobileSettings>
    fun getDeliveryIntervalMinutes(): Single<Long>
    fun getPlacesAutocompleteSearchRadiusMeters(): Single<Int>
    fun getSupportChannels(): Single<SupportChannels>
    fun getIsCashAvailable(): Single<Boolean>

    fun getIsOrderCreationAvailableForTime(dateTime: LocalDateTime): Single<Boolean>

    fun getDefaultOrderVideo(): Single<OrderVideo>

    fun getShow3dsAsInAppScreen(): Single<Boolean>
}
