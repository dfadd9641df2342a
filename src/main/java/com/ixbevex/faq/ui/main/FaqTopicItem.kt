/*
 * Carries one FAQ topic's id and name as a list row.
 */
package com.ixbevex.faq.ui.main

data class FaqTopicItem(
    val topicId: String,
    val topicName: String,
)
