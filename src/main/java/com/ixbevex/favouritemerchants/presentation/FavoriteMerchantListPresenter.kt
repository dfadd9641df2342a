/*
 * Shows the user's favourite merchants. On first attach it loads the list once behind a loading
 * indicator, and if any merchants come back it keeps the list current by refetching on each
 * emission of the favourite-products stream. Each load pairs merchants fetched in the current
 * language with the first emitted area, whose time zone goes to the view with the latest
 * subscription flag. Cancellation is always rethrown, and other failures are split into server,
 * network and generic cases.
 */
package com.ixbevex.favouritemerchants.presentation

import analytics5.AnalyticsManager
import app.analytics.events.EventType
import app.analytics.events.trackMerchantSourced
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.favorites.FavoriteMerchantsEntry
import com.ixbevex.coreui.ui.ErrorHandler
import app.repository3.FavoritesRepository
import app.favourites.view.FavouritesMerchantsView
import app.settings.SettingsComponent
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.ixbevex.core.model.data.locale.LocaleManager
import moxy.InjectViewState
import moxy.presenterScope
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.provider4.NavigationSourceCache
import area.service.StreamProvider
import app.route.AppScreen
import app.route.ScreenRoute

@InjectViewState
class FavoriteMerchantListPresenter(
    private val favoritesInteractor: FavoritesRepository,
    private val welleLorInteractor: StreamProvider,
    private val errorHandler: ErrorHandler,
    private val localeManager: LocaleManager,
    private val appScreen: AppScreen,
    private val navigationSourceCache: NavigationSourceCache,
    private val featureTogglesManager: SettingsComponent,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<FavouritesMerchantsView>() {

    /**
     * Starts true until the flags stream emits; the value is read only when content is rendered,
     * so a flag change alone does not redraw the list.
     */
    private var featureEnabled = true

    /**
     * Kept so that a later start of observation replaces the running collector instead of adding a
     * second one.
     */
    private var favoritesJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFavoriteMerchants()

        // The subscription is registered with the presenter's disposables.
        featureTogglesManager
            .featureFlags
            .subscribe { flags ->
                featureEnabled = flags.isSubscriptionsActive
            }
            .addToDisposable()
    }

    private fun loadFavoriteMerchants() {
        viewState.showLoading(true)

        presenterScope.launch {
            val (merchants, area) = try {
                val merchants = favoritesInteractor.getFavoriteMerchants(localeManager.language)
                val area = welleLorInteractor.first.first()
                merchants to area
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: ServerError) {
                viewState.showServerError()
                return@launch
            } catch (ex: IOException) {
                viewState.showNetworkError()
                return@launch
            } catch (ex: Throwable) {
                viewState.showLoading(false)
                errorHandler.handle(ex)
                return@launch
            }

            viewState.showLoading(false)

            // Observation starts only after a non-empty first load; an empty result shows the
            // empty state without watching for changes.
            if (merchants.isNotEmpty()) {
                viewState.showContent(area.timeZone, merchants, featureEnabled)
                startObservingFavorites()
            } else {
                viewState.showEmptyFavouritesMerchants()
            }
        }
    }

    private fun startObservingFavorites() {
        // Cancelling first means there is only one collector even when loads repeat.
        favoritesJob?.cancel()
        favoritesJob = presenterScope.launch {
            favoritesInteractor
                .observeFavoriteProducts()
                .flatMapConcat {
                    val merchants = favoritesInteractor.getFavoriteMerchants(localeManager.language)
                    val area = welleLorInteractor.first.first()
                    flowOf(merchants to area)
                }
                .catch { error -> errorHandler.handle(error) }
                .collect { (merchants, area) ->
                    if (merchants.isNotEmpty()) {
                        viewState.showContent(area.timeZone, merchants, featureEnabled)
                    } else {
                        viewState.showEmptyFavouritesMerchants()
                    }
                }
        }
    }

    fun openSearch() {
        coordinator.execute(FavoriteMerchantsEntry.Action.OpenSearch())
    }

    fun onMerchantClicked(merchant: Merchant) {
        AnalyticsManager.trackMerchantSourced(merchant, EventType.FAVORITE)
        // Records that merchant details was opened from this screen before navigating there.
        navigationSourceCache.put(ScreenRoute.Screen(appScreen), ScreenRoute.Screen(AppScreen.MERCHANT_DETAILS))
        coordinator.execute(FavoriteMerchantsEntry.Action.OpenMerchant(merchant))
    }

    fun onRefresh() {
        loadFavoriteMerchants()
    }

    fun removeFavorite(
        merchant: Merchant,
        isFavorite: Boolean,
    ) {
        presenterScope.launch {
            try {
                // Only the repository is called; the view is not changed here, and failures other
                // than cancellation go to errorHandler.
                favoritesInteractor.removeFavoriteMerchant(merchant.id)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                errorHandler.handle(ex)
            }
        }
    }
}
