package com.ixbevex.chat.coreui.model.data

/**
 * Number of conversations requested per page.
 */
private const val CONVERSATIONS_PAGE_SIZE = 20

private const val MESSAGES_PAGE_SIZE = 20
