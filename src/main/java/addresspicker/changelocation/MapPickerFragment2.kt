/*
 * Hosts a nested navigation container whose only screen is the map picker, and turns the picker's
 * actions into calls on an outer coordinator. The view model is built from a component found on
 * the parent fragment or the activity, and it also serves as the navigation host. Actions arrive
 * through onCommand and pass to handleEvent. They either leave this container or forward the
 * chosen coordinates and zoom to the coordinator, while leaving the root screen sends a default
 * action instead.
 */
package addresspicker.changelocation

import addresspicker.AddressInfoLayouts
import addresspicker.MapPickerScreens
import addresspicker.MapPickerScreens.MapPickerAction
import addresspicker.OrderComponentFactory
import addresspicker.SimpleMapPickerScreens.SimpleMapPickerAction
import addresspicker.SimpleMapPickerScreens.SimpleMapPickerBase
import addresspicker.SimpleMapPickerScreens.SimpleMapPickerComponent
import addresspicker.ThemeIds
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics2.ValueSource
import analytics5.AnalyticsManager
import app.analytics.events.AddressAnalytics
import app.ui.NavContainerFragment
import app.callback2.MapConfig
import app.core.args.arg
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.resources.ResourceIds
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf

class MapPickerFragment2 : NavContainerFragment() {
    override val initialScreen: String
        get() = MAP_PICKER_FRAGMENT
    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    override fun provide(): Any = ciceroneHost

    override val layoutRes: Int
        get() = AddressInfoLayouts.fragment_map_picker_container

    /**
     * Read from the fragment arguments under KEY_ARG_IS_FROM_CHAT, which newInstance fills. It
     * picks the analytics event on save and is passed on to the picker screen.
     */
    private val isFromChat by arg<Boolean>(KEY_ARG_IS_FROM_CHAT)

    /**
     * Created on first access through the factory, which calls createComponent. That first access
     * happens in onCreate, so a parent component must be available by then.
     */
    private val viewModel: SimpleMapPickerBase by viewModels {
        viewModelFactoryOf {
            createComponent()
        }
    }
    /**
     * Must be assigned from outside before a save action or a root screen exit arrives, because
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching viewModel here builds it and attaches this fragment before the base class's
        // onCreate runs.
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
    }

    private fun createComponent(): SimpleMapPickerBase {
        // The parent fragment's component is preferred; the activity's one is the fallback
        val parentComponent = (parentFragment as? ValueSource)?.component as? SimpleMapPickerComponent
            ?: (activity as? ValueSource)?.component as? SimpleMapPickerComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        // The resolved component becomes the parent of the new one. If neither the parent fragment
        // nor the activity offers a SimpleMapPickerComponent, creation fails with an exception
        // before this line.
        return OrderComponentFactory.factory().create(parentComponent)
    }

    private fun handleEvent(event: MapPickerAction) {
        when (event) {
            is MapPickerAction.DefaultAction -> {
                router.exit()
            }

            is MapPickerAction.SaveLocationAction -> {
                // The chat flow logs a share event and any other flow logs a select event. Both
                // then forward the same action.
                if (isFromChat) {
                    AddressAnalytics.logShareLocationTapped(AnalyticsManager)
                } else {
                    AddressAnalytics.logSelectLocationTapped(AnalyticsManager)
                }
                // Only the coordinates and zoom leave this container, and the rest of the delivery
                // location is dropped.
                coordinator.execute(
                    SimpleMapPickerAction.SimpleLocationSelectedAction(
                        event.deliveryLocation.address.coordinates,
                        event.zoom
                    )
                )
            }

            is MapPickerAction.ClearAction -> {
                //ignore
            }
        }
    }

    override fun onRootScreenExit() {
        coordinator.execute(SimpleMapPickerAction.SimpleDefaultAction())
    }

    /**
     * Only MAP_PICKER_FRAGMENT yields a fragment, and any other key returns null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        val fragment = when (screenKey) {
            MAP_PICKER_FRAGMENT -> {
                // Builds a non-modal picker with search and the confirm dialog turned off, using
                // the default zoom and the chat flag from the arguments.
                MapPickerScreens.createMapPickerFragment(
                    MapPickerScreens.MapPickerUiParams(
                        titleText = ResourceIds.location_picker_text,
                        descriptionText = ResourceIds.location_picker_text,
                        defaultZoom = MapConfig.ZoomLevel.DEFAULT,
                        themeResId = ThemeIds.resId,
                        showSearch = false,
                        isFromChat = isFromChat,
                        showConfirmDialog = false,
                    ),
                    isModal = false,
                )
            }

            else -> null
        }
        return fragment
    }

    override fun onCommand(action: ProductListView) {
        // Commands that are not a MapPickerAction fall through and are ignored.
        when (action) {
            is MapPickerAction -> {
                handleEvent(action)
            }
        }
    }

    companion object {
        private const val KEY_ARG_IS_FROM_CHAT = "arg_is_from_chat"
        private const val MAP_PICKER_FRAGMENT = "screen_map_picker"

        fun newInstance(isFromChat: Boolean): MapPickerFragment2 {
            // Keeping the flag in the arguments bundle lets the arg delegate read it again after
            // the fragment is recreated.
            val args = bundleOf(KEY_ARG_IS_FROM_CHAT to isFromChat)
            val fragment = MapPickerFragment2()
            fragment.arguments = args
            return fragment
        }
    }
}
