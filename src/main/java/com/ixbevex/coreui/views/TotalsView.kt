/*
 * Shows a vertical summary of labelled amounts, separated by dividers placed between rows: value
 * rows, headers, warnings, discount pairs and totals. Callers describe the rows through a Builder,
 * usually inside bindRows, and the Builder only collects Row objects. attachTo then passes the
 * list to setRows, which clears the layout and has each Row inflate its own binding into this view
 * in list order. RowStyle holds theme attribute ids and colour resource ids that the rows resolve
 * when they inflate. In the layout editor a fixed sample list is shown instead.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.ui.binding9.DualSplitTextBinding
import app.ui.binding9.ImageSplitTextBinding
import app.ui.binding9.SingleTextBinding
import app.ui.binding9.SpacerBinding
import app.ui.binding9.SplitTextLabelBinding
import app.ui.binding9.WarningBinding
import app.card.dpToPxInt
import app.card.getDrawable
import app.card.resolveThemeAttribute
import com.ixbevex.coreui.ui.UiLocalizator
import app.core.args.createSpannable
import app.ids.AttrIds
import warning.showDefaultWarning
import java.math.BigDecimal

class TotalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private companion object {
        // Sets a styled title/value pair on a split text view.
        private fun bind(
            view: SplittedTextView,
            title: CharSequence,
            value: CharSequence,
            style: RowStyle,
        ) {
            // The style fields cross over here: valueColor colours the title part and accentColor
            // colours the value part, while labelColor and dividerColor are theme attributes
            // resolved against the view's context.
            view.setTitleStyled(
                title = title,
                titleColor = style.valueColor,
                labelColor = resolveThemeAttribute(view.context, style.labelColor),
            )

            view.setValueStyled(
                value = value,
                valueColor = style.accentColor,
                valueFamily = style.bold,
                dimColor = resolveThemeAttribute(view.context, style.dividerColor),
            )
        }
    }

    /**
     * Each row kind holds text that is already resolved and inflates its binding straight into the
     * parent with attachToParent true, so rows appear in the order inflate is called.
     */
    private sealed interface Row {
        fun inflate(parent: ViewGroup, layoutInflater: LayoutInflater)

        class DiscountRow(
            private val title: CharSequence,
            private val originalValue: CharSequence,
            private val originalRowStyle: RowStyle,
            private val discount: CharSequence,
            private val discountedValue: CharSequence,
            private val discountedRowStyle: RowStyle,
        ) : Row {
            // The original amount uses the row title and the discounted amount uses the discount
            // text as its title, each in its own split text view with its own style.
            override fun inflate(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = DualSplitTextBinding.inflate(layoutInflater, parent, true)
                bind(binding.totalsViewRowValueSplittedTextView, title, originalValue, originalRowStyle)
                bind(binding.totalsViewRowDiscountSplittedTextView, discount, discountedValue, discountedRowStyle)
            }
        }

        class SpacerRow(
            private val heightPx: Int
        ) : Row {
            override fun inflate(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = SpacerBinding.inflate(layoutInflater, parent, true)
                // Inflating with parent as root gives the binding's root layout params, and their
                // height is then replaced with heightPx.
                binding.root.layoutParams.height = heightPx
            }
        }

        class TextRow(
            private val text: CharSequence
        ) : Row {
            override fun inflate(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = SingleTextBinding.inflate(layoutInflater, parent, true)
                binding.text.text = text
            }
        }

        class WarningRow(
            private val message: CharSequence,
        ) : Row {
            override fun inflate(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = WarningBinding.inflate(layoutInflater, parent, true)
                val warningView = binding.totalsViewRowWarningView
                warningView.showDefaultWarning(message)
            }
        }

        class ValueRow(
            private val icon: Drawable? = null,
            private val title: CharSequence,
            private val value: CharSequence,
            private val maxLines: Int? = null,
            private val style: RowStyle = RowStyle.DEFAULT,
        ) : Row {
            override fun inflate(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = ImageSplitTextBinding.inflate(layoutInflater, parent, true)
                binding.totalsViewRowIcon.apply {
                    // A null icon hides the icon view with GONE, so it takes no space in the row.
                    visibility = if (icon == null) View.GONE else View.VISIBLE
                    setImageDrawable(icon)
                }

                // The title becomes a spannable coloured with the resolved label attribute and
                // valueColor; a null maxLines is passed to setTitle unchanged.
                val titleValueText = title.createSpannable(
                    context = binding.text.context,
                    titleColor = resolveThemeAttribute(binding.text.context, style.labelColor),
                    valueColor = style.valueColor,
                )
                binding.text.setTitle(
                    title = titleValueText,
                    maxLines = maxLines,
                )
                binding.text.setValueStyled(
                    value = value,
                    valueColor = style.accentColor,
                    valueFamily = style.bold,
                    dimColor = resolveThemeAttribute(binding.text.context, style.dividerColor),
                )
            }
        }

        class TotalRow(
            private val title: CharSequence,
            private val value: CharSequence,
            private val note: CharSequence?,
            private val highlighted: Boolean,
        ) : Row {
            override fun inflate(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = SplitTextLabelBinding.inflate(layoutInflater, parent, true)
                // highlighted picks AttrIds.emphasized instead of AttrIds.regular for both the
                // label colour and the divider colour, while the title and value always use
                // text_primary.
                binding.titleText.setTitleStyled(
                    title = title,
                    titleColor = R.color.text_primary,
                    labelColor = resolveThemeAttribute(binding.titleText.context, if (highlighted) AttrIds.emphasized else AttrIds.regular),
                )
                binding.titleText.setValueStyled(
                    value = value,
                    valueColor = R.color.text_primary,
                    dimColor = resolveThemeAttribute(binding.titleText.context, if (highlighted) AttrIds.emphasized else AttrIds.regular),
                )
                binding.valueText.apply {
                    // A null note hides the secondary text, which happens whenever addTotalRow
                    // received a null ratio.
                    visibility = if (note == null) View.GONE else View.VISIBLE
                    text = note
                }
            }
        }
    }

    class Builder(
        val context: Context,
        val uiLocalizator: UiLocalizator
    ) {
        /**
         * Rows pile up in call order and are never removed, and attachTo passes this list itself.
         */
        private val rows = ArrayList<Row>()

        fun addHeader(
            @StringRes resId: Int
        ): Unit = with(rows) {
            // A 12 dp spacer goes before every header except when no row exists yet, so header,
            // row, header yields text, value, spacer, text.
            if (isNotEmpty()) add(Row.SpacerRow(context.dpToPxInt(12)))
            add(Row.TextRow(text = context.getString(resId)))
        }

        fun addRow(
            @StringRes resId: Int,
            value: CharSequence,
            icon: Drawable? = null,
            style: RowStyle = RowStyle.DEFAULT,
        ): Unit {
            // addRow resolves the string resource and delegates, so addRow and addValueRow create
            // the same kind of row; only addValueRow can set maxLines.
            addValueRow(
                title = context.getString(resId),
                value = value,
                icon = icon,
                style = style,
            )
        }

        fun addValueRow(
            title: CharSequence,
            value: CharSequence,
            icon: Drawable? = null,
            maxLines: Int? = null,
            style: RowStyle = RowStyle.DEFAULT,
        ): Unit {
            rows += Row.ValueRow(
                icon = icon,
                title = title,
                value = value,
                maxLines = maxLines,
                style = style
            )
        }

        fun addWarning(
            @StringRes resId: Int
        ): Unit {
            rows += Row.WarningRow(
                message = context.getString(resId),
            )
        }

        fun addDiscountRow(
            @StringRes title: Int,
            originalValue: CharSequence,
            discount: CharSequence,
            discountedValue: CharSequence,
        ): Unit {
            // The original amount is bold with the default colours; the discounted amount uses
            // R.color.discount for both its title colour and its value colour.
            rows += Row.DiscountRow(
                title = context.getString(title),
                originalValue = originalValue,
                originalRowStyle = RowStyle(
                    bold = true
                ),
                discount = discount,
                discountedValue = discountedValue,
                discountedRowStyle = RowStyle(
                    valueColor = R.color.discount,
                    accentColor = R.color.discount,
                )
            )
        }

        fun addTotalRow(
            @StringRes resId: Int,
            value: CharSequence,
            ratio: BigDecimal?,
            highlighted: Boolean,
        ): Unit {
            rows += Row.TotalRow(
                title = context.getString(resId),
                value = value,
                note = ratio?.let { context.getString(R.string.rate_note, uiLocalizator.formatRatio(it.toFloat())) },
                highlighted = highlighted,
            )
        }

        /**
         * Calling attachTo again inflates every collected row anew, because setRows always starts
         * by removing all views.
         */
        fun attachTo(
            view: TotalsView
        ) = view.setRows(rows)
    }

    /**
     * labelColor and dividerColor are theme attributes resolved for each context, while valueColor
     * and accentColor are colour resources passed on as they are.
     */
    class RowStyle(
        @param:AttrRes
        val labelColor: Int = AttrIds.regular,
        @param:ColorRes
        val valueColor: Int = R.color.text_secondary,
        @param:AttrRes
        val dividerColor: Int = AttrIds.regular,
        @param:ColorRes
        val accentColor: Int = R.color.text_primary,
        val bold: Boolean = false
    ) {
        companion object {
            /**
             * A single shared instance serves as the default argument; all its properties are
             * read-only vals.
             */
            val DEFAULT = RowStyle()
        }
    }

    private fun setRows(rows: List<Row>) {
        // Existing children are removed first, so each call replaces the content rather than
        // adding to it.
        removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        for (row in rows) {
            row.inflate(this, layoutInflater)
        }
    }

    init {
        orientation = VERTICAL
        // Dividers go only between children, so a view with a single row shows none.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = getDrawable(R.drawable.divider)

        if (isInEditMode) {
            // The sample list for the layout preview is built here and passed to setRows.
            setRows(buildList {
                repeat(5) {
                    // The preview rows read Title0 to Title4 with values SAR0 to SAR400, followed
                    // by one highlighted total row.
                    add(Row.ValueRow(title = "Title$it", value = "SAR${it * 100}"))
                }
                add(Row.TotalRow(title = "Total", value = "SAR123.00", note = "VAT 10%", highlighted = true))
            })
        }
    }

    fun bindRows(
        uiLocalizator: UiLocalizator,
        binding: Builder.() -> Unit
    ) = Builder(
        context = context,
        uiLocalizator = uiLocalizator
    ).run {
        // Each call makes a new Builder, so rows from an earlier bindRows never carry over; the
        // lambda must add every row before attachTo inflates them.
        binding.invoke(this)
        attachTo(view = this@TotalsView)
    }
}
