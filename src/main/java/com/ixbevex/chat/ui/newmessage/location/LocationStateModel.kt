/*
 * Passes each location from accept to the current subscribers of observable. PublishRelay stores
 * nothing, so a later subscriber misses earlier values, and hide exposes the stream read-only.
 */
package com.ixbevex.chat.ui.newmessage.location

import com.ixbevex.chat.domain.entity.content.LocationContent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

@Suppress("unused")
class LocationStateModel {

    private val relay = PublishRelay.create<LocationContent>()

    fun accept(locationContent: LocationContent) = relay.accept((locationContent))

    val observable: Observable<LocationContent> = relay.hide()
}
