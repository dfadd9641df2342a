/*
 * A ChatEvent carrying counters as a map of String keys to Long values.
 */
package com.ixbevex.chat.coreui.entity

data class CounterUpdated(val counters: Map<String, Long>) : ChatEvent()
