/*
 * Decodes a JSON string into a DeepLinkAps with Moshi; malformed JSON throws, and a literal JSON
 * null fails the non-null assertion.
 */
package com.ixbevex.coreimpl.model.utils

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.deeplink.DeepLinkAps
import com.squareup.moshi.Moshi

import javax.inject.Inject

@ApplicationScope
class DeepLinkParser @Inject constructor(
    private val moshi: Moshi
) {

    fun parse(data: String): DeepLinkAps =
        moshi.adapter(DeepLinkAps::class.java).fromJson(data)!!
}
