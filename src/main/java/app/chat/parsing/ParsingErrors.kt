/*
 * Sends a parsing error and its message to the logger under the "ParsingError" tag.
 */
package app.chat.parsing

import logging.Logger

fun logParsingError(error: Throwable, message: String) {
    Logger.tag("ParsingError").log(error, message)
}
