/*
 * Shows a welcome screen: a pager of onboarding slides that moves on by itself at a fixed
 * interval, plus two buttons that report an analytics event and hand navigation to an injected
 * coordinator. onCreate injects the fields from a Dagger component kept in the fragment's
 * ViewModelStore. onViewCreated wires the pager, the dot indicator and the click handlers, then
 * arms the auto-advance timer. Each page selection, whether swiped or automatic, moves the active
 * dot and rearms the timer. In right-to-left layouts the adapter reverses its slide arrays and the
 * pager starts at the last index, so the first slide still shows first.
 */
package com.ixbevex.auth.ui.guest

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackGetStartedSelectedEvent
import com.ixbevex.analytics.events.trackSkipAuthenticationSelected
import com.ixbevex.analytics.events.trackWelcomeShownEvent
import com.ixbevex.auth.R
import com.ixbevex.auth.databinding.FragmentGuestContentBinding
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import javax.inject.Inject
import timber.log.Timber

class GuestFragment :
    BaseFragment(),
    ViewPager.OnPageChangeListener {

    companion object {

        /**
         * Delay handed to every ActionDelayer. Because the timer is rebuilt on each page change, a
         * slide stays up this long after the most recent change.
         */
        private const val SLIDE_INTERVAL = 5000L

        fun create() = GuestFragment()
    }

    override val layoutRes = R.layout.fragment_guest_content

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<GuestFeature.Action>

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    // The component lives in the fragment's ViewModelStore so it survives configuration changes
    private val component: GuestFeature.Component by createViewModelLazy(
        GuestFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerGuestFeature_Component.factory().create(findDependencies()) as VM
            }
        }
    )
    /**
     * Replaced on every page change, and the old one is released first, so only the newest
     * countdown can fire.
     */
    private var actionDelayer: ActionDelayer? = null

    private val binding by viewBindings {
        FragmentGuestContentBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before later
        // lifecycle code reads them. Reading component here creates it through findDependencies,
        // which throws if neither the parent fragment nor the activity supplies
        // GuestFeature.Dependencies.
        component.inject(this)
        super.onCreate(savedInstanceState)
        Analytics.trackWelcomeShownEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the RTL flag so it can reverse its slide order to match the start index
        // chosen below.
        val adapter = GuestPageAdapter(requireContext(), uiLocalizator.isRtl())
        binding.apply {
            guestPager.adapter = adapter
            guestPager.addOnPageChangeListener(this@GuestFragment)
            // With four slides in RTL this selects index 3, which after the adapter's reversal
            // holds the first slide; the indicator is moved to dot 3 to match.
            if (uiLocalizator.isRtl()) {
                guestPager.currentItem = adapter.count - 1
            }
            guestPagerIndicatorView.countOfDots = adapter.count
            if (uiLocalizator.isRtl()) {
                guestPagerIndicatorView.activeDotIndex = (adapter.count - 1)
            }
            guestGetStartedButton.setThrottledClickListener {
                Analytics.trackGetStartedSelectedEvent()
                coordinator.execute(GuestFeature.Action.OpenAuth())
            }
            guestSkipForNowTextView.setThrottledClickListener {
                Analytics.trackSkipAuthenticationSelected()
                coordinator.execute(GuestFeature.Action.OpenAsGuest())
            }
        }
        // Armed only after the adapter and listener are in place, because the delayed action reads
        // the pager's adapter and current item.
        createDelayedAction()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the timer keeps it from moving a pager whose view is gone, and removing the
        // listener stops page callbacks into this fragment.
        actionDelayer?.release()
        binding.guestPager.removeOnPageChangeListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        coordinator.execute(GuestFeature.Action.Exit())
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * Runs for swipes and timer moves alike. Rebuilding the timer here means a manual swipe
     * restarts the countdown instead of letting the old one cut the slide short.
     */
    override fun onPageSelected(position: Int) {
        binding.guestPagerIndicatorView.activeDotIndex = position
        createDelayedAction()
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    // Dependencies come from the parent fragment's component, falling back to the activity's
    private fun findDependencies(): GuestFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? GuestFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? GuestFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    private fun createDelayedAction() {
        actionDelayer?.release()
        // Tied to requireView(), so this must only run while the fragment has a view, which holds
        // for both callers.
        actionDelayer = ActionDelayer(requireView(), SLIDE_INTERVAL)
        actionDelayer?.set {
            binding.apply {
                // Without an adapter count is 0; the LTR branch then still steps forward, and the
                // pager gets no pages to show.
                val count = guestPager.adapter?.count ?: 0
                // Wraps at the end of the slides. With 4 pages: 0→1→2→3→0. In RTL the pages are
                // reversed and the pager starts at index 3, so it runs 3→2→1→0→3.
                guestPager.currentItem = if (uiLocalizator.isRtl()) {
                    if (guestPager.currentItem == 0) count - 1 else guestPager.currentItem - 1
                } else {
                    if (guestPager.currentItem == count - 1) 0 else guestPager.currentItem + 1
                }
            }
        }
    }

    /**
     * Builds each page from three parallel arrays indexed by position, so slide order is set
     * entirely by those arrays.
     */
    private class GuestPageAdapter(
        context: Context,
        isRtl: Boolean
    ) : PagerAdapter() {

        /**
         * Reversed in RTL, so index 0 holds the last slide and index 3 the first, matching the
         * pager's RTL start index.
         */
        private val imageIds =
                intArrayOf(
                        R.drawable.bg_onboarding_1,
                        R.drawable.bg_onboardign_2,
                        R.drawable.bg_onboardign_3,
                        R.drawable.bg_onboardign_4
                   )
            .apply {
                if (isRtl) reverse()
            }

        private val titleIds =
                intArrayOf(
                    com.ixbevex.coreui.R.string.auth_welcome_first_title,
                    com.ixbevex.coreui.R.string.auth_welcome_second_title,
                    com.ixbevex.coreui.R.string.auth_welcome_third_title,
                    com.ixbevex.coreui.R.string.auth_welcome_forth_title,
                ).apply {
                    if (isRtl) reverse()
                }

        private val subTitleIds =
                intArrayOf(
                    com.ixbevex.coreui.R.string.auth_onboarding_first_slide_text,
                    com.ixbevex.coreui.R.string.auth_onboarding_second_slide_text,
                    com.ixbevex.coreui.R.string.auth_onboarding_third_slide_text,
                    com.ixbevex.coreui.R.string.auth_onboarding_forth_slide_text,
                ).apply {
                    if (isRtl) reverse()
                }

        private val layoutInflater = LayoutInflater.from(context)

        /**
         * The page count comes from titleIds alone, so imageIds and subTitleIds must be the same
         * length or instantiateItem indexes past their end.
         */
        override fun getCount() = titleIds.size

        /**
         * The page view is inflated without a parent, added to the container by hand, and returned
         * as the page's key object; isViewFromObject matches it by identity and destroyItem
         * removes it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
                layoutInflater.inflate(R.layout.view_guest_content, null).also { contentView ->
            container.addView(contentView)
            // If decoding the background image runs out of memory, the error is logged and the
            // page still gets its title and subtitle, just without the image.
            try {
                contentView.findViewById<ImageView>(R.id.imageViewBackground)
                    .setImageResource(imageIds[position])
            } catch (outOfMemory: OutOfMemoryError) {
                Timber.e(outOfMemory)
            }
            contentView.findViewById<TextView>(R.id.viewGuestInfoTitle)
                .let { titleView ->
                    titleView.text = titleView.context.getString(titleIds[position])
                }
            contentView.findViewById<TextView>(R.id.viewGuestInfoSubTitle)
                .let { subTitleView ->
                    subTitleView.text = subTitleView.context.getString(subTitleIds[position])
                }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is the view that instantiateItem returned, so the cast always holds for pages
            // made by this adapter.
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any) = view === obj
    }
}
