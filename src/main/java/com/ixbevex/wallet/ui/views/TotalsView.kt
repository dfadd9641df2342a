/*
 * TotalsView is a vertical LinearLayout that shows a read-only list of rows: plain label and value
 * pairs, totals with an optional VAT line, headers, spacers, discounted prices and warnings.
 * Callers pass a lambda to setData that runs against a RowsBuilder. The builder collects Row
 * objects in call order, resolving string resources and formatting the VAT percentage through
 * UiLocalizator. buildInto then hands the list to setRows, which clears the view and has each row
 * inflate its own layout into it. Each setData call therefore replaces everything shown before.
 */
package com.ixbevex.wallet.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.resolveId
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.views.SplittedTextView
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.ViewTotalsRowDefaultBinding
import com.ixbevex.wallet.databinding.ViewTotalsRowDiscountedBinding
import com.ixbevex.wallet.databinding.ViewTotalsRowHeaderBinding
import com.ixbevex.wallet.databinding.ViewTotalsRowSpaceBinding
import com.ixbevex.wallet.databinding.ViewTotalsRowTotalBinding
import com.ixbevex.wallet.databinding.ViewTotalsRowWarningBinding
import java.math.BigDecimal

/**
 * This view manages a list of rows that represent financial details
 * like totals and taxes (Non-editable fields).
 */
class TotalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * SHOW_DIVIDER_MIDDLE draws the divider only between children, so there is none above the
     * first row or below the last. Space rows are children too, so they also sit between dividers.
     */
    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = getCompatDrawable(R.drawable.divider_totals_view)

        // In edit mode the sample rows are built and passed to setRows for the preview.
        if (isInEditMode) {
            setRows(mutableListOf<Row>().apply {
                // Produces five rows titled Title0 to Title4, with values SAR0, SAR100, SAR200,
                // SAR300 and SAR400 (i * 100), followed by one bold total that has a VAT label.
                repeat(5) { i ->
                    add(Row.Default(title = "Title$i", value = "SAR${i * 100}"))
                }
                add(Row.Total("Total", "SAR123.00", "VAT 10%", true))
            })
        }
    }

    /**
     * A new RowsBuilder is made on every call, so rows from earlier calls never carry over. The
     * lambda runs with the builder as its receiver, and the view is rebuilt before this method
     * returns.
     */
    fun setData(
        uiLocalizator: UiLocalizator,
        binding: RowsBuilder.() -> Unit,
    ) {
        val builder = RowsBuilder(context, uiLocalizator)
        builder.binding()
        builder.buildInto(this)
    }

    private fun setRows(rows: List<Row>) {
        // Without this, a second setData would append its rows below the old ones instead of
        // replacing them.
        removeAllViews()
        val layoutInflater = LayoutInflater.from(context)

        rows.forEach { row ->
            row.attachView(this, layoutInflater)
        }
    }

    /**
     * Each implementation inflates its binding with attachToParent set to true, which adds the row
     * to the parent at once. The order of the list is therefore the order on screen.
     */
    private sealed interface Row {
        fun attachView(parent: ViewGroup, layoutInflater: LayoutInflater)

        /**
         * @param icon If it's not null, it will be shown, otherwise, the icon will be hidden
         */
        class Default(
            val icon: Drawable? = null,
            val title: CharSequence,
            val value: CharSequence,
            val textDirection: Int? = null,
            val style: RowStyle = RowStyle.DEFAULT,
        ) : Row {

            override fun attachView(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = ViewTotalsRowDefaultBinding.inflate(layoutInflater, parent, true)
                // The icon is hidden when null, and setImageDrawable(null) clears any drawable, so
                // a null icon leaves neither a gap nor a stale image.
                binding.totalsViewRowIcon.isGone = icon == null
                binding.totalsViewRowIcon.setImageDrawable(icon)
                val splittedTextView = binding.totalsViewRowSplittedTextView
                val context = splittedTextView.context
                // The title is turned into a spannable that carries the style's resolved text
                // appearance and colour. When textDirection is null the row inherits its direction
                // from the parent.
                splittedTextView.setTitle(
                    title.getSpannableString(
                        context,
                        textAppearance = context.resolveId(style.titleTextAppearanceAttr),
                        textColor = style.titleColorRes,
                    ),
                    textDirection ?: android.view.View.TEXT_DIRECTION_INHERIT,
                )
                splittedTextView.setValue(
                    value,
                    style.valueColorRes,
                    style.isValueStrikethrough,
                    context.resolveId(style.valueTextAppearance),
                )
            }
        }

        /**
         * A row for a grand total. isBold picks Headline5 over Headline6 for both title and value,
         * and both always use the mine_shaft colour, whatever RowStyle says.
         */
        class Total(
            val title: CharSequence,
            val value: CharSequence,
            val vat: CharSequence?,
            val isBold: Boolean,
        ) : Row {

            override fun attachView(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = ViewTotalsRowTotalBinding.inflate(layoutInflater, parent, true)
                binding.totalsViewRowSplittedTextView.apply {
                    setTitle(
                        title,
                        com.ixbevex.coreui.R.color.mine_shaft,
                        context.resolveId(
                            if (isBold) com.google.android.material.R.attr.textAppearanceHeadline5
                            else com.google.android.material.R.attr.textAppearanceHeadline6
                        ),
                    )
                    setValue(
                        value,
                        com.ixbevex.coreui.R.color.mine_shaft,
                        isStrikethrough = false,
                        textAppearance = context.resolveId(
                            if (isBold) com.google.android.material.R.attr.textAppearanceHeadline5
                            else com.google.android.material.R.attr.textAppearanceHeadline6
                        ),
                    )
                }
                binding.totalsViewRowVAT.apply {
                    // A null vat hides the label, so totals built without a VAT percentage show
                    // only the title and value.
                    isVisible = vat != null
                    text = vat
                }
            }
        }

        class Header(
            val text: CharSequence,
        ) : Row {

            override fun attachView(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = ViewTotalsRowHeaderBinding.inflate(layoutInflater, parent, true)
                binding.totalsViewRowTitle.text = text
            }
        }

        /**
         * height is in pixels; RowsBuilder converts from dp before building this row.
         */
        class Space(val height: Int) : Row {
            override fun attachView(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = ViewTotalsRowSpaceBinding.inflate(layoutInflater, parent, true)
                // layoutParams is not null here because the row was inflated with its parent. The
                // layout's own height is overwritten by the given pixel value.
                binding.root.layoutParams.height = height
            }
        }

        /**
         * Shows two stacked label and value pairs: the title with the original price, then the
         * discount label with the discounted price. Each pair has its own RowStyle.
         */
        class Discounted(
            val title: CharSequence,
            val originalValue: CharSequence,
            val originalRowStyle: RowStyle,
            val discount: CharSequence,
            val discountedValue: CharSequence,
            val discountedRowStyle: RowStyle,
        ) : Row {
            override fun attachView(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = ViewTotalsRowDiscountedBinding.inflate(layoutInflater, parent, true)
                binding.totalsViewRowValueSplittedTextView.setSplittedTextViewData(title, originalValue, originalRowStyle)
                binding.totalsViewRowDiscountSplittedTextView.setSplittedTextViewData(discount, discountedValue, discountedRowStyle)
            }
        }

        class Warning(val message: CharSequence) : Row {
            override fun attachView(parent: ViewGroup, layoutInflater: LayoutInflater) {
                val binding = ViewTotalsRowWarningBinding.inflate(layoutInflater, parent, true)
                binding.totalsViewRowWarningView.showInformation(message)
            }

        }
    }

    /**
     * titleTextAppearanceAttr and valueTextAppearance are theme attribute ids, resolved with
     * resolveId when a row is bound. The colour fields are colour resource ids. DEFAULT is one
     * shared instance, and all its fields are read-only vals.
     */
    class RowStyle(val titleTextAppearanceAttr: Int = com.google.android.material.R.attr.textAppearanceHeadline6,
                   val titleColorRes: Int = com.ixbevex.coreui.R.color.shuttle,
                   val valueTextAppearance: Int = com.google.android.material.R.attr.textAppearanceHeadline6,
                   val valueColorRes: Int = com.ixbevex.coreui.R.color.mine_shaft,
                   val isValueStrikethrough: Boolean = false) {
        companion object {
            val DEFAULT: RowStyle = RowStyle()
        }

    }

    /**
     * Rows are only stored here until buildInto. Nothing is inflated while the add methods run.
     */
    class RowsBuilder(val context: Context, val uiLocalizator: UiLocalizator) {

        private val rows: MutableList<Row> = mutableListOf()

        fun addRow(
            @StringRes titleRes: Int,
            value: CharSequence,
            icon: Drawable? = null,
            style: RowStyle = RowStyle.DEFAULT,
        ) {

            // The string resource is resolved at once with the builder's context. No textDirection
            // is passed, so the row inherits direction.
            addRow(title = context.getString(titleRes), value = value, icon = icon, style = style)
        }

        fun addRow(
            title: CharSequence,
            value: CharSequence,
            icon: Drawable? = null,
            textDirection: Int? = null,
            style: RowStyle = RowStyle.DEFAULT,
        ) {
            rows.add(Row.Default(icon, title, value, textDirection, style))
        }

        fun addTotal(
            @StringRes titleRes: Int,
            value: CharSequence,
            vatPercent: BigDecimal?,
            isBold: Boolean = true,
        ) {
            rows.add(
                Row.Total(
                    title = context.getString(titleRes),
                    value = value,
                    vat = vatPercent?.let {
                        context.getString(
                            com.ixbevex.coreui.R.string.wallet_receipt_vat,
                            uiLocalizator.formatPercent(it.toFloat())
                        )
                    },
                    isBold = isBold
                )
            )
        }

        fun addHeader(@StringRes textRes: Int) {
            // The header needs to be separated with 12dp from the above field
            if (rows.isNotEmpty())
                // Applies only when a row already exists, so a header at the very top gets no
                // leading gap. dpToPx turns the 12 dp into the pixel height that Space expects.
                rows+= Row.Space(context.dpToPx(SPACE_ABOVE_HEADER))
            rows.add(Row.Header(context.getString(textRes)))
        }

        fun addDiscountedValue(
            @StringRes titleRes: Int,
            originalValue: CharSequence,
            discount: CharSequence,
            discountedValue: CharSequence,
        ) {
            rows.add(
                Row.Discounted(
                    title = context.getString(titleRes),
                    originalValue = originalValue,
                    originalRowStyle = RowStyle(isValueStrikethrough = true),
                    discount = discount,
                    discountedValue = discountedValue,
                    discountedRowStyle = RowStyle(
                        titleColorRes = com.ixbevex.coreui.R.color.de_york,
                        valueColorRes = com.ixbevex.coreui.R.color.de_york
                    )
                )
            )
        }

        fun addWarning(@StringRes messageRes: Int) {
            // Warnings take only a string resource, which is resolved here when the row is added.
            rows+= Row.Warning(context.getString(messageRes))
        }
        /**
         * Hands over this builder's own list. setRows reads it at once, clearing the view before
         * inflating each row.
         */
        fun buildInto(view: TotalsView) = view.setRows(rows)
    }


    private companion object {
        /**
         * A value in dp, used only by addHeader for the gap above a header that is not the first
         * row.
         */
        @Deprecated("Use DimensionToken.Spacing.Base3")
        const val SPACE_ABOVE_HEADER = 12

        /**
         * Used by Discounted rows. Unlike Default, it passes the title as plain text with a colour
         * and resolved appearance rather than as a prebuilt spannable, and it sets no text
         * direction.
         */
        private fun SplittedTextView.setSplittedTextViewData(title: CharSequence, value: CharSequence, style: TotalsView.RowStyle) {
            setTitle(
                title, style.titleColorRes, context.resolveId(
                    style.titleTextAppearanceAttr
                )
            )
            setValue(
                value, style.valueColorRes, style.isValueStrikethrough, context.resolveId(
                    style.valueTextAppearance
                )
            )
        }
    }
}
