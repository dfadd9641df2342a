/*
 * A ConstraintLayout that shows one media thumbnail together with its upload state, a retry
 * button, a status line and a delete button. A caller first calls init with the media URI and an
 * initial status, then calls updateStatus as the upload changes. Each status switches the
 * visibility of the progress bar and retry button and sets the status line's text, color and icon.
 * Click handlers for delete, retry and the thumbnail are kept as nullable lambdas and only run
 * once they have been set.
 */
package com.ixbevex.courier.ui.views

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.upload.UploadingStatus
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.courier.databinding.ViewCustomProductMediaBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class CustomProductMediaView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * The two-argument inflate places the layout's views directly under this ConstraintLayout.
   */
  private val viewBinding = ViewCustomProductMediaBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Glide applies these in order: first a center crop to the target size, then
   * RoundedCornersWithBoundsTransformation with 4dp, a transparent color and 0.
   */
  private val imageTransformations = arrayOf<Transformation<Bitmap>>(
      CenterCrop(),
      RoundedCornersWithBoundsTransformation(
          context,
          dpToPx(4),
          getCompatColor(R.color.transparent),
          0
      )
  )

  /**
   * Each stays null until its setter runs, and clicks before then do nothing because the handlers
   * use safe calls.
   */
  private var onDeleteClickListener: (() -> Unit)? = null
  private var onRetryClickListener: (() -> Unit)? = null
  private var onMediaClickListener: ((String) -> Unit)? = null

  init {
    // Adds 8dp above and below the content, and none at start or end.
    setPaddingRelative(0, dpToPx(8), 0, dpToPx(8))

    // These listeners read the field at click time, so the setters can be called before or after
    // construction.
    viewBinding.customProductMediaDeleteImageView.setThrottledClickListener {
      onDeleteClickListener?.invoke()
    }

    viewBinding.customProductMediaRetryImageView.setThrottledClickListener {
      onRetryClickListener?.invoke()
    }
  }

  /**
   * Calling init again reloads the thumbnail and replaces the thumbnail click listener with one
   * that reports the new URI.
   */
  fun init(mediaUri: String, status: UploadingStatus) {
    Glide.with(this)
      .load(Uri.parse(mediaUri))
      .transform(*imageTransformations)
      .into(viewBinding.customProductMediaImageView)

    updateStatus(status)

    // The lambda captures mediaUri, so the media callback receives the URI given to this
    // particular call.
    viewBinding.customProductMediaImageView.setThrottledClickListener {
      onMediaClickListener?.invoke(mediaUri)
    }
  }

  fun updateStatus(status: UploadingStatus) {
    when (status) {
      is UploadingStatus.InProgress -> showProgress(status.progress)
      is UploadingStatus.Error -> showError()
      is UploadingStatus.Success -> showSuccess()
    }
  }

  /**
   * The retry button stays visible until another status arrives, and the warning icon is tinted
   * with the same carnation color as the text.
   */
  private fun showError() = with(viewBinding) {
    customProductMediaProgressBar.visibility = View.GONE

    customProductMediaRetryImageView.visibility = View.VISIBLE

    customProductMediaStatusTextView.text = customProductMediaStatusTextView.context
        .getText(R.string.common_upload_progress_upload_error)
    customProductMediaStatusTextView.setTextColor(
        customProductMediaStatusTextView.context.getCompatColor(R.color.carnation)
    )
    customProductMediaStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        customProductMediaStatusTextView.context.getCompatDrawable(R.drawable.ic_warning, R.color.carnation),
        null, null, null
    )
  }

  /**
   * Hides retry, so an upload that is retried after an error shows progress again. The status icon
   * is cleared because this state shows none.
   */
  private fun showProgress(progress: Int) = with(viewBinding) {
    customProductMediaRetryImageView.visibility = View.GONE

    customProductMediaProgressBar.visibility = View.VISIBLE
    // Animates from the bar's current value, so an update from 40 to 70 moves smoothly over 300
    // ms.
    customProductMediaProgressBar.setProgressAnimate(progress)

    customProductMediaStatusTextView.text = customProductMediaStatusTextView.context
        .getText(R.string.common_upload_progress_uploading)
    customProductMediaStatusTextView.setTextColor(
        customProductMediaStatusTextView.context.getCompatColor(R.color.shuttle)
    )
    customProductMediaStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null, null, null, null
    )
  }

  /**
   * Hides both the progress bar and retry. The completed icon is loaded without the color argument
   * that the warning icon gets.
   */
  private fun showSuccess() = with(viewBinding) {
    customProductMediaProgressBar.visibility = View.GONE

    customProductMediaRetryImageView.visibility = View.GONE

    customProductMediaStatusTextView.text = customProductMediaStatusTextView.context
        .getText(R.string.common_upload_progress_upload_success)
    customProductMediaStatusTextView.setTextColor(
        customProductMediaStatusTextView.context.getCompatColor(
            R.color.de_york
        )
    )
    customProductMediaStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        customProductMediaStatusTextView.context.getCompatDrawable(R.drawable.ic_completed_filled),
        null, null, null
    )
  }

  fun setOnDeleteClickListener(listener: () -> Unit) {
    onDeleteClickListener = listener
  }

  fun setOnRetryClickListener(listener: () -> Unit) {
    onRetryClickListener = listener
  }

  fun setOnMediaClickListener(listener: (String) -> Unit) {
    onMediaClickListener = listener
  }

  /**
   * The suppression is needed because lint cannot match the "progress" string to a setter, while
   * ObjectAnimator finds setProgress by reflection at runtime.
   */
  @SuppressLint("ObjectAnimatorBinding")
  private fun ProgressBar.setProgressAnimate(progressTo: Int) {
    // The decelerate interpolator slows the bar as it nears the target value.
    ObjectAnimator.ofInt(this, "progress", progress, progressTo).apply {
      duration = 300
      interpolator = DecelerateInterpolator()
      start()
    }
  }
}
