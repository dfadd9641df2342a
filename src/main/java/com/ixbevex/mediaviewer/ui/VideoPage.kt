package com.ixbevex.mediaviewer.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.google.android.exoplayer2.ui.PlayerView
import com.ixbevex.mediaviewer.entity.Media

/**
 * A video of the viewer: a PlayerView driven by its own player, which starts when the page is
 * attached to the window and is released when the page leaves it.
 */
internal class VideoPage(
    context: Context,
    private val player: ExoPlayerWrapper,
) : MediaPage() {

    override val view: VideoPlayerView = VideoPlayerView(context).also {
        player.configure()
        player.attachTo(it)
    }

    override var media: Media? = null
        set(value) {
            field = value
            value?.let { player.setMediaSource(it.url) }
        }

    fun startOrResume() = player.startOrResume()

    fun pause() = player.pause()

    fun releasePlayer() = player.release()

    fun showController() = view.showController()

    fun hideController() = view.hideController()

    /** The PlayerView with a single-tap callback, which the viewer uses to show or hide its UI. */
    internal class VideoPlayerView(context: Context) : PlayerView(context) {
        private var singleTapListener: (() -> Unit)? = null

        private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                singleTapListener?.invoke()
                return singleTapListener != null
            }
        })

        fun setSingleTapListener(listener: () -> Unit) {
            singleTapListener = listener
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            tapDetector.onTouchEvent(event)
            return super.onTouchEvent(event)
        }
    }
}
