package com.ixbevex.coreui.utils

import android.media.RingtoneManager
import android.net.Uri
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.coredi.scope.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class SoundPlayer @Inject constructor(
    private val contextHolder: ContextHolder,
) {
    fun play(soundUri: Uri) {
        // getRingtone may return null for an unplayable uri; nothing is played then.
        RingtoneManager.getRingtone(contextHolder.context, soundUri)?.play()
    }
}
