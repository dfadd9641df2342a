/*
 * Declares parsing of a string into a UserTask, which can throw IOException.
 */
package com.ixbevex.core.model.parser

import com.ixbevex.coreentity.entity.notification.UserTask
import java.io.IOException

interface UserTaskParser {
    @Throws(IOException::class)
    fun parse(data: String): UserTask
}
