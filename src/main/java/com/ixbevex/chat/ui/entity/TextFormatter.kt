/*
 * Declares how integers and instants are turned into display strings.
 */
package com.ixbevex.chat.ui.entity

import java.time.Instant

interface TextFormatter {

    fun formatNumber(number: Int): String

    fun formatTime(instant: Instant): String
}
