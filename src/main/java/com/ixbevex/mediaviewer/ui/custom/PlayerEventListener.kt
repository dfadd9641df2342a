package com.ixbevex.mediaviewer.ui.custom

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import timber.log.Timber

/**
 * Rewinds a video that played to its end, so playing it again starts from the beginning, and
 * logs playback errors.
 */
internal class PlayerEventListener(private val player: ExoPlayer) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            player.pause()
            player.seekTo(0)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error)
    }
}
