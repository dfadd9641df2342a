/*
 * A constraint layout that inflates its fixed child layout into itself on creation and adds no
 * other behaviour.
 */
package com.ixbevex.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.chat.ui.R

class MultiplyAvatarView(ctx: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(ctx, attributeSet) {

    init {
        inflate(context, R.layout.view_multiply_avatar_layout, this)
    }
}
