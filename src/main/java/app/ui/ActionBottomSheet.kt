/*
 * Builds a bottom sheet dialog whose content is a vertical list of tappable rows, one for each
 * action, with an optional header text row above them. The init block creates the root layout and
 * adds the header only when a title is given. It then inflates an icon-and-text row for each
 * action in list order and sets the root as the dialog content. Tapping a row passes that action
 * to the callback and then closes the sheet.
 */
package app.ui

import com.ixbevex.coreui.R

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.theme.R.style as AppTheme
import app.ui.binding9.IconTextBinding
import app.ui.binding9.SimpleTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionBottomSheet(
    context: Context,
    actions: List<Action>,
    title: String? = null,
    actionClick: (Action) -> Unit,
) : BottomSheetDialog(context, AppTheme.bottomSheetTheme) {

    /**
     * Lazy, so the header layout is inflated only when a non-null title reaches it.
     */
    private val headerBinding by lazy {
        SimpleTextBinding.inflate(LayoutInflater.from(context))
    }

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundResource(R.drawable.bottom_sheet_background)
        }

        if (title != null) {
            headerBinding.text.setText(title)
            root.addView(headerBinding.root)
        }

        actions.forEach { action ->
            val actionViewBinding = IconTextBinding.inflate(LayoutInflater.from(context)).apply {
                icon.setImageDrawable(action.icon)
                // Titles that opt out of RTL are forced left-to-right; otherwise the inflated text
                // direction is kept.
                if (!action.isTitleSupportRtl) {
                    text.textDirection = View.TEXT_DIRECTION_LTR
                }
                text.setText(action.title)
                action.titleColor?.let { text.setTextColor(it) }
                this.root.setOnClickListener {
                    actionClick(action)
                    // The callback runs before dismissal, so the dialog is still showing while it
                    // executes.
                    dismiss()
                }
            }
            root.addView(actionViewBinding.root)
        }
        setContentView(root)
    }

    /**
     * A null titleColor keeps the row's inflated text color; tag is not read by this sheet.
     */
    data class Action(val icon: Drawable?, val title: String, val isTitleSupportRtl: Boolean = true, val titleColor: Int? = null, val tag: Any? = null)
}
