package com.ixbevex.coreui.widgets.presentation.cartfloatingwidget;

import By.f_2;

import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import java.util.List;

import ke.b_2;

import moxy.InjectViewState;

import oz.p_2;

import zy.d_2;

@InjectViewState
public final class CartFloatingWidgetPresenter extends RxMvpPresenter<b_2> {

    private final ShoppingCartInteractor cartInteractor;

    public CartFloatingWidgetPresenter(ShoppingCartInteractor shoppingCartInteractor) {
        p_2.h(shoppingCartInteractor, "shoppingCartInteractor");
        this.cartInteractor = shoppingCartInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribed once on first attach, so the widget follows every cart change while the
        // presenter lives.
        d_2 cartItemSubscription = this.cartInteractor.b()
                .I0(new f_2() {
                    public final void onCartItems(List it) {
                        p_2.h(it, "it");
                        // The cart list is mapped before reaching the view state, which replays it
                        // to views attached later.
                        CartFloatingWidgetPresenter.this.getViewState().E(D9.b_2.a(it));
                    }

                    @Override
                    public void accept(Object o) {
                        onCartItems((List) o);
                    }
                }, ErrorLogger.INSTANCE);
        p_2.g(cartItemSubscription, "subscribe(...)");
        // Handing the subscription to the base presenter ties its disposal to the presenter's
        // lifetime.
        a(cartItemSubscription);
    }
}
