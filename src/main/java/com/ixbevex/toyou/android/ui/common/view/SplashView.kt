/*
 * Hosts the splash layout and plays one translate animation on its gradient view, choosing the RTL
 * variant from the app-wide locale. When the animation ends it calls onEndAnimation, which
 * SplashDelegate assigns before calling start.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.app.AppComponentHolder

class SplashView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  /**
   * Defaults to a no-op, so an animation that ends before anything is assigned has no effect.
   */
  var onEndAnimation: () -> (Unit) = {}

  private val localeManager = AppComponentHolder.getOrDie().localeManager
  private lateinit var splashAnimation: Animation

  init {
    View.inflate(context, R.layout.view_splash, this)

    // The resource is chosen once at construction; a later locale change does not reload it.
    splashAnimation = AnimationUtils.loadAnimation(
      context,
      if (localeManager.isRtl) R.anim.splash_translate_ar else R.anim.splash_translate
    )

    with(splashAnimation) {
      setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
          onEndAnimation()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
      })
    }
  }

  fun start() {
    // The animation runs on the gradient child only, not on the whole view, so hiding the
    // SplashView is left to the callback.
    findViewById<View>(R.id.splashGradientView)
      .startAnimation(splashAnimation)
  }

  fun stop() {
    findViewById<View>(R.id.splashGradientView).clearAnimation()
  }
}
