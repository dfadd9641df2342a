/*
 * Decodes a JSON string into a UserTask with Moshi, looking up the adapter on each call; malformed
 * JSON throws, and a literal null fails the non-null assertion.
 */
package com.ixbevex.coreimpl.model.utils

import com.ixbevex.core.model.parser.UserTaskParser
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.UserTask
import com.squareup.moshi.Moshi

import javax.inject.Inject

@ApplicationScope
class UserTaskParserImpl @Inject constructor(
    private val moshi: Moshi
) : UserTaskParser {

    override fun parse(data: String): UserTask =
        moshi.adapter(UserTask::class.java).fromJson(data)!!
}
