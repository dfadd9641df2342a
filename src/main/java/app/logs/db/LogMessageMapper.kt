/*
 * Copies the five log fields by name between the database row and LogMessage, in either direction,
 * with no conversion of any value.
 */
package app.logs.db

import logging.LogMessage

fun LogMessageDbItem.toEntity(): LogMessage {
    return LogMessage(
        id = id,
        datetime = datetime,
        priority = priority,
        tag = tag,
        message = message
    )
}

fun LogMessage.fromEntity(): LogMessageDbItem {
    return LogMessageDbItem(
        id = id,
        datetime = datetime,
        priority = priority,
        tag = tag,
        message = message
    )
}
