package com.ixbevex.courier.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.courier.databinding.ItemCustomItemBinding
import com.ixbevex.courier.databinding.ViewCustomItemListBinding
import com.ixbevex.courier.entity.product.CustomProduct

/**
 * The checkout's custom items, one card a page (view_custom_item_list, item_custom_item): the
 * first picture, the name and the number of pictures; the dots show the page.
 */
class CustomItemListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCustomItemListBinding

    private val pageAdapter = PageAdapter()

    init {
        orientation = VERTICAL
        binding = ViewCustomItemListBinding.inflate(LayoutInflater.from(context), this)
        binding.customItemsViewPager.adapter = pageAdapter
        binding.customItemsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.customItemsPageIndicator.activeDotIndex = position
            }
        })
    }

    fun setData(uiLocalizator: UiLocalizator, products: List<CustomProduct>) {
        pageAdapter.uiLocalizator = uiLocalizator
        pageAdapter.products = products
        pageAdapter.notifyDataSetChanged()
        // A single item needs no dots.
        binding.customItemsPageIndicator.isVisible = products.size > 1
        binding.customItemsPageIndicator.countOfDots = products.size
        binding.customItemsPageIndicator.activeDotIndex = binding.customItemsViewPager.currentItem
    }

    private class PageAdapter : RecyclerView.Adapter<PageAdapter.Holder>() {

        var products: List<CustomProduct> = emptyList()

        var uiLocalizator: UiLocalizator? = null

        override fun getItemCount(): Int = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemBinding = ItemCustomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // ViewPager2 requires pages that fill it.
            itemBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return Holder(itemBinding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            with(holder.binding) {
                customItemNameTextView.text = product.name
                val count = product.mediaItems.size
                customItemPhotoCountTextView.isVisible = count > 0
                customItemPhotoCountTextView.text = uiLocalizator?.formatNumber(count) ?: count.toString()
                val firstMedia = product.mediaItems.firstOrNull()
                customItemImageView.isVisible = firstMedia != null
                firstMedia?.let {
                    Glide.with(customItemImageView)
                        .load(it.mediaItem.fileUrl)
                        .into(customItemImageView)
                }
            }
        }

        class Holder(val binding: ItemCustomItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
