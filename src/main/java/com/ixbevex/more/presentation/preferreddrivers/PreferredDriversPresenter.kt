package com.ixbevex.more.presentation.preferreddrivers

import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.more.ui.preferreddrivers.PreferredDriversFeature
import io.reactivex.disposables.Disposable
import java.io.IOException
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Loads the user's preferred drivers; a failed load shows a full-screen error with a reload.
 */
@InjectViewState
class PreferredDriversPresenter @Inject constructor(
    private val preferredDriversInteractor: PreferredDriversInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<PreferredDriversFeature.Action>,
) : RxMvpPresenter<PreferredDriversView>() {

    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDrivers()
    }

    fun onReloadClicked() {
        loadDrivers()
    }

    fun onBackClicked() {
        coordinator.execute(PreferredDriversFeature.Action.Exit())
    }

    private fun loadDrivers() {
        viewState.showLoading()
        // A reload replaces a load still running, so an older result cannot overwrite a newer one.
        loadDisposable?.dispose()
        loadDisposable = preferredDriversInteractor.preferredDrivers
            .subscribe(
                { drivers -> viewState.showContent(drivers) },
                { error ->
                    when (error) {
                        is ServerError -> viewState.showServerError()
                        is IOException -> viewState.showNetworkError()
                        else -> {
                            errorHandler.proceed(error)
                            viewState.showOtherError()
                        }
                    }
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
    }
}
