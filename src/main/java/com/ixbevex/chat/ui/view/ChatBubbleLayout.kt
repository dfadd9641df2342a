package com.ixbevex.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixbevex.chat.ui.drawable.BubbleDrawable
import app.resources2.StyleableResources

/**
 * **Summary**
 *
 * A custom layout that renders a chat bubble background with optional tail,
 * border, and directionality (incoming vs. outcoming). The background view
 * occupies the entire space of this layout by using constraints to fill the parent,
 * and uses [BubbleDrawable] for shape rendering.
 *
 * @see BubbleDrawable
 * @see ConstraintLayout
 */
class ChatBubbleLayout
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr) {
        private var outcoming = false
        private var showBorder = true
        private var showTail = false
        private val bubbleDrawable: BubbleDrawable = BubbleDrawable(context)

        init {
            val attributes =
                context.obtainStyledAttributes(
                    attrs,
                    StyleableResources.chatBubbleLayout,
                    defStyleAttr,
                    0,
                )
            // This is read before the background view exists; it works because bubbleDrawable is
            // already initialised.
            setOutcoming(attributes.getBoolean(StyleableResources.chatBubbleLayoutOutcoming, false))
            attributes.recycle()

            val view =
                View(context).apply {
                    // A size of 0×0 plus constraints on all four sides (match constraints)
                    // stretches the background to fill the layout.
                    layoutParams = LayoutParams(0, 0)
                    background = bubbleDrawable
                    // The view needs an id for the ConstraintSet connections to refer to it.
                    id = generateViewId()
                }
            this.addView(view)
            ConstraintSet()
                .apply {
                    // Cloning keeps any constraints already present before the background view's
                    // four connections are added and applied.
                    clone(this@ChatBubbleLayout)
                    connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(
                        view.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                    )
                    connect(
                        view.id,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                    )
                    connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }.applyTo(this)
        }

        /**
         * Enables the custom order from [getChildDrawingOrder].
         */
        override fun isChildrenDrawingOrderEnabled() = true

        /** Draws the first child last and every other child one position earlier. */
        override fun getChildDrawingOrder(
            childCount: Int,
            i: Int,
        ) = if (i == childCount - 1) {
            // The background view was added in init, before any child inflated from XML, so
            // drawing index 0 last lays its bubble mask over every other child.
            0
        } else {
            i + 1
        }

        fun isOutcoming() = outcoming

        /**
         * Sets whether this bubble is outcoming.
         */
        fun setOutcoming(outcoming: Boolean) {
            this.outcoming = outcoming
            // An outcoming bubble puts its arrow on the left of the drawable.
            bubbleDrawable.isOutcoming = outcoming
        }

        /**
         * Sets whether the border stroke should be visible on the bubble.
         */
        fun setShowBorder(showBorder: Boolean) {
            this.showBorder = showBorder
            bubbleDrawable.isShowBorder = showBorder
        }

        /**
         * Sets whether this bubble should display a tail (arrow). This call sets
         * an alternative shape on the [bubbleDrawable].
         */
        fun setShowTail(showTail: Boolean) {
            this.showTail = showTail
            bubbleDrawable.isShowTail = showTail
        }
    }
