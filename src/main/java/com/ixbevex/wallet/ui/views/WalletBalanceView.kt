/*
 * Shows a wallet balance on a card whose height follows a width-to-height ratio read from a string
 * resource. An overlay image on the card slides sideways as the device tilts, and its bounds are
 * recomputed on every layout and every sensor update. SensorLifecycleObserver watches both
 * attach/detach and lifecycle pause/resume. It keeps gravity and magnetic-field listeners
 * registered only while the view is both attached and resumed. RotationListener turns their
 * readings into a roll-based position. registerLifecycle must be called for the sensors ever to
 * start, because resumed only becomes true through onResume.
 */
package com.ixbevex.wallet.ui.views

import android.content.Context
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixbevex.coreentity.entity.wallet.Balance
import com.ixbevex.wallet.databinding.ViewWalletBalanceBinding
import app.card.getStringFormatted
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getTintedDrawable
import app.card.setTextOrHide
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.UiLocalizator
import walletresources.WalletDrawables
import walletresources.WalletStrings
import java.math.BigDecimal
import java.time.Instant
import kotlin.math.min

class WalletBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewWalletBalanceBinding.inflate(LayoutInflater.from(context), this)
    private val aspectRatio: Float
    private val overlayDrawable = context.getTintedDrawable(WalletDrawables.walletOverlay)
    private var overlayPosition = 0F
    private val sensorObserver = SensorLifecycleObserver()

    init {
        // The string is read as width:height; a value of 3:2 gives 1.5. Only the first and last
        // parts are used.
        aspectRatio = run {
            val split = getString(WalletStrings.aspectRatio).split(":")
            split.first().toFloat() / split.last().toFloat()
        }
        addOnAttachStateChangeListener(sensorObserver)
        setBackgroundResource(WalletDrawables.walletBackground)
        // Clipping to the background's outline keeps the children and the overlay inside the
        // background shape.
        clipToOutline = true
        outlineProvider = ViewOutlineProvider.BACKGROUND
        // ViewGroups skip onDraw by default; without this call the overlay would never be drawn.
        setWillNotDraw(false)
    }

    private fun updateOverlayBounds() {
        // The image width is scaled as if its height were 1000 px, while the bounds span the
        // view's full height. The image is centered, then shifted by overlayPosition image widths:
        // with width 1000, imageWidth 2000 and position 0.28, the left edge is -500 + 560 = 60.
        val scale = 1000F / overlayDrawable.intrinsicHeight
        val imageWidth = overlayDrawable.intrinsicWidth * scale
        val translationX = (width - imageWidth) / 2 + overlayPosition * imageWidth
        overlayDrawable.setBounds(translationX.toInt(), 0, (imageWidth + translationX).toInt(), height)
    }

    fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(sensorObserver)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This draws after the background but before the children, which ViewGroup draws later in
        // dispatchDraw, so the overlay sits beneath the text.
        overlayDrawable.draw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateOverlayBounds()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Height is derived from width: width 300 with ratio 1.5 gives 200.5, which the +0.5 and
        // truncation round to 200.
        val calcHeight = (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio + 0.5F).toInt()
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> Unit // no-op
            MeasureSpec.AT_MOST -> height = min(height, calcHeight)
            else -> height = calcHeight
        }
        // An exact height is always passed down, so ConstraintLayout lays out the children within
        // the chosen box.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    fun bindBalance(uiLocalizator: UiLocalizator, balance: Balance) {
        binding.balanceTextView.text = uiLocalizator.formatPrice(balance.balance)
        binding.walletExpirationInfoTextView.setTextOrHide(formatExpirationInfo(uiLocalizator, balance.expirationAmount, balance.expirationDate))
    }

    /**
     * Returns null unless both amount and date are present; the date is read as epoch seconds.
     */
    private fun formatExpirationInfo(dateFormatter: UiLocalizator, amount: BigDecimal?, expirationDate: Long?): CharSequence? {
        return when {
            amount == null || expirationDate == null -> null
            else -> getStringFormatted(
                ResourceIds.expirationInfoFormat,
                dateFormatter.formatPrice(amount),
                dateFormatter.formatDay(Instant.ofEpochSecond(expirationDate), false),
            )
        }
    }

    private fun setOverlayDrawableCurrentPosition(position: Float) {
        overlayPosition = position
        updateOverlayBounds()
        invalidate()
    }

    private inner class RotationListener : SensorEventListener {
        private val rotationMatrix = FloatArray(9)
        private val gravity = FloatArray(3)
        private val geomagnetic = FloatArray(3)
        private val orientation = FloatArray(3)

        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                Sensor.TYPE_GRAVITY -> event.values.copyInto(gravity)
                Sensor.TYPE_MAGNETIC_FIELD -> event.values.copyInto(geomagnetic)
            }
            // Until both sensors have reported, the other array still holds zeros.
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
            SensorManager.getOrientation(rotationMatrix, orientation)
            // orientation[2] is the roll angle from getOrientation. It is folded into -π/2..π/2,
            // so a roll of 3π/4 becomes -π/4.
            var angle = orientation[2]
            if (angle > Math.PI.toFloat() * 0.5F) {
                angle -= Math.PI.toFloat()
            } else if (angle < Math.PI.toFloat() * -0.5F) {
                angle += Math.PI.toFloat()
            }
            // The folded roll is mapped to -1..1, negated, then scaled by 0.56: a roll of π/4
            // gives -0.5 and a position of -0.28.
            val position = -(angle / (0.5F * Math.PI.toFloat())).coerceIn(-1F, 1F)
            setOverlayDrawableCurrentPosition(position * 0.56F)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) { /* no-op */ }
    }

    private inner class SensorLifecycleObserver : DefaultLifecycleObserver, View.OnAttachStateChangeListener {
        private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        private val listener = RotationListener()
        private var resumed = false
        private var attached = false
        /**
         * Tracks registration so that register and unregister each run once per state change.
         */
        private var sensorsRegistered = false

        private fun registerSensors() {
            val sensorGravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
            sensorManager.registerListener(listener, sensorGravity, SensorManager.SENSOR_DELAY_UI)

            val sensorMagneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            sensorManager.registerListener(listener, sensorMagneticField, SensorManager.SENSOR_DELAY_UI)

            sensorsRegistered = true
        }

        private fun setAttached(newAttached: Boolean) {
            if (attached != newAttached) {
                attached = newAttached
                updateSensorState()
            }
        }

        private fun setResumed(newResumed: Boolean) {
            if (resumed != newResumed) {
                resumed = newResumed
                updateSensorState()
            }
        }

        private fun unregisterSensors() {
            sensorManager.unregisterListener(listener)
            // Unregistering also recenters the overlay at position 0.
            setOverlayDrawableCurrentPosition(0F)
            sensorsRegistered = false
        }

        private fun updateSensorState() {
            // Sensors run only while both flags are true. Each setter ignores repeated values, so
            // this runs only on a real change.
            if (resumed && attached) {
                if (!sensorsRegistered) registerSensors()
            } else {
                if (sensorsRegistered) unregisterSensors()
            }
        }

        override fun onPause(owner: LifecycleOwner) = setResumed(false)

        override fun onResume(owner: LifecycleOwner) = setResumed(true)

        override fun onViewAttachedToWindow(v: View) = setAttached(true)

        override fun onViewDetachedFromWindow(v: View) = setAttached(false)
    }
}
