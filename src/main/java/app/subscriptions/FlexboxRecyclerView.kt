/*
 * Sets up a RecyclerView with a flexbox layout manager and an item decoration whose divider is a
 * tinted drawable from the flow drawable id.
 */
package app.subscriptions

import androidx.recyclerview.widget.RecyclerView
import app.card.getTintedDrawable
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import subscriptions.flow.FlowDrawables

fun RecyclerView.setupFlexboxLayout() {

	layoutManager = FlexboxLayoutManager(context).apply {
		l0(0)
	}

	addItemDecoration(FlexboxItemDecoration(context).apply {
		setDrawable(context.getTintedDrawable(FlowDrawables.dividerDrawableId))
	})
}
