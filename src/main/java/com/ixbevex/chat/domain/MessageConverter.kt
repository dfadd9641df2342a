package com.ixbevex.chat.domain

import chatsdk.entity.Message
import chatsdk.entity.MessageBody

/**
 * An image message always has exactly three parts, one of them the image description; any other
 * part count is not an image.
 */
fun Message.isImage() : Boolean =
    parts.size == 3 && parts.any { it.contentType == ContentType.IMAGE_DESCRIPTION }

fun Message.isVideo() : Boolean =
    parts.size == 3 && parts.any { it.contentType == ContentType.VIDEO_DESCRIPTION }

fun Message.isText() : Boolean =
    parts.size == 1 && parts.first().contentType == ContentType.TEXT

/**
 * Location and service payloads must be raw bodies; a non-raw body with the same type is rejected.
 */
fun Message.isLocation() : Boolean =
    parts.size == 1 && parts.first().let {
        it.body is MessageBody.Raw && it.contentType == ContentType.LOCATION
    }

/**
 * A URL message pairs a raw plain-text part with a URL part, in either order, across exactly two
 * parts.
 */
fun Message.isUrl() : Boolean =
    parts.size == 2 && parts.any { it.body is MessageBody.Raw && it.contentType == ContentType.TEXT }
                        && parts.any { it.contentType == ContentType.URL }

fun Message.isService() : Boolean =
    parts.size == 1 && parts.first().let {
        it.body is MessageBody.Raw && it.contentType == ContentType.SERVICE
    }

fun Message.isQuestion() : Boolean =
    parts.size == 1 && parts.first().contentType == ContentType.SELECTOR_QUESTION

fun Message.isAnswer() : Boolean =
    parts.size == 1 && parts.first().contentType == ContentType.SELECTOR_ANSWER
