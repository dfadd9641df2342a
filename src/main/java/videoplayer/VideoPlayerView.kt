/*
 * Turns touches and trackball events on the player view into a single-tap callback through a
 * GestureDetector.
 */
package videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.google.android.exoplayer2.ui.PlayerView

/**
 * An extended PlayerView which detects single tap screen.
 */
internal class VideoPlayerView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

  /**
   * Set by the owner; when null, confirmed taps are still consumed but trigger nothing.
   */
  var singleTapListener: (() -> Unit)? = null

  private val gestureDetector = GestureDetector(
      context,
      object : GestureDetector.SimpleOnGestureListener() {

        // Returning true on down makes onTouchEvent claim the gesture, so the view keeps receiving
        // its later events.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
          singleTapListener?.invoke()
          return true
        }
      }
  )

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return gestureDetector.onTouchEvent(event)
  }

  override fun onTrackballEvent(ev: MotionEvent): Boolean {
    return gestureDetector.onTouchEvent(ev)
  }

}
