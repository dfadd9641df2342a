/*
 * Bottom sheet that lists actions as tappable rows under an optional title and reports which
 * action was tapped. The constructor builds a vertical layout with the rounded background. It adds
 * the title first when one is given, then one inflated row per action in list order, and sets the
 * result as the content. Each row click calls actionClick with that row's Action and then closes
 * the dialog.
 */
package com.ixbevex.coreui.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ItemBottomSheetDialogBinding
import com.ixbevex.coreui.databinding.TitleBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActionsBottomSheetDialog(
    context: Context,
    actions: List<Action>,
    actionsTitle: String? = null,
    actionClick: (Action) -> Unit
) : BottomSheetDialog(context, R.style.Theme_ToYou_BottomSheet) {

    /**
     * Inflated only when a title is given, because the lazy value is read only in that branch.
     */
    private val titleBinding by lazy {
        TitleBottomSheetDialogBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.bkg_round_corners_bottom_sheet_dialog)
        }
        if (actionsTitle != null) {
            titleBinding.titleTextView.text = actionsTitle
            root.addView(titleBinding.root)
        }

        actions.forEach { action ->
            root.addView(
                ItemBottomSheetDialogBinding.inflate(
                    LayoutInflater.from(context)
                ).apply {
                    iconImageView.setImageDrawable(action.icon)
                    // Rows keep the layout's text direction by default; LTR is forced only when
                    // the title should not follow RTL.
                    if (!action.isTitleSupportRtl) {
                        titleTextView.textDirection = View.TEXT_DIRECTION_LTR
                    }
                    titleTextView.text = action.title
                    // A null titleColor leaves the text color from the row layout.
                    action.titleColor?.let { color ->
                        titleTextView.setTextColor(color)
                    }
                    this.root.setOnClickListener {
                        actionClick(action)
                        dismiss()
                    }
                }.root
            )
        }
        setContentView(root)
    }

    /**
     * The dialog never reads tag; it reaches the caller inside the Action passed to actionClick.
     */
    data class Action(
        val icon: Drawable?,
        val title: String,
        val isTitleSupportRtl: Boolean = true,
        @ColorInt val titleColor: Int? = null,
        val tag: Any? = null
    )
}
