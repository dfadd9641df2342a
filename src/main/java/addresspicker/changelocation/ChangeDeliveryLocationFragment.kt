package addresspicker.changelocation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics5.AnalyticsManager
import app.analytics.events.AddressAnalytics
import app.card.initFullScreen
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.resources.AddressPickerDrawables
import app.resources.AddressPickerStrings
import app.ui.NavContainerFragment
import addresses.AddressListItem
import addresspicker.AddToFavoriteFeature
import addresspicker.AddToFavoriteFeature.AddressPickerUiParams
import addresspicker.ChangeLocationFragments.ChangeLocationResult
import addresspicker.AddressInfoLayouts
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import addresspicker.DaggerChangeLocationComponent
import com.ixbevex.addresspicker.MapPickerFeature
import addresspicker.MapPickerScreens.MapPickerAction
import addresspicker.MapPickerFeature.MapPickerUiParams
import com.ixbevex.addresspicker.presentation.deliveryaddress.ChangeDeliveryLocationFlowPresenter
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import map.MapConfig
import moxy.ktx.moxyPresenter
import presentation.startscreen.StartScreenView
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty

/**
 * Фрагмент для изменения местоположения доставки.
 *
 * @property coordinator Координатор, которому передаются результаты фичи.
 */
class ChangeDeliveryLocationFragment : NavContainerFragment(), StartScreenView {

    /**
     * @property isReady Значение, возвращаемое из [useBackStack].
     */
    private var isReady: Boolean = false
    /**
     * Координатор, которому передаются результаты фичи.
     */
    lateinit var coordinator: FeatureCoordinator<ProductListView>
    /**
     * @property isActive Флаг, переданный в [showStartScreen].
     * Определяет показ информационного блока и кнопки выбора на экране карты.
     */
    private var isActive: Boolean = false

    /**
     * Идентификатор ресурса макета для фрагмента изменения местоположения доставки.
     */
    override val layoutRes: Int = AddressInfoLayouts.changeDeliveryLocation

    /**
     * Возвращает аргументы для изменения местоположения доставки.
     *
     * Делегирует получение аргументов.
     *
     * @return Аргументы изменения местоположения.
     */
    private val args: ChangeDeliveryLocationFeature.Args by ArgsDelegate

    /**
     * Инициализирует фрагмент и присоединяет его к ViewModel.
     *
     * @param savedInstanceState Сохраненное состояние фрагмента.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate so the feature component exists before the base class
        // restores state. This first access to viewModel also builds the component, which reads
        // args, so arguments must already be set, as newInstance does.
        viewModel.attachFeature(this)
        super.onCreate(savedInstanceState)
        initFullScreen()
    }

    /**
     * @property viewModel ViewModel с компонентом фичи изменения местоположения доставки.
     *
     * Инициализируется с использованием [viewModels].
     * Создается через [viewModelFactoryOf].
     */
    private val viewModel: ChangeDeliveryLocationFeature.ChangeLocationPresenter by viewModels {
        // Dependencies come from the parent fragment first, then the activity. If neither gives
        // ChangeDeliveryLocationFeature.Dependencies, the factory throws and names this fragment
        // class.
        viewModelFactoryOf {
            // Зависимости берутся у родительского фрагмента, иначе у активности
            DaggerChangeLocationComponent.factory().create(
                args.mode,
                (parentFragment as? ComponentProvider)?.component as? ChangeDeliveryLocationFeature.Dependencies
                    ?: (activity as? ComponentProvider)?.component as? ChangeDeliveryLocationFeature.Dependencies
                    ?: throw Exception(
                        "ParentComponent not provided for " + this@ChangeDeliveryLocationFragment.javaClass.name
                    )
            )
        }
    }

    /**
     * @property presenter Презентер для управления логикой изменения местоположения доставки.
     *
     * Экземпляр [ChangeDeliveryLocationFlowPresenter] создается через [moxyPresenter] из компонента [viewModel].
     */
    private val presenter by moxyPresenter {
        // Built from the component held in viewModel, so the presenter follows that component's
        // lifetime rather than the view's.
        viewModel.presenter()
    }

    /**
     * Обрабатывает результаты экрана добавления в избранное.
     *
     * @param action Результат экрана добавления в избранное.
     */
    private fun handleLocationAction(action: ChangeLocationResult) {
        when (action) {
            is ChangeLocationResult.LocationPicked -> {
                // A location picked on the favorite screen is selected with false for the second
                // argument, unlike the map path, which passes centerOnLocation.
                presenter.selectLocation(
                    action.deliveryLocation,
                    false
                )
            }

            is ChangeLocationResult.LocationCancelled -> {
                // Cancelling the favorite screen only leaves it and returns to the previous
                // screen; the flow itself is not closed.
                router.exit()
            }
        }
    }

    /**
     * Обрабатывает действия, связанные с выбором местоположения.
     *
     * @param action Действие, связанное с выбором местоположения.
     */
    private fun handleSelectAction(action: MapPickerAction) {
        when (action) {
            is MapPickerAction.DefaultAction -> {
                router.exit()
            }

            is MapPickerAction.SaveLocationAction -> {
                // An animated save opens the add-to-favorite screen with the picked place. Any
                // other save selects the location at once, and only that path logs the analytics
                // event.
                if (action.isAnimated) {
                    router.navigateTo(
                        "screen_add_to_favorite",
                        action.deliveryLocation.addressPlace
                    )
                } else {
                    // Logged before selectLocation, so the tap is recorded even if selection then
                    // changes screens.
                    AddressAnalytics.logSelectLocationTapped(AnalyticsManager)
                    presenter.selectLocation(
                        action.deliveryLocation,
                        action.centerOnLocation
                    )
                }
            }

            is MapPickerAction.ButtonClicked -> {
                // Closing the whole feature goes through the coordinator, not the router, so the
                // host decides what happens next.
                coordinator.execute(
                    ChangeDeliveryLocationFeature.Output.Closed()
                )
            }
        }
    }

    /**
     * Запоминает переданный флаг и открывает начальный экран.
     *
     * @param isActive Показывать ли информационный блок и кнопку выбора на экране карты.
     */
    override fun showStartScreen(isActive: Boolean) {
        // Must be stored before openInitialScreen, because createFragment reads isActive when it
        // builds the map screen.
        this.isActive = isActive
        openInitialScreen()
    }

    /**
     * Создает фрагмент на основе переданного ключа и данных.
     *
     * Поддерживает создание экранов добавления в избранное и выбора местоположения на карте.
     *
     * @param key Ключ для определения создаваемого фрагмента.
     * @param data Данные, необходимые для создания фрагмента.
     * @return Созданный фрагмент или `null`, если ключ не распознан.
     */
    override fun createFragment(key: String?, data: Any?): Fragment? {
        // Unknown keys return null, leaving the base container to handle the missing screen.
        return when(key) {
            "screen_add_to_favorite" -> {
                // The cast is unchecked. Data must be the AddressPlace passed by
                // handleSelectAction, otherwise this throws ClassCastException.
                AddToFavoriteFeature.createFragment(
                    addressPlace = data as AddressPlace,
                    params = AddressPickerUiParams(
                        mapConfig = MapConfig.Default,
                        centralPin = AddressPickerDrawables.centralPin,
                        title = AddressPickerStrings.title,
                    ),
                    isAddToFavorite = true
                )
            }

            "screen_select_location" -> {
                // The safe cast lets the map open with no address when data is null or of another
                // type.
                MapPickerFeature.createMapPickerFragment(
                    params = MapPickerUiParams(
                        fabAddImg = AddressPickerStrings.fabAdd,
                        title = AddressPickerStrings.title,
                        mapConfig = MapConfig.Default,
                        centralPin = AddressPickerDrawables.centralPin,
                        showInfoLayout = isActive,
                        showSelectButton = isActive,
                        showCitiesPin = args.isShowCitiesButton
                    ),
                    address = data as? AddressListItem.Address,
                    isShowInitLocationOnStart = true
                )
            }

            else -> null
        }
    }

    /**
     * Передает полученную команду соответствующему обработчику.
     *
     * @param action Полученная команда.
     */
    override fun onCommand(action: ProductListView) {
        // Commands that are neither favorite-screen results nor map actions are dropped on
        // purpose.
        when(action) {
            is ChangeLocationResult -> handleLocationAction(action)
            is MapPickerAction -> handleSelectAction(action)
            else -> { /* NOP - Ignored */ }
        }
    }

    /**
     * Предоставляет компонент фичи дочерним экранам.
     *
     * @return Значение [ciceroneHost].
     */
    override fun provide() = ciceroneHost

    /**
     * Возвращает компонент фичи, хранящийся в [viewModel].
     */
    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    /**
     * Возвращает данные роутера из аргументов фрагмента.
     */
    override val routerData: Any
        get() = args.mode.router

    /**
     * Возвращает ключ начального экрана — экрана выбора местоположения.
     */
    override val initialScreen: String
        get() = "screen_select_location"

    /**
     * Возвращает, используется ли стек возврата для навигации.
     */
    override val isUseBackStack: Boolean
        get() = isReady

    /**
     * Вызывается при выходе с корневого экрана и передает событие презентеру.
     */
    override fun onRootScreenExit() {
        // Leaving the root screen is reported to the presenter instead of popping the fragment
        // here.
        presenter.close()
    }

    companion object {

        /**
         * Создает новый экземпляр фрагмента `ChangeDeliveryLocationFragment`.
         *
         * Устанавливает аргументы, переданные через параметр `args`.
         *
         * @param args Аргументы, используемые при создании фрагмента.
         * @return Новый экземпляр `ChangeDeliveryLocationFragment`.
         */
        fun newInstance(args: ChangeDeliveryLocationFeature.Args) = ChangeDeliveryLocationFragment().apply {
            // The key must match the one ArgsDelegate reads: the qualified class name of Args.
            arguments = Bundle(1).apply {
                putParcelable(ChangeDeliveryLocationFeature.Args::class.qualifiedName, args)
            }
        }
    }

    /**
     * Делегат для получения аргументов.
     *
     * Читает аргументы фрагмента из [Fragment.requireArguments].
     */
    private object ArgsDelegate : ReadOnlyProperty<Fragment, ChangeDeliveryLocationFeature.Args> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): ChangeDeliveryLocationFeature.Args {
            // Both non-null assertions throw if the fragment was not created through newInstance
            // or the Args entry is missing.
            return BundleCompat.getParcelable(
                thisRef.requireArguments(),
                ChangeDeliveryLocationFeature.Args::class.qualifiedName!!,
                ChangeDeliveryLocationFeature.Args::class.java
            )!!
        }
    }
}
