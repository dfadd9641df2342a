package com.ixbevex.more.presentation.more

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.presentation.RxMvpPresenter
import analytics5.AnalyticsManager
import app.analytics.events.tapCartButton
import app.analytics.events.trackAddressesViewed
import app.analytics.events.trackCitiesViewed
import app.analytics.events.trackFavoriteMerchantsViewed
import app.analytics.events.logMoreSubscriptionsTapped
import app.analytics.events.trackPaymentMethodsViewed
import app.analytics.events.trackPrivacyPolicySelected
import app.analytics.events.trackProfileViewed
import app.analytics.events.trackTermsAndConditionsViewed
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import app.resources.ResourceIds
import app.route.AppScreen
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.more.ui.more.MoreListFeature
import java.util.Optional
import moxy.InjectViewState
import com.ixbevex.coreui.R as CoreUiR

@InjectViewState
class MoreListPresenter(
    private val sessionInteractor: SessionInteractor,
    private val userInteractor: UserInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val localeManager: LocaleManager,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val notificationManager: NotificationManager,
    private val schedulerProvider: SchedulerProvider,
    private val featureTogglesManager: FeatureTogglesManager,
    private val coordinator: FeatureCoordinator<MoreListFeature.Action>,
) : RxMvpPresenter<MoreListView>() {

    private var subscriptions: CompositeDisposable? = null

    private fun subscribeToData() {
        // Re-attaching must not stack a second set of subscriptions, so the previous group is
        // dropped before a new one is created.
        subscriptions?.dispose()
        subscriptions = CompositeDisposable()
        // Areas with a null value are filtered out before unwrapping, so the non-null assertion
        // after the filter cannot throw here.
        welleLorInteractor.getUserWelleLor()
            .filter { it.value != null }
            .map { it.value!! }
            .subscribe(viewState::showWelleLor, { error -> errorHandler.handle(error) })
            .let { subscriptions?.add(it) }

        // Each session-mode change switches the user source: authorized sessions follow the user
        // profile, any other mode emits one empty Optional so guest mode is shown.
        val authInfoSource = sessionInteractor.getSessionMode()
            .switchMap { sessionMode ->
                when (sessionMode) {
                    SessionMode.AUTHORIZED -> userInteractor.getUserProfile().map { Optional.of(it) }
                    else -> Observable.just(Optional.empty<UserProfile>())
                }
            }
        val subscriptionSource = featureTogglesManager.getFeatureToggles()

        // The combination emits only after both sources have produced a value, then again on
        // any change.
        Observable.combineLatest(authInfoSource, subscriptionSource) { it1, it2 -> Pair(it1, it2) }
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { (authInfoOpt, featureToggles) ->
                    if (authInfoOpt.isPresent) {
                        viewState.showAuthMode(authInfoOpt.get(), featureToggles.isSubscriptionsActive)
                    } else {
                        viewState.showGuestMode()
                    }
                }, { Timber.e(it) })
            .let { subscriptions?.add(it) }
    }

    private fun resetAfterLocaleChange() {
        // Notifications already shown keep the old language's texts, so they are cleared before
        // the host reloads its screens with the new one.
        notificationManager.hideAll()
        coordinator.execute(MoreListFeature.Action.ApplyChangedLanguage())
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
