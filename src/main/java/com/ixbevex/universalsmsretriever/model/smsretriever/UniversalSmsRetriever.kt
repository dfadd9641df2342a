/*
 * Abstraction for starting SMS listening; the task completes with Unit once listening has begun.
 */
package com.ixbevex.universalsmsretriever.model.smsretriever

import com.ixbevex.universalcore.entity.task.Task

interface UniversalSmsRetriever {
	fun start(): Task<Unit>
}
