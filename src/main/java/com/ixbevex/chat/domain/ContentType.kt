/*
 * Content-type strings that tag message parts; MessageConverter matches them to classify incoming
 * messages and writes the same values on outgoing parts.
 */
package com.ixbevex.chat.domain

object ContentType {

    const val TEXT  = "text/plain"
    const val IMAGE_DESCRIPTION = "image/toyou.1"
    const val VIDEO_DESCRIPTION = "video/toyou.1"
    const val SERVICE = "service/toyou.1"
    const val URL = "url/toyou.1"
    const val SELECTOR_QUESTION = "botQuestion/toyou.1"
    const val SELECTOR_ANSWER = "botAnswer/toyou.1"
    const val LOCATION = "location/toyou.1"
}
