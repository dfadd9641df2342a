/*
 * Builds a list adapter delegate that shows each MoreOptionItem as one text row for the current
 * language. Binding looks up the item's option by language; rows without an entry are hidden, and
 * the others get an optional tinted start icon, the title and a debounced click that reports the
 * item type and URL.
 */
package ui.locale

import com.ixbevex.coreui.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding11.TextItemBinding
import app.card.getTintedDrawable
import app.card.setDebouncedClickListener
import com.ixbevex.core.model.data.locale.LocaleManager
import app.share.SelectedExternalMoreOption
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.profile.MoreOptionItem

object LocaleOptionDelegates {

    fun createOptionDelegate(
        localeManager: LocaleManager,
        onOptionClickListener: (SelectedExternalMoreOption) -> Unit,
    ) = adapterDelegateViewBinding<MoreOptionItem, Any, TextItemBinding>(
        ::inflateBinding,
    ) {
        bindDelegate(localeManager, onOptionClickListener)
    }

    private fun inflateBinding(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): TextItemBinding = TextItemBinding.inflate(layoutInflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<MoreOptionItem, TextItemBinding>.bindDelegate(
        localeManager: LocaleManager,
        onOptionClickListener: (SelectedExternalMoreOption) -> Unit,
    ) {
        bind {
            val titledUrl = item.option.get(localeManager.language)
            // Both views are hidden here and shown again at the end of binding because recycled
            // rows may still carry the previous item's visibility.
            if (titledUrl == null) {
                binding.root.isVisible = false
                binding.moreExternalOptionTextView.isVisible = false
                return@bind
            }
            // The icon is passed to getTintedDrawable as an Int with the icon_tint color; with no
            // icon, the null drawable clears any start drawable left from earlier binding.
            val drawable = item.icon?.run {
                getTintedDrawable(context, this.toInt(), R.color.icon_tint)
            }
            with(binding) {
                with(moreExternalOptionTextView) {
                    this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    this.text = titledUrl.title
                }
                root.setDebouncedClickListener {
                    onOptionClickListener(SelectedExternalMoreOption(item.type, titledUrl.url))
                }
                root.isVisible = true
                moreExternalOptionTextView.isVisible = true
            }
        }
    }
}
