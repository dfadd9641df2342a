/*
 * Card for a catalog group. The constructor reads the maxLines attribute (default 1) and gives the
 * title that line limit with end ellipsizing, and clipToPadding off lets children draw into the 2
 * dp bottom padding. showItem loads the group image with Glide and sets the name, using the
 * title's line limit to decide whether the name goes through multilineText.
 */
package com.ixbevex.catalog.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixbevex.coreentity.entity.catalog.Group
import com.bumptech.glide.Glide

import com.ixbevex.catalog.utils.extensions.multilineText

import com.ixbevex.catalog.R.styleable as Styleable

import com.ixbevex.catalog.databinding.ViewGroupItemBinding

import com.ixbevex.coreui.utils.extensions.dpToPx

class GroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleAttr, defStyleRes){

    private val binding = ViewGroupItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        clipToPadding = false
        setPaddingRelative(0, 0, 0, context.dpToPx(2f).toInt())

        // The constructor's defStyleAttr and defStyleRes are not passed here, so style defaults
        // given to the constructor don't change maxLines.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, Styleable.GroupItemView, 0, 0)

        val maxLines = try {
            typedArray.getInt(Styleable.GroupItemView_maxLines, 1)
        } finally {
            // recycle runs in finally, so the TypedArray is returned even if reading fails.
            typedArray.recycle()
        }

        with(binding) {
            groupTitleView.maxLines = maxLines
            groupTitleView.ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun showItem(group: Group) {
        val imgUrl = group.image

        if (imgUrl != null) {
            Glide
                .with(context)
                .asBitmap()
                .load(imgUrl)
                .into(binding.groupImageView)
        } else {
            Glide.with(context).clear(binding.groupImageView)
            // clear cancels a pending load left on a recycled view, and the null drawable empties
            // it.
            binding.groupImageView.setImageDrawable(null)
        }

        // Long names are only aligned when the text may span several lines
        binding.groupTitleView.text = if (group.name.length >= ALIGNED_NAME_MIN_LENGTH && binding.groupTitleView.maxLines > 1) {
            // For example, a 25-character name with maxLines 2 goes through multilineText, while
            // the same name with maxLines 1, or a 19-character name, is shown as given.
            group.name.multilineText()
        } else {
            group.name
        }
    }

    private companion object {
        const val ALIGNED_NAME_MIN_LENGTH = 20
    }
}
