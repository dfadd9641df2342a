package com.ixbevex.productoptions.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.productoptions.databinding.EmptyItemBinding
import kotlin.jvm.JvmOverloads

/**
 * Вью кнопки для продуктовой информации
 */
internal class ProductInfoButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    // region Views
    // ------------------------------------------------------------------------------------------
    private val binding = EmptyItemBinding.inflate(LayoutInflater.from(context), this)
    // ------------------------------------------------------------------------------------------
    // endregion

}
