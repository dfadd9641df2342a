/*
 * Receives a dialog's request code, result code and Intent, each nullable.
 */
package com.ixbevex.toyou.android.ui.screens.catalog.main.dialog

import android.content.Intent

interface FragmentDialogResultHandler {
    fun handleDialogResult(requestCode: Int?, resultCode: Int?, data: Intent?)
}
