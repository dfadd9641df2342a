/*
 * Shows the total quantity of items in the shopping cart. On first view attach it subscribes to
 * the interactor's cart item stream, sums the counts on each emission and sends the total to the
 * view state through showCount. Errors go to ErrorLogger.INSTANCE, and the subscription is passed
 * to addDisposable on the RxMvpPresenter base.
 */
package com.ixbevex.coreui.widgets.presentation.cartfloatingwidget;

import io.reactivex.functions.Consumer;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import java.util.List;

import com.ixbevex.coreentity.entity.cart.CartItem;

import moxy.InjectViewState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

@InjectViewState
public final class CartFloatingWidgetPresenter extends RxMvpPresenter<CartFloatingWidgetView> {

    private final ShoppingCartInteractor cartInteractor;

    public CartFloatingWidgetPresenter(ShoppingCartInteractor shoppingCartInteractor) {
        Intrinsics.checkNotNullParameter(shoppingCartInteractor, "shoppingCartInteractor");
        this.cartInteractor = shoppingCartInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        Disposable cartItemSubscription = this.cartInteractor.getCartItems()
                .subscribe(new Consumer() {
                    // Sums the quantities, not the number of entries: items with counts 2 and 3
                    // show 5, and an empty cart shows 0.
                    public final void onCartItems(List it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        int count = 0;
                        for (Object item : it) {
                            count += ((CartItem) item).getCount();
                        }
                        CartFloatingWidgetPresenter.this.getViewState().showCount(count);
                    }

                    @Override
                    public void accept(Object cartItems) {
                        onCartItems((List) cartItems);
                    }
                }, ErrorLogger.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(cartItemSubscription, "subscribe(...)");
        // Handing the subscription to the base class keeps it from being dropped once this method
        // returns.
        addDisposable(cartItemSubscription);
    }
}
