/*
 * Drives the More screen. While a view is attached, it streams the user's WelleLor value and an
 * authorized-or-guest state, combined with feature toggles, into the view, and it turns taps into
 * analytics events plus coordinator actions. Attach and detach own a separate CompositeDisposable
 * that is rebuilt on every attach. Locale observation, support lookups and language changes are
 * registered with the base presenter instead, so a detach does not cancel them. A language switch
 * records the user's choice, sets the locale, clears notifications and asks the coordinator to
 * apply the new language, and every locale update also refreshes WelleLor.
 */
package com.ixbevex.more.presentation.more

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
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

    /**
     * Holds only the subscriptions made while a view is attached. It is null before the first
     * attach and after each detach.
     */
    private var subscriptions: CompositeDisposable? = null

    /**
     * Lets a chained Disposable be handed to the base presenter's addDisposable; the JvmName keeps
     * this extension's JVM signature from clashing with the inherited addDisposable(Disposable) it
     * calls.
     */
    @JvmName("addDisposableOf") private fun Disposable.addDisposable() = addDisposable(this)

    private fun subscribeToData() {
        // Disposing the previous set first keeps a repeated attach from leaving duplicate streams
        // feeding the view.
        subscriptions?.dispose()
        subscriptions = CompositeDisposable()
        // Emissions with a null value are dropped, so the view only gets a non-null WelleLor; an
        // error goes to the error handler and ends this stream until the next attach.
        welleLorInteractor.getUserWelleLor()
            .filter { it.value != null }
            .map { it.value!! }
            .subscribe(viewState::showWelleLor, { error -> errorHandler.handle(error) })
            .let { subscriptions?.add(it) }

        // switchMap drops the previous mode's profile stream when the session mode changes, so
        // leaving AUTHORIZED stops profile updates and emits an empty Optional.
        val authInfoSource = sessionInteractor.getSessionMode()
            .switchMap { sessionMode ->
                when (sessionMode) {
                    // Only AUTHORIZED yields a profile; every other session mode is treated as a
                    // guest.
                    SessionMode.AUTHORIZED -> userInteractor.getUserProfile().map { Optional.of(it) }
                    else -> Observable.just(Optional.empty<UserProfile>())
                }
            }
        // The feature toggles stream supplies the subscriptions flag passed to showAuthMode.
        val subscriptionSource = featureTogglesManager.featureToggles

        // The combination emits only after both sources have produced a value, then again on
        // any change.
        Observable.combineLatest(authInfoSource, subscriptionSource) { authInfoOpt, featureFlags -> Pair(authInfoOpt, featureFlags) }
            .observeOn(schedulerProvider.result())
            .subscribe(
                { (authInfoOpt, featureFlags) ->
                    if (authInfoOpt.isPresent) {
                        // For example, an authorized user with the subscriptions toggle off leads
                        // to showAuthMode(profile, false).
                        viewState.showAuthMode(
                            authInfoOpt.get(),
                            featureFlags.isSubscriptionsActive,
                        )
                    } else {
                        // Guest mode ignores the feature flags entirely.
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

    /**
     * Used as the completion callback in observeLocale, where a finished stream needs no action.
     */
    private fun doNothing() {
        // No Operation
    }

    fun onSupportChatClicked() {
        coordinator.execute(MoreListFeature.Action.OpenSupportConversation())
    }

    fun onSupportMailClicked() {
        // The support email address is read from resources at tap time and passed along with the
        // action.
        coordinator.execute(MoreListFeature.Action.OpenEmailToSupport(resourceManager.getString(ResourceIds.supportEmail)))
    }

    fun onPaymentsClicked() {
        AnalyticsManager.trackPaymentMethodsViewed()
        coordinator.execute(MoreListFeature.Action.OpenPayments())
    }

    fun onPrivacyPolicyClicked() {
        AnalyticsManager.trackPrivacyPolicySelected()
        coordinator.execute(MoreListFeature.Action.OpenUrl(resourceManager.getString(CoreUiR.string.common_url_privacy_policy)))
    }

    fun onBackClicked() {
        coordinator.execute(MoreListFeature.Action.Exit())
    }

    fun onProfileClicked() {
        AnalyticsManager.trackProfileViewed()
        coordinator.execute(MoreListFeature.Action.OpenProfile())
    }

    fun onSubscriptionsClicked() {
        AnalyticsManager.logMoreSubscriptionsTapped()
        coordinator.execute(MoreListFeature.Action.OpenSubscriptions())
    }

    fun onCitiesClicked() {
        AnalyticsManager.trackCitiesViewed()
        coordinator.execute(MoreListFeature.Action.OpenCities())
    }

    /**
     * The enabled support channels are offered to choose from.
     */
    fun onSupportClicked() {
        // Runs on each tap and is tied to the presenter through disposeOnDestroy rather than the
        // attach-scoped set, so a detach does not cancel a pending lookup; a failure goes to the
        // error handler.
        mobileSettingsInteractor.getSupportChannels()
            .observeOn(schedulerProvider.result())
            .subscribe(viewState::showSupportContacts) { error -> errorHandler.handle(error) }
            .disposeOnDestroy()
    }

    fun onTermsClicked() {
        AnalyticsManager.trackTermsAndConditionsViewed()
        coordinator.execute(MoreListFeature.Action.OpenUrl(resourceManager.getString(CoreUiR.string.common_url_terms_of_service)))
    }

    override fun attachView(view: MoreListView?) {
        super.attachView(view)
        // The current language is pushed on every attach, before the data streams start, so a
        // reattached view shows it again.
        viewState.showLanguage(localeManager.language)
        subscribeToData()
    }

    override fun detachView(view: MoreListView?) {
        super.detachView(view)
        subscriptions?.dispose()
        // Nulling after disposing means the next subscribeToData starts from a fresh set.
        subscriptions = null
    }

    fun observeLocale() {
        // Each locale update triggers a WelleLor refresh. flatMapCompletable lets refreshes
        // overlap when updates come quickly, and an error from any refresh is logged and ends the
        // whole observation.
        localeManager.localeUpdates
            .flatMapCompletable {
                welleLorInteractor.refresh()
            }
            .subscribe(::doNothing) { Timber.e(it) }
            .addDisposable()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Started once on the first attach rather than in attachView, so locale observation
        // outlives detaches and is never subscribed twice.
        observeLocale()
    }

    fun onAboutClicked() {
        coordinator.execute(MoreListFeature.Action.About())
    }

    fun onAddressesClicked() {
        AnalyticsManager.trackAddressesViewed()
        coordinator.execute(MoreListFeature.Action.OpenAddresses())
    }

    fun onArabicClicked() {
        setLocale(Language.AR)
    }

    fun onPreferredDriversClicked() {
        coordinator.execute(MoreListFeature.Action.OpenPreferredDrivers())
    }

    fun onCartClicked() {
        // The cart tap event is tagged with the More screen as its source.
        AnalyticsManager.tapCartButton(AppScreen.MORE)
        coordinator.execute(MoreListFeature.Action.OpenCart())
    }

    fun onChatSettingsClicked() {
        coordinator.execute(MoreListFeature.Action.OpenChatSettings())
    }

    fun onLoginClicked() {
        coordinator.execute(MoreListFeature.Action.OpenLogin())
    }

    fun onEnglishClicked() {
        setLocale(Language.EN)
    }

    fun onFavoriteMerchantsClicked() {
        AnalyticsManager.trackFavoriteMerchantsViewed()
        coordinator.execute(MoreListFeature.Action.OpenFavoriteMerchants())
    }

    fun onSupportCallClicked() {
        coordinator.execute(MoreListFeature.Action.OpenCallToSupport(resourceManager.getString(CoreUiR.string.common_support_phone)))
    }

    private fun setLocale(language: Language) {
        // Choosing the already active language returns early, so no notifications are cleared and
        // nothing is reloaded.
        if (localeManager.language == language) return

        // Any language other than EN maps to the Arabic locale; for example, Language.AR gives
        // LOCALE_AR.
        val locale = when (language) {
            Language.EN -> LocaleManager.LOCALE_EN
            else -> LocaleManager.LOCALE_AR
        }

        // The steps run in sequence on the io scheduler: the user's choice is recorded first, then
        // the locale is set; an error in either skips the reset and goes to the error handler.
        localeManager.setUserChangedLocale()
            .andThen(localeManager.setLocale(locale))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
            .subscribe(::resetAfterLocaleChange) { error -> errorHandler.handle(error) }
            .addDisposable()
    }
}
