package videoplayer

import com.google.android.exoplayer2.Player

internal class PlaybackEndListener(private val player: Player) : Player.Listener {

  /**
   * Reacts only to the ended state; other state changes are ignored.
   */
  override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
    if (state == Player.STATE_ENDED) {
      // playback reached the end of the video
      player.g()
      // Pausing after the end leaves play-when-ready false, so playback does not resume by itself.
      player.pause()
    }
  }
}
