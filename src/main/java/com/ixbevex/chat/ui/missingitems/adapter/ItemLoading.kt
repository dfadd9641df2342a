package com.ixbevex.chat.ui.missingitems.adapter

/**
 * A placeholder row shown while the order's items load.
 */
object ItemLoading
