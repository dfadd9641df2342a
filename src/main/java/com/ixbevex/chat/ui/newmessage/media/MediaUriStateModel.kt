/*
 * Relays URI strings from accept to the current observable subscribers and keeps none for later
 * ones.
 */
package com.ixbevex.chat.ui.newmessage.media

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

@Suppress("unused")
class MediaUriStateModel {

    private val relay = PublishRelay.create<String>()

    fun accept(uri: String) = relay.accept((uri))

    val observable: Observable<String> = relay.hide()
}
