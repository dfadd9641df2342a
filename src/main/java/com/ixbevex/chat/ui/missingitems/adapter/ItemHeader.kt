package com.ixbevex.chat.ui.missingitems.adapter

/**
 * The header row that MissingItemsAdapter puts first in every state.
 */
object ItemHeader
