package com.ixbevex.catalog.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixbevex.coreentity.entity.catalog.Group
import com.bumptech.glide.Glide

import textformat.alignText

import catalogres.Styleable

import databinding.ViewGroupItemBinding

import uiext.dp

class GroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleAttr, defStyleRes){

    private val binding = ViewGroupItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        clipToPadding = false
        setPaddingRelative(0, 0, 0, context.dp(2f).toInt())

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, Styleable.GroupItemView, 0, 0)

        val maxLines = try {
            typedArray.getInt(Styleable.GroupItemView_maxLines, 1)
        } finally {
            typedArray.recycle()
        }

        with(binding) {
            nameTextView.maxLines = maxLines
            nameTextView.ellipsize = if (maxLines == 1) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
        }
    }

    fun bind(group: Group) {
        val imgUrl = group.imageUrl

        if (imgUrl != null) {
            Glide
                .with(context)
                .h()
                .load(imgUrl)
                .into(binding.imageView)
        }

        // Long names are only aligned when the text may span several lines
        binding.nameTextView.text = if (group.name.length >= ALIGNED_NAME_MIN_LENGTH && binding.nameTextView.maxLines > 1) {
            group.name.alignText()
        } else {
            group.name
        }
    }

    private companion object {
        const val ALIGNED_NAME_MIN_LENGTH = 20
    }
}
