/*
 * Lets the host supply the launcher used to start an Intent for a result.
 */
package com.ixbevex.universalsmsretriever.utils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface ActivityResultLauncherProvider {
    val activityResultLauncher: ActivityResultLauncher<Intent>
}
