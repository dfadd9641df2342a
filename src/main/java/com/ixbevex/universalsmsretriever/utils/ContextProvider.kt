/*
 * Supplies the Context from which SMS retrievers are built.
 */
package com.ixbevex.universalsmsretriever.utils

import android.content.Context

interface ContextProvider {
    val context: Context
}
