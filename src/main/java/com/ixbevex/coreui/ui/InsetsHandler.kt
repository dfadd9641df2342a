/*
 * Contract for a component that receives window insets and returns insets.
 */
package com.ixbevex.coreui.ui

import androidx.core.view.WindowInsetsCompat

interface InsetsHandler {

    fun onApplyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat
}
