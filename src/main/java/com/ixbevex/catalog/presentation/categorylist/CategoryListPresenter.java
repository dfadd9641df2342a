package com.ixbevex.catalog.presentation.categorylist;

import analytics.AnalyticsEvents;
import analytics.PayNowSource;
import analytics.Section;

import com.ixbevex.core.model.interactor.catalog.CatalogInteractor;

import categorylistitems.CategoryListItem;

import com.ixbevex.catalog.presentation.categorylist.CategoryListView;

import categorynavigation.CategoryCommand;

import com.ixbevex.coreentity.entity.catalog.Category;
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
    private final FeatureCoordinator coordinator;
    private Disposable categoriesDisposable;


    public CategoryListPresenter(
            String categoryId,
            CatalogInteractor catalogInteractor,
            ErrorHandler errorHandler,
            DeliveryDistanceInteractor deliveryDistanceInteractor,
            PayNowManager payNowManager,
            PayNowService payNowService,
            FeatureCoordinator coordinator
    ) {
        this.catalogInteractor = catalogInteractor;
        this.errorHandler = errorHandler;
        this.deliveryDistanceInteractor = deliveryDistanceInteractor;
        this.categoryId = categoryId;
        this.payNowManager = payNowManager;
        this.payNowService = payNowService;
        this.coordinator = coordinator;
    }

    private void loadCategories() {
        getViewState().setLoading(true);
        // Each call adds a new subscription to the presenter's disposables, so repeated reloads
        // can run side by side until each one finishes.
        Disposable disposable = catalogInteractor.getCategories(categoryId)
                .subscribe(categories -> {
                    AnalyticsEvents.trackCatalogOpened(Analytics.INSTANCE);
                    getViewState().setLoading(false);
                    getViewState().showCategories(categories);
                    // The pay-now element is shown only after categories arrive and is hidden on
                    // any failure.
                    payNowManager.show();
                }, error -> {
                    // Server and I/O failures get dedicated error screens; every other error goes
                    // to the shared handler.
                    if (error instanceof ServerError) {
                        getViewState().showServerError();
                    } else if (error instanceof IOException) {
                        getViewState().showNetworkError();
                    } else {
                        // Kotlin default-argument bridge: the second parameter keeps its default value.
                        ErrorHandler.handle$default(errorHandler, error, null, 2, null);
                    }
                    payNowManager.hide();
                });
        addDisposable(disposable);
    }

    @Override
    public void attachView(CategoryListView categoryListView) {
        super.attachView(categoryListView);
        payNowManager.onAttach();
        // This subscription lives only while a view is attached, so it is kept apart from the
        // presenter-wide disposables and disposed in detachView.
        categoriesDisposable = deliveryDistanceInteractor.shouldShowDeliveryDistance()
                .subscribe(
                        visible -> {
                            if (visible) {
                                AnalyticsEvents.trackSectionOpened(Analytics.INSTANCE, Section.CATEGORIES);
                            }
                            getViewState().showDeliveryDistance(visible);
                        },
                        error -> ErrorHandler.handle$default(errorHandler, error, null, 2, null)
                );
    }

    @Override
    public void detachView(CategoryListView categoryListView) {
        super.detachView(categoryListView);
        // The pay-now manager follows view attachment, while the categories load follows the
        // presenter's lifetime.
        payNowManager.onDetach();
        if (categoriesDisposable != null) {
            categoriesDisposable.dispose();
        }
    }

    public void openCart() {
        coordinator.execute(new CategoryCommand.Navigation.OpenCart());
    }

    public void openSearch() {
        coordinator.execute(new CategoryCommand.Navigation.OpenSearch());
    }

    public void onCategoryClick(Category category) {
        AnalyticsEvents.trackCategoryOpened(Analytics.INSTANCE, category.getId(), category.getName(), null, null);
        coordinator.execute(new CategoryCommand.Navigation.OpenCategory(category));
    }

    public void openCategoryTitle(String categoryTitle) {
        AnalyticsEvents.trackCategoryTitleOpened(Analytics.INSTANCE);
        coordinator.execute(new CategoryCommand.Navigation.OpenCategoryItems
                (categoryId, categoryTitle));
    }

    public void onItemClick(CategoryListItem.Tile item) {
        coordinator.execute(new CategoryCommand.Navigation.OpenItem(item));
    }

    public void dismissDeliveryDistance() {
        // The dismissal is stored and the banner is hidden at once, without waiting for the
        // distance stream.
        deliveryDistanceInteractor.setDeliveryDistanceDismissed(true);
        getViewState().showDeliveryDistance(false);
    }

    public void reload() {
        loadCategories();
        // A reload refreshes pay-now data along with the categories, the same pair of steps as the
        // first attach.
        payNowService.refresh();
    }

    public void openPayNow() {
        AnalyticsEvents.trackPayNowOpened(Analytics.INSTANCE, PayNowSource.CATEGORIES);
        coordinator.execute(new CategoryCommand.Navigation.OpenPayNow());
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Refreshing pay-now and showing it comes before the category request; a failed load then
        // hides it again.
        payNowService.refresh();
        payNowManager.show();
        loadCategories();
    }
}
