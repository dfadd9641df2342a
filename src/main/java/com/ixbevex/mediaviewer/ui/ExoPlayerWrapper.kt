/*
 * Drives one ExoPlayer through its life. The player is attached to a PlayerView and configured
 * with sync-frame seeking and an event listener. A URL is then set and prepared as a progressive
 * source. After that come play and seek-based pause, and finally release, which detaches the
 * listener and frees the player.
 */
package com.ixbevex.mediaviewer.ui

import com.ixbevex.mediaviewer.ui.custom.PlayerEventListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView

internal class ExoPlayerWrapper(
    private val exoPlayer: ExoPlayer,
    private val mediaSourceFactory: ProgressiveMediaSource.Factory,
) {

    /**
     * Created lazily, so configure and release use the same instance; if configure was never
     * called, release creates one only to remove it.
     */
    private val eventListener by lazy { PlayerEventListener(exoPlayer) }

    fun attachTo(playerView: PlayerView) {
        playerView.player = exoPlayer
    }

    fun configure() {
        exoPlayer.apply {
            // CLOSEST_SYNC snaps seeks to the nearest sync frame, trading exact position for
            // faster seeking.
            setSeekParameters(SeekParameters.CLOSEST_SYNC)
            addListener(eventListener)
        }
    }

    fun startOrResume() {
        exoPlayer.play()
    }

    fun pause() {
        // Pausing goes through a seek sequence rather than a bare pause.
        seekToClosestSyncFrame(exoPlayer)
    }

    private fun seekToClosestSyncFrame(player: ExoPlayer) {
        val closestSyncSeekPosition = player.currentPosition
        player.run {
            // From position 5000 this seeks to 4700 and back to 5000, each snapped by
            // CLOSEST_SYNC, and then pauses.
            seekTo(closestSyncSeekPosition - DELTA_BETWEEN_SEVERAL_FRAMES_IN_MILLIS)
            seekTo(closestSyncSeekPosition)
            pause()
        }
    }

    fun setMediaSource(url: String) {
        val mediaItem = MediaItem.fromUri(url)
        val progressiveMediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        exoPlayer.apply {
            setMediaSource(progressiveMediaSource)
            // Preparing starts loading the new source, but playback waits for startOrResume.
            prepare()
        }
    }

    fun release() {
        exoPlayer.run {
            // The listener is detached before release so no events reach it afterwards.
            removeListener(eventListener)
            release()
        }
    }

    private companion object {
        const val DELTA_BETWEEN_SEVERAL_FRAMES_IN_MILLIS = 300L
    }

}
