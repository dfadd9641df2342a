package com.ixbevex.wallet.presentation.subscriptions.failed

import analytics5.AnalyticsManager
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import events.GoBackToSubscriptionsTapped
import app.subscriptions.failed.SubscriptionPaymentFailedFeature.Action
import app.subscriptions.failed.SubscriptionPaymentFailedFeature.Args
import app.api2.Fetcher
import app.api2.Lookup
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import com.ixbevex.core.model.data.locale.LocaleManager
import moxy.InjectViewState
import moxy.presenterScope
import app.payment.provider.PaymentProviderMapping
import app.presentation.ProgressView
import schedule.Synchronizer
import support.SupportUrlResolver
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType

@InjectViewState
class SubscriptionPaymentFailedPresenter(
    private val args: Args,
    private val subscriptionPaymentStatusInteractor: Lookup,
    private val walletSubscriptionInteractor: Fetcher,
    private val mobileSettingsInteractor: Synchronizer,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<ProgressView>() {

    fun onCloseClicked() {
        coordinator.execute(Action.Dismiss())
    }

    /**
     * Logs the analytics event, then dismisses exactly as close does.
     */
    fun onTryAgainClicked() {
        AnalyticsManager.logEvent(GoBackToSubscriptionsTapped)
        coordinator.execute(Action.Dismiss())
    }

    fun onContactSupportClicked() {

        // If the args map to no provider, the tap does nothing: no request and no error.
        PaymentProviderMapping
            .toProvider(args)
            ?.let { provider ->
                presenterScope.launch {
                    // Failures from sync or resolve are turned into a Result so errorHandler
                    // reports them instead of the coroutine failing.
                    val result = try {
                        Result.success(
                            SupportUrlResolver.resolve(
                                mobileSettings = mobileSettingsInteractor.sync(),
                                provider = provider,
                                lang = localeManager.language.code,
                            )
                        )
                    } catch (e: CancellationException) {
                        // cancellation has to reach the coroutine instead of being reported
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    // A null URL is reported as a NullPointerException, and nothing is opened.
                    result.onSuccess { url ->
                        url
                            ?.let { Action.OpenUrl(it) }
                            ?.also { coordinator.execute(it) }
                            ?: NullPointerException("Support url has not been found")
                                .let(errorHandler::handle)
                    }.onFailure {
                        errorHandler.handle(it)
                    }
                }
            }

    }

    /**
     * Progress shows on subscribe and hides on success, error or disposal; the disposable is tied
     * to the presenter's lifetime.
     */
    fun loadSubscriptionPaymentStatus() {
        subscriptionPaymentStatusInteractor
            .lookupByKey(args.paymentRequestId)
            .flatMap { status ->
                val operationType = status.operationType
                val upgradeId = status.subscriptionId
                // Only UPGRADE fetches the wallet subscription; other types get an empty Optional
                // and always take the fallback below.
                val subscriptionRes = if (operationType == SubscriptionCheckoutType.UPGRADE) {
                    walletSubscriptionInteractor.fetchAll()
                } else {
                    Single.just(Optional.empty<Subscription>())
                }
                // With no subscription, or no upgrade plan whose id matches, a PaymentOperation is
                // still emitted, with currentId and cost null.
                subscriptionRes.map { optionalSubscription ->
                    optionalSubscription.orElse(null)
                        ?.let { subscription ->
                            subscription.upgradePlans
                                ?.firstOrNull { plan -> plan.id == upgradeId }
                                ?.let { plan ->
                                    Action.PaymentOperation(
                                        operationType = operationType,
                                        currentId = subscription.id,
                                        upgradeId = upgradeId,
                                        bundleId = status.bundleId,
                                        cost = plan.cost
                                    )
                                }
                        }
                        ?: Action.PaymentOperation(
                            operationType = operationType,
                            currentId = null,
                            upgradeId = upgradeId,
                            bundleId = status.bundleId,
                            cost = null
                        )
                }
            }
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe(
                { action ->
                    coordinator.execute(action)
                },
                { error ->
                    errorHandler.handle(error)
                }
            )
            .also(::addDisposable)
    }
}
