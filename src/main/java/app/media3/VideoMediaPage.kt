/*
 * A media page that plays video in a VideoPlayerView driven by the given ExoPlayerWrapper.
 * Construction attaches and initializes the player and sets the controller so that it stays hidden
 * until it is shown explicitly. bind loads the media's url, or stops the player when given null.
 * The remaining methods pass play, pause, stop and controller visibility straight through.
 */
package app.media3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import com.google.android.exoplayer2.ui.d_2
import media.model.Media
import videoplayer.VideoPlayerView
import com.ixbevex.mediaviewer.ui.MediaPage
import com.ixbevex.mediaviewer.ui.ExoPlayerWrapper

internal class VideoMediaPage(
    context: Context,
    private val exoPlayerWrapper: ExoPlayerWrapper
) : MediaPage() {

    private var media: Media? = null
    private val playerView: VideoPlayerView = VideoPlayerView(context)
    override val view get() = playerView

    private var controlsView: View? = null

    init {
        val player = exoPlayerWrapper
        playerView.apply {
            player.attachView(this)
            player.initialize()
            setControllerAutoShow(false)
            setControllerHideOnTouch(false)
            hideController()
            setControllerShowTimeoutMs(-1)
            // This is the first child of a ViewGroup child of type d_2; if none is found it stays
            // null, and the inset listener below then pads nothing.
            controlsView = (children.find { it is d_2 } as? ViewGroup)
                ?.children
                ?.firstOrNull()
        }

        // Pads the controller content by the bottom window inset.
        ViewCompat.setOnApplyWindowInsetsListener(playerView) { _, insets ->
            controlsView?.updatePadding(
                bottom = insets.g(WindowInsetsCompat.Type.f()).d
            )
            insets
        }
    }

    override fun bind(media: Media?) {
        this.media = media
        // A null media stops the player, so a page without an item plays nothing.
        if (media == null) {
            exoPlayerWrapper.stop()
        } else {
            exoPlayerWrapper.load(media.url)
        }
    }

    fun hideController() {
        view.hideController()
    }

    fun stopPlayback() {
        exoPlayerWrapper.stop()
    }

    fun pausePlayer() {
        exoPlayerWrapper.pause()
    }

    fun showController() {
        view.showController()
    }

    fun startPlayback() {
        exoPlayerWrapper.play()
    }
}
