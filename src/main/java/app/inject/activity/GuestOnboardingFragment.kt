/*
 * Shows a four-page guest onboarding pager with an image, title and subtitle per page, a dot
 * indicator, and get-started and skip buttons. In onCreate the view model is built from
 * dependencies found on the parent fragment or activity, and it injects coordinator and
 * uiLocalizator. onViewCreated wires the adapter and page listener and starts auto-scroll: each
 * page selection moves the indicator and restarts the 5000 ms ViewDebouncer that calls
 * advancePage. Button clicks log an analytics event and then send a GuestAction to the
 * coordinator, as does back press without the event. When uiLocalizator.isEnabled() is true, the
 * page arrays are reversed and the pager starts on, and steps toward, the other end.
 */
package app.inject.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import analytics5.AnalyticsManager
import app.analytics.events.skipAuthenticationSelected
import app.analytics.events.trackAuthWelcomeShown
import app.analytics.events.trackGetStartedSelected
import analytics2.ValueSource
import app.auth.navigation.ResourceIdsSetOne
import app.auth.navigation.ResourceIdsSetThree
import app.auth.navigation.ResourceIdsSetTwo
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.core.args.ViewDebouncer
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.inject.activity.GuestFragmentFactory.GuestAction
import app.inject.activity.GuestFragmentFactory.GuestOnboardingDependencies
import app.inject.activity.GuestFragmentFactory.GuestOnboardingViewModel
import com.ixbevex.stompclient.utils.Logger
import app.resources.ResourceIds
import ui.BaseFragment
import app.ui.DateFormatter
import com.ixbevex.auth.databinding.FragmentGuestContentBinding
import javax.inject.Inject

class GuestOnboardingFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    companion object {
        fun create() : GuestOnboardingFragment = GuestOnboardingFragment()

        /**
         * Called lazily by the viewModels delegate on its first read, which happens in onCreate,
         * so both lookups run before any injected field is used.
         */
        private fun createViewModel(fragment: GuestOnboardingFragment) : GuestOnboardingViewModel {
            val injectFactory = ActivityInjectorFactory.factory()
            val component = createComponent(fragment)
            return injectFactory.create(component)
        }

        // The parent fragment's component is preferred; the activity's is the fallback.
        private fun createComponent(fragment: GuestOnboardingFragment) : GuestOnboardingDependencies {
            // A provide() result that is not GuestOnboardingDependencies counts as missing, so a
            // parent fragment that provides some other type falls through to the activity.
            val parentComponent = (fragment.parentFragment as? ValueSource<*>)?.provide() as? GuestOnboardingDependencies
                ?: (fragment.activity as? ValueSource<*>)?.provide() as? GuestOnboardingDependencies

            // Throwing here makes onCreate fail, because the view model is first read there.
            return parentComponent
                ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")
        }

        /**
         * requireView throws if the fragment has no view, so the binding can only be built between
         * onCreateView and onDestroyView.
         */
        private fun createBinding(fragment: GuestOnboardingFragment) : FragmentGuestContentBinding {
            val view = fragment.requireView()
            return FragmentGuestContentBinding.bind(view)
        }

        /**
         * Setting currentItem to a new page reports it to onPageSelected, which restarts the
         * timer, so each advance schedules the next.
         */
        private fun advancePage(fragment: GuestOnboardingFragment) {
            with(fragment) {
                // Wraps from the last page back to the first: with four pages, page 3 goes to 0
                // and others advance by one. With no adapter the comparison is false and the page
                // just increments. When the pages are reversed the order runs backwards, page 0
                // going to the last page.
                if (uiLocalizator.isEnabled()) {
                    when (binding.viewPager.currentItem == 0) {
                        // With no adapter the fallback count of 1 gives index 0, so the pager
                        // stays on page 0.
                        true -> binding.viewPager.currentItem = (binding.viewPager.adapter?.count ?: 1) - 1
                        else -> binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                    }
                } else when (binding.viewPager.currentItem == (binding.viewPager.adapter)?.count?.minus(1)) {
                    true -> binding.viewPager.currentItem = 0
                    else -> binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }
            }
        }

        /**
         * The analytics event is sent before the action so it is recorded even if the coordinator
         * navigates away.
         */
        private fun onSkipClicked(fragment: GuestOnboardingFragment, view: View) {
            AnalyticsManager.skipAuthenticationSelected()

            fragment.coordinator.execute(GuestAction.GuestSkipAction())
        }

        private fun onGetStartedClicked(fragment: GuestOnboardingFragment, view: View) {
            AnalyticsManager.trackGetStartedSelected()

            fragment.coordinator.execute(GuestAction.GuestGetStartedAction())
        }
    }

    override val layoutRes = ResourceIdsSetThree.fragmentGuestContent

    /**
     * Set by viewModel.inject in onCreate; reading it earlier throws because the property is
     * lateinit.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<GuestAction>

    /**
     * The factory lambda runs only when no view model is stored for this fragment yet.
     */
    private val viewModel: GuestOnboardingViewModel by viewModels {
        viewModelFactoryOf { createViewModel(this) }
    }

    private val binding: FragmentGuestContentBinding by viewBoundValue {
        createBinding(this)
    }

    @Inject
    lateinit var uiLocalizator: DateFormatter

    /**
     * Null until the first startAutoScroll; each restart replaces it, so at most one timer is
     * referenced.
     */
    private var autoScrollTimer: ViewDebouncer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and the analytics call, so both lateinit fields are
        // set before anything else in onCreate can read them.
        viewModel.inject(this)

        super.onCreate(savedInstanceState)

        AnalyticsManager.trackAuthWelcomeShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // The same flag is read again below, so the adapter's order and the starting page always
        // match.
        val adapter = GuestPagerAdapter(context, uiLocalizator.isEnabled())

        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(this)

        if (uiLocalizator.isEnabled()) {
            // With four pages this starts on index 3, which holds the first entry of each
            // unreversed array.
            binding.viewPager.currentItem = adapter.count - 1
        }

        binding.pageIndicator.countOfDots = adapter.count

        if (uiLocalizator.isEnabled()) {
            // Set after countOfDots so the last dot is active once the dot count is known.
            binding.pageIndicator.activeDotIndex = adapter.count - 1
        }

        // Both handlers live in the companion, so the fragment is passed explicitly.
        binding.guestGetStartedButton.setDebouncedClickListener { onGetStartedClicked(this, it) }
        binding.guestSkipForNowTextView.setDebouncedClickListener { onSkipClicked(this, it) }

        startAutoScroll()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling here keeps a pending advancePage from reaching the pager after its view is
        // gone.
        autoScrollTimer?.cancel()
        binding.viewPager.removeOnPageChangeListener(this)
    }

    private fun startAutoScroll() {
        // Cancelling the old timer first means a manual swipe restarts the countdown instead of
        // adding a second one.
        autoScrollTimer?.cancel()

        val timeoutMillis = 5000
        // requireView is safe here only because this runs from onViewCreated and from
        // onPageSelected while the pager is attached.
        autoScrollTimer = ViewDebouncer(requireView(), timeoutMillis.toLong())
        autoScrollTimer?.post {
            advancePage(this@GuestOnboardingFragment)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed runs before the back action is sent to the coordinator.
        coordinator.execute(GuestAction.GuestBackAction())
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ignore scrolling
    }

    override fun onPageSelected(position: Int) {
        // The position indexes the dots directly, so in reversed order the starting page 3 of 4
        // lights the last dot.
        binding.pageIndicator.activeDotIndex = position

        startAutoScroll()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // ignore scrolling
    }

    /**
     * Three parallel arrays are indexed by position, and one flag reverses all of them so entries
     * stay paired. Unreversed, position 0 shows fourthId with firstTitle and firstSubtitle;
     * reversed, it shows thirdId with secondTitle and secondSubtitle.
     */
    private class GuestPagerAdapter(context: Context, isEnabled: Boolean) : PagerAdapter() {
        private val imageIds: IntArray = intArrayOf(
            ResourceIdsSetOne.fourthId,
            ResourceIdsSetOne.firstId,
            ResourceIdsSetOne.secondId,
            ResourceIdsSetOne.thirdId
        ).also {
            if (isEnabled) {
                // reverse works in place on the new array, so the property holds the reversed
                // order.
                it.reverse()
            }
        }

        private val titleIds: IntArray = intArrayOf(
            ResourceIds.firstTitle,
            ResourceIds.thirdTitle,
            ResourceIds.fourthTitle,
            ResourceIds.secondTitle
        ).also {
            if (isEnabled) {
                it.reverse()
            }
        }

        private val subtitleIds: IntArray = intArrayOf(
            ResourceIds.firstSubtitle,
            ResourceIds.thirdSubtitle,
            ResourceIds.fourthSubtitle,
            ResourceIds.secondSubtitle
        ).also {
            if (isEnabled) {
                it.reverse()
            }
        }

        private val inflater = LayoutInflater.from(context)

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            // The count comes from titleIds alone, so imageIds and subtitleIds must have at least
            // as many entries or instantiateItem indexes past their end.
            return titleIds.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated without a parent, so the layout's root parameters are not applied, and
            // addView then uses the container's defaults.
            val root = inflater.inflate(ResourceIdsSetThree.guestPageItem, null)

            container.addView(root)

            // An OutOfMemoryError while loading the image is logged, and the page still gets its
            // title and subtitle with no image.
            try {
                val image: ImageView = root.findViewById(ResourceIdsSetTwo.pageImage)
                image.setImageResource(imageIds[position])
            } catch (e : OutOfMemoryError) {
                Logger.e(e)
            }

            val title: TextView = root.findViewById(ResourceIdsSetTwo.pageTitle)
            title.setText(titleIds[position])

            val subtitle: TextView = root.findViewById(ResourceIdsSetTwo.pageSubtitle)
            subtitle.setText(subtitleIds[position])

            return root
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // An identity check works because instantiateItem returns the page view itself as its
            // key object.
            return view === obj
        }

    }
}
