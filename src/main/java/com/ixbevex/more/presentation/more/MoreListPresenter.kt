package com.ixbevex.more.presentation.more

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.analytics.events.SourceType
import analyticsevents.enterToYouSelected
import analyticsevents.logMoreFaqTapped
import analyticsevents.logMoreSubscriptionsTapped
import analyticsevents.tapCartButton
import analyticsevents.trackMoreReferralTapped
import analyticsevents.trackPrivacyPolicySelected
import analyticsevents.trackPaymentMethodsViewed
import analyticsevents.trackExternalMoreTabOptionTapped
import analyticsevents.trackTermsAndConditionsViewed
import analyticsevents.trackAddressesViewed
import analyticsevents.trackFavoriteMerchantsViewed
import analytics5.AnalyticsManager
import app.auth.AuthState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.dispatch.BaseDispatchedUseCase
import com.ixbevex.coreentity.entity.locale.Language
import app.help.HelpEvent
import app.nav.FaqSource
import app.keystore.KeyStore2
import app.loyalty.CartButtonRequest
import com.ixbevex.core.model.data.locale.LocaleManager
import app.resources.ResourceIds
import app.route.AppScreen
import app.route.ScreenRoute.NamedScreenRoute
import app.settings.SettingsComponent
import app.share.SelectedExternalMoreOption
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import rxutils.toUnitCompletable
import area.service.AreaService
import cart.CartContentsInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import schedule.TimeSlotProvider
import profile.MoreExternalOptionMapper
import ui.profile.ProfileView
import session.SessionInteractor
import user.UserInteractor
import filters.CatalogFiltersMemoryStore
import java.util.Optional
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class MoreListPresenter(
    private val sessionInteractor: SessionInteractor,
    private val userInteractor: UserInteractor,
    private val welleLorInteractor: AreaService,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val cartContentsInteractor: CartContentsInteractor,
    private val cartViewStateMapper: BaseDispatchedUseCase,
    private val moreExternalOptionMapper: MoreExternalOptionMapper,
    private val localeManager: LocaleManager,
    private val resourceManager: StringResolver,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: SchedulerProvider,
    private val featureTogglesManager: SettingsComponent,
    private val uiLocalizator: DateFormatter,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val filtersMemoryStore: CatalogFiltersMemoryStore,
    private val navigationSourceCache: KeyStore2,
) : RxMvpPresenter<ProfileView>() {

    private var subscriptions: CompositeDisposable? = null

    private fun observeCart() {
        cartContentsInteractor.observeQuantities()
            .onEach { viewState.showCart(cartViewStateMapper.process(CartButtonRequest.Quantities(it))) }
            .catch { Timber.e(it) }
            .launchIn(presenterScope)
    }

    private fun subscribeToData() {
        // Re-attaching must not stack a second set of subscriptions, so the previous group is
        // dropped before a new one is created.
        subscriptions?.dispose()
        subscriptions = CompositeDisposable()
        // Areas with a null value are filtered out before unwrapping, so the non-null assertion
        // after the filter cannot throw here.
        welleLorInteractor.getCurrent()
            .M { it.value != null }
            .l0 { it.value!! }
            .subscribe(viewState::showWelleLor, { error -> errorHandler.handle(error) })
            .let { subscriptions?.add(it) }

        // Each auth-state change switches the user source: authorized sessions follow the user
        // profile, any other state emits one empty Optional so guest mode is shown.
        val authInfoSource = sessionInteractor.observeAuthState()
            .Q { sessionMode ->
                when (sessionMode) {
                    AuthState.AUTHORIZED -> userInteractor.observeUser().l0 { Optional.of(it) }
                    else -> Observable.just(Optional.empty<UserProfile>())
                }
            }
        val subscriptionSource = featureTogglesManager.featureFlags()
        // A failing evening-slot source falls back to an empty list instead of ending the combined
        // stream.
        val eveningSlotSource = mobileSettingsInteractor.eveningSlot
            .D { emptyList() }
            .z(moreExternalOptionMapper::map)
            .M()

        // The combination emits only after all three sources have produced a value, then again on
        // any change.
        Observable.j(authInfoSource, subscriptionSource, eveningSlotSource) { it1, it2, it3 -> Triple(it1, it2, it3) }
            .subscribe(
                { (authInfoOpt, featureFlags, tipData) ->
                    if (authInfoOpt.isPresent) {
                        viewState.showAuthMode(
                            authInfoOpt.get(),
                            featureFlags.isSubscriptionsActive,
                            featureFlags.isLoyaltyEnabledV3,
                            featureFlags.isReferralEnabled,
                            tipData
                        )
                    } else {
                        // Guests get the external options but both trailing flags are fixed to
                        // false.
                        viewState.showGuestMode(tipData, false, false)
                    }
                    // This runs on every combined emission, so each auth, flag or slot change
                    // starts one more cart collector in presenterScope.
                    observeCart()
                }, { Timber.e(it) })
            .let { subscriptions?.add(it) }
    }

    private fun resetAfterLocaleChange() {
        // Retry and filter clearing run only after every locale step has finished, so screens
        // reload with the new language and cached filters do not keep labels from the old one.
        coordinator.execute(HelpEvent.Retry())
        filtersMemoryStore.clear()
    }

    private fun doNothing() {
        // No Operation
    }

    fun openLoyalty() {
        // Records that this route was reached from the More screen before the event is sent.
        navigationSourceCache.put(NamedScreenRoute(AppScreen.MORE), NamedScreenRoute(AppScreen.LOYALTY_SCREEN))
        coordinator.execute(HelpEvent.Close())
    }

    fun selectExternalOption(option: SelectedExternalMoreOption) {
        AnalyticsManager.trackExternalMoreTabOptionTapped(option.type)
        coordinator.execute(HelpEvent.OpenUrl(option.url))
    }

    fun openSettings() {
        AnalyticsManager.trackPaymentMethodsViewed()
        coordinator.execute(HelpEvent.Reload())
    }

    fun openSupportPhone() {
        AnalyticsManager.trackPrivacyPolicySelected()
        coordinator.execute(HelpEvent.OpenUrl(resourceManager.getString(ResourceIds.supportPhone)))
    }

    fun openHelp() {
        coordinator.execute(HelpEvent.Cancel())
    }

    fun openReferral() {
        AnalyticsManager.trackMoreReferralTapped()
        navigationSourceCache.put(NamedScreenRoute(AppScreen.MORE), NamedScreenRoute(AppScreen.REFERRAL_SCREEN))
        coordinator.execute(HelpEvent.Skip())
    }

    fun openPayments() {
        AnalyticsManager.logMoreSubscriptionsTapped()
        coordinator.execute(HelpEvent.Confirm())
    }

    fun openMore() {
        AnalyticsManager.logMoreFaqTapped()
        coordinator.execute(HelpEvent.OpenFaq(FaqSource.More))
    }

    fun openMoreUnauthorised() {
        AnalyticsManager.logMoreFaqTapped()
        coordinator.execute(HelpEvent.OpenFaq(FaqSource.MoreUnauthorised))
    }

    fun openSupportEmail() {
        AnalyticsManager.trackTermsAndConditionsViewed()
        coordinator.execute(HelpEvent.OpenUrl(resourceManager.getString(ResourceIds.supportEmail)))
    }

    /**
     * The language is shown again on every attach, and data subscriptions are rebuilt each time.
     */
    override fun attachView(view: ProfileView?) {
        super.attachView(view)
        viewState.showLanguage(localeManager.language)
        subscribeToData()
    }

    /**
     * Subscriptions live only while a view is attached; the locale observer stays for the
     * presenter's lifetime through addDisposable.
     */
    override fun detachView(view: ProfileView?) {
        super.detachView(view)
        subscriptions?.dispose()
        subscriptions = null
    }

    fun observeLocale() {
        localeManager.localeUpdates
            .V0 {
                welleLorInteractor.resetWelleLor().toUnitCompletable()
            }
            .C(::doNothing) { Timber.e(it) }
            .addDisposable()
    }

    /**
     * Locale observation starts once per presenter, not on every re-attach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeLocale()
    }

    fun openAbout() {
        coordinator.execute(HelpEvent.Dismiss())
    }

    fun openTerms() {
        AnalyticsManager.trackAddressesViewed()
        coordinator.execute(HelpEvent.Expand())
    }

    fun switchToArabic() {
        setLocale(Language.AR)
    }

    fun openAddresses() {
        coordinator.execute(HelpEvent.Refresh())
    }

    fun openOrders() {
        AnalyticsManager.tapCartButton(AppScreen.MORE)
        coordinator.execute(HelpEvent.Collapse())
    }

    fun openFavourites() {
        coordinator.execute(HelpEvent.Search())
    }

    fun openNotifications() {
        coordinator.execute(HelpEvent.Submit())
    }

    fun switchToEnglish() {
        setLocale(Language.EN)
    }

    fun openLogout() {
        AnalyticsManager.trackFavoriteMerchantsViewed()
        coordinator.execute(HelpEvent.Clear())
    }

    fun openFeedback() {
        AnalyticsManager.enterToYouSelected(SourceType.MORE)
        coordinator.execute(HelpEvent.Share())
    }

    private fun setLocale(language: Language) {
        // Choosing the language already in use does nothing, so no reset or reload happens.
        if (localeManager.language == language) return

        // Any code other than EN maps to Arabic.
        val locale = when (language) {
            Language.EN -> LocaleManager.LOCALE_EN
            else -> LocaleManager.LOCALE_AR
        }

        // The steps run in sequence on the io scheduler: the formatter locale is set first, then
        // the locale context; an error in either skips the reset and goes to the error handler.
        localeManager.setUserChangedLocale()
            .d(uiLocalizator.withLocale(locale))
            .d(localeManager.setLocale(locale))
            .x(schedulerProvider.io())
            .C(::resetAfterLocaleChange) { error -> errorHandler.handle(error) }
            .addDisposable()
    }
}
