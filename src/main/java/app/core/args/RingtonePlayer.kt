package app.core.args

import android.media.RingtoneManager
import android.net.Uri
import com.ixbevex.coreui.utils.extensions.getResourceUri
import com.ixbevex.core.model.data.system.ContextHolder
import app.design.RingtoneTypes

class RingtonePlayer(
    private val holder: ContextHolder
) {

    fun playSound(
        soundUri: Uri
    ) {
        // RingtoneManager.getRingtone can return null for a URI it cannot resolve, and the play
        // call below is skipped in that case.
        val ringtone =
            RingtoneManager.getRingtone(
                holder.context,
                soundUri
            )
        ringtone?.play()
    }

    fun playDefaultSound() {
        // Plays the sound resource named by RingtoneTypes.defaultType through the same path as any
        // other URI.
        playSound(
            soundUri = holder.context.getResourceUri(
                resourceId = RingtoneTypes.defaultType
            )
        )
    }
}
