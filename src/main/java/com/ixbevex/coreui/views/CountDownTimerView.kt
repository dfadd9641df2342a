/*
 * Shows a countdown to an end time on the SystemClock.elapsedRealtime clock, updated once a second
 * and formatted by the UiLocalizator. When time runs out it shows timerEndText and calls
 * timerEndCallback. initialize must run before startCountdown is given a future end time, because
 * the ticks format through the lateinit localizator. The Rx interval ticks on the io scheduler and
 * updates the text on the main thread. endTimeMillis keeps the end time, so detaching stops the
 * ticks and reattaching restarts them. showTimerIfNeeded converts a server end time in epoch
 * seconds to that clock.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.ui.binding9.IconTextBinding2
import app.card.dpToPx
import app.card.dpToPxInt
import app.card.getColorCompat
import com.ixbevex.coreui.ui.UiLocalizator
import java.util.concurrent.TimeUnit

class CountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = IconTextBinding2.inflate(LayoutInflater.from(context), this)
    private lateinit var uiLocalizator: UiLocalizator

    private var timerDisposable: Disposable? = null
    /**
     * -1 marks that no countdown is pending; finish resets it so a finished timer is not restarted
     * on reattach.
     */
    private var endTimeMillis: Long = -1

    var showIcon: Boolean = false
        set(value) {
            binding.iconImage.isVisible = value
            field = value
        }

    @StyleRes
    var timerTextAppearance: Int = 0
        set(value) {
            binding.captionText.setTextAppearance(value)
            field = value
        }

    @ColorRes
    var timerTextColor: Int = 0
        set(value) {
            binding.captionText.setTextColor(context.getColorCompat(value))
            field = value
        }

    var timerEndText: String? = null
    var timerEndCallback: (() -> Unit)? = null

    fun initialize(uiLocalizator: UiLocalizator) {
        this.uiLocalizator = uiLocalizator
        showIcon = false
        timerTextAppearance = R.style.TextAppearance_ToYou_Subtitle1
        timerTextColor = R.color.timer_text

        val padding = context.dpToPxInt(3)

        // Sets 3dp on the top, start and bottom and 6dp at the end.
        binding.root.setPaddingRelative(padding, padding, padding * 2, padding)
        val shape = com.google.android.material.shape.MaterialShapeDrawable()
        shape.setFillColor(ColorStateList.valueOf(context.getColorCompat(R.color.timer_background)))
        shape.setCornerSize(context.dpToPx(6f))
        binding.root.background = shape

        binding.captionText.text = uiLocalizator.formatTimer(0)
    }

    private fun finish() {
        binding.captionText.text = timerEndText
        endTimeMillis = -1
        timerEndCallback?.invoke()
    }

    /**
     * Giving subscribe an error handler keeps RxJava from reporting the error as unhandled; on an
     * error finish is not called, so the text stays at the last tick.
     */
    private object IgnoreErrorsConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            // Errors are ignored
        }
    }

    fun stopCountdown() {
        timerDisposable?.dispose()
    }

    fun startCountdown(endTime: Long) {
        endTimeMillis = endTime

        timerDisposable?.dispose()

        // The end must be at least 2 ms ahead, otherwise finish runs at once. The text is set here
        // because interval's first tick comes only after one second; takeWhile completes the
        // stream once the end has passed, and completion calls finish.
        if (endTime > SystemClock.elapsedRealtime() + 1) {
            binding.captionText.text = uiLocalizator.formatTimer(endTime - SystemClock.elapsedRealtime())
            timerDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .takeWhile { endTime > SystemClock.elapsedRealtime() }
                .subscribe(
                    { binding.captionText.text = uiLocalizator.formatTimer(endTime - SystemClock.elapsedRealtime()) },
                    IgnoreErrorsConsumer,
                    { finish() }
                )
        } else finish()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null disposable, meaning the countdown never started, gives false, so only a countdown
        // that was disposed while its end time was kept gets restarted.
        if (endTimeMillis != -1L && timerDisposable?.isDisposed == true) startCountdown(endTimeMillis)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

    private companion object
}

/**
 * Shows the countdown to an order timer's end, or hides the view when there is no timer.
 * timerEndTimestampSec is server time in epoch seconds; timeCorrectionSec is how far the device
 * clock is ahead of the server's, so the end on the device clock is their sum.
 */
fun CountDownTimerView.showTimerIfNeeded(timerEndTimestampSec: Long?, timeCorrectionSec: Long) {
    if (timerEndTimestampSec != null) {
        isVisible = true
        // Example: an end of 1000 s with a correction of 5 s, when the device time is 990000 ms,
        // leaves 15000 ms, which is added to elapsedRealtime so later wall-clock changes don't
        // shift the end.
        val remainingMillis = (timerEndTimestampSec + timeCorrectionSec) * 1000L - System.currentTimeMillis()
        startCountdown(SystemClock.elapsedRealtime() + remainingMillis)
    } else {
        isVisible = false
        stopCountdown()
    }
}
