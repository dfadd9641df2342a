/*
 * Runs the category list screen for one category id: it loads that id's categories into the view,
 * shows or hides the pay-now entry with them and records analytics events. First attach calls
 * loadBelsaRen, shows pay-now and loads categories. Each attach also subscribes to the
 * far-from-delivery check, and detach disposes that subscription and disables pay-now analytics.
 * User taps become coordinator actions.
 */
package com.ixbevex.catalog.presentation.categorylist;

import com.ixbevex.analytics.events.CatalogEventsKt;
import com.ixbevex.analytics.events.FarFromLocationSource;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import com.ixbevex.catalog.presentation.categorylist.CategoryListView;

import com.ixbevex.catalog.ui.categorylist.CategoryListFeature;

import com.ixbevex.coreentity.entity.catalog.Category;
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation;
import com.ixbevex.coreentity.entity.exception.ServerError;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor;

import io.reactivex.disposables.Disposable;

import com.ixbevex.coreui.ui.ErrorHandler;

import java.io.IOException;

import moxy.InjectViewState;

import com.ixbevex.core.model.data.service.PayNowService;

import com.ixbevex.paynow.utils.PayNowManager;

import com.ixbevex.analytics.Analytics;

@InjectViewState
public final class CategoryListPresenter extends RxMvpPresenter<CategoryListView> {

    private final String categoryId;
    private final CatalogInteractor catalogInteractor;
    private final ErrorHandler errorHandler;
    private final DeliveryDistanceInteractor deliveryDistanceInteractor;
    private final PayNowManager payNowManager;
    private final PayNowService payNowService;
    private final FeatureCoordinator<CategoryListFeature.Action> coordinator;
    /**
     * Holds the far-from-delivery subscription from attachView; the category load is tracked
     * separately through addDisposable.
     */
    private Disposable categoriesDisposable;


    public CategoryListPresenter(
            String categoryId,
            CatalogInteractor catalogInteractor,
            ErrorHandler errorHandler,
            DeliveryDistanceInteractor deliveryDistanceInteractor,
            PayNowManager payNowManager,
            PayNowService payNowService,
            FeatureCoordinator<CategoryListFeature.Action> coordinator
    ) {
        this.catalogInteractor = catalogInteractor;
        this.errorHandler = errorHandler;
        this.deliveryDistanceInteractor = deliveryDistanceInteractor;
        this.categoryId = categoryId;
        this.payNowManager = payNowManager;
        this.payNowService = payNowService;
        this.coordinator = coordinator;
    }

    /**
     * On success it records the screen-shown event, shows the categories and shows pay-now. On
     * failure it hides the spinner and pay-now.
     */
    private void loadCategories() {
        getViewState().showLoading(true);
        Disposable disposable = catalogInteractor.getCategories(categoryId)
                .subscribe(categories -> {
                    CatalogEventsKt.trackCategoriesListScreenShown(Analytics.INSTANCE);
                    getViewState().showLoading(false);
                    getViewState().showContent(categories);
                    payNowManager.showPayNow();
                }, error -> {
                    getViewState().showLoading(false);
                    // Server and I/O failures get their own view states, and any other error goes
                    // to the error handler.
                    if (error instanceof ServerError) {
                        getViewState().showServerError();
                    } else if (error instanceof IOException) {
                        getViewState().showNetworkError();
                    } else {
                        // Kotlin default-argument bridge: the second parameter keeps its default value.
                        errorHandler.handle(error, null);
                    }
                    payNowManager.hidePayNow();
                });
        addDisposable(disposable);
    }

    @Override
    public void attachView(CategoryListView categoryListView) {
        super.attachView(categoryListView);
        payNowManager.enableAnalytics();
        // Subscribed again on every attach. The warning is visible only when the location is far
        // and not closed: far with closed false shows it, and closed true hides it.
        categoriesDisposable = deliveryDistanceInteractor.isLocationFarFromDelivery()
                .map(isFar -> isFar && !deliveryDistanceInteractor.isLocationFarFromDeliveryWarningClosed())
                .subscribe(
                        visible -> {
                            // The event is recorded only for a visible warning, but the view is
                            // updated either way.
                            if (visible) {
                                CatalogEventsKt.trackCatalogFarLocationNotificationShownEvent(Analytics.INSTANCE, FarFromLocationSource.CATEGORIES);
                            }
                            getViewState().showLocationFarFromDeliveryWarning(visible);
                        },
                        error -> errorHandler.handle(error, null)
                );
    }

    @Override
    public void detachView(CategoryListView categoryListView) {
        super.detachView(categoryListView);
        payNowManager.disableAnalytics();
        // Guards the case where detach runs with the field still null.
        if (categoriesDisposable != null) {
            categoriesDisposable.dispose();
        }
    }

    public void onCartClicked() {
        coordinator.execute(new CategoryListFeature.Action.OpenCart());
    }

    public void onSearchClicked() {
        coordinator.execute(new CategoryListFeature.Action.OpenSearch());
    }

    public void onBackClicked() {
        coordinator.execute(new CategoryListFeature.Action.Exit());
    }

    public void onChangeDeliveryLocationClicked(DeliveryLocation.Defined deliveryLocation) {
        coordinator.execute(new CategoryListFeature.Action.OpenLocationSelector(deliveryLocation));
    }

    /**
     * Records the category id and name, passing null for the last two event arguments, before
     * navigating.
     */
    public void onCategoryClicked(Category category) {
        CatalogEventsKt.trackCategorySelectedEvent(Analytics.INSTANCE, category.getId(), category.getName(), null, null);
        coordinator.execute(new CategoryListFeature.Action.OpenCategory(category));
    }

    /**
     * Sends this presenter's own categoryId with the title the view passes in.
     */
    public void onCategoryNearMeClicked(String categoryTitle) {
        CatalogEventsKt.trackNearMeCategorySelectedEvent(Analytics.INSTANCE);
        coordinator.execute(new CategoryListFeature.Action.OpenSpecialCategory
                (categoryId, categoryTitle));
    }

    /**
     * The stored closed flag keeps the warning hidden on later attaches as well.
     */
    public void onLocationFarFromDeliveryWarningCloseClicked() {
        deliveryDistanceInteractor.setLocationFarFromDeliveryWarningClosed(true);
        getViewState().showLocationFarFromDeliveryWarning(false);
    }

    /**
     * Repeats the category load and loadBelsaRen but not the explicit showPayNow; a successful
     * load shows pay-now itself.
     */
    public void onReloadClicked() {
        loadCategories();
        payNowService.loadBelsaRen();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        payNowService.loadBelsaRen();
        payNowManager.showPayNow();
        loadCategories();
    }
}
