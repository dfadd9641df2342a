/*
 * Builds a PayNowPresenter in this package from eight injected dependencies, in the Dagger factory
 * shape. Each of the eight fields holds a dagger.internal.Provider passed in through the
 * constructor or the static create method. get pulls one value from each provider and passes them,
 * in constructor order, to newPresenterComponent, which calls the PayNowPresenter constructor.
 * Nothing is cached here, so each get call yields a new presenter unless the caller wraps this
 * factory.
 */
package app.di.modules;

import app.flow.Flow2;

import app.chat.ChatView;
import app.injection.session.PaymentApi;
import app.offline.OfflineSyncSession;
import app.order.provider.OrderListMapper;
import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.toyou.android.AppStateProvider;

import app.provide.Provider;

public final class PresenterProvider implements Provider<PayNowPresenter> {
    /**
     * Supplies the app.paynow2.PayNowPresenter that the new presenter receives as its first
     * constructor argument; it is a different class from the PayNowPresenter this factory returns.
     */
    private final dagger.internal.Provider<app.paynow2.PayNowPresenter> payNowPresenterProvider;

    private final dagger.internal.Provider<OfflineSyncSession> offlineSyncSessionProvider;

    private final dagger.internal.Provider<AppStateProvider> appStateProvider;

    private final dagger.internal.Provider<PaymentApi> paymentApiProvider;

    private final dagger.internal.Provider<ErrorHandler> errorHandlerProvider;

    private final dagger.internal.Provider<Flow2> flow2Provider;

    private final dagger.internal.Provider<OrderListMapper> orderListMapperProvider;

    private final dagger.internal.Provider<ChatView> chatViewProvider;

    public PresenterProvider(dagger.internal.Provider<app.paynow2.PayNowPresenter> payNowPresenterProvider, dagger.internal.Provider<OfflineSyncSession> offlineSyncSessionProvider, dagger.internal.Provider<AppStateProvider> appStateProvider, dagger.internal.Provider<PaymentApi> paymentApiProvider, dagger.internal.Provider<ErrorHandler> errorHandlerProvider, dagger.internal.Provider<Flow2> flow2Provider, dagger.internal.Provider<OrderListMapper> orderListMapperProvider, dagger.internal.Provider<ChatView> chatViewProvider) {
        this.payNowPresenterProvider = payNowPresenterProvider;
        this.offlineSyncSessionProvider = offlineSyncSessionProvider;
        this.appStateProvider = appStateProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.flow2Provider = flow2Provider;
        this.orderListMapperProvider = orderListMapperProvider;
        this.chatViewProvider = chatViewProvider;
    }

    public static PresenterProvider create(dagger.internal.Provider<app.paynow2.PayNowPresenter> payNowPresenterProvider, dagger.internal.Provider<OfflineSyncSession> offlineSyncSessionProvider, dagger.internal.Provider<AppStateProvider> appStateProvider, dagger.internal.Provider<PaymentApi> paymentApiProvider, dagger.internal.Provider<ErrorHandler> errorHandlerProvider, dagger.internal.Provider<Flow2> flow2Provider, dagger.internal.Provider<OrderListMapper> orderListMapperProvider, dagger.internal.Provider<ChatView> chatViewProvider) {
        return new PresenterProvider(payNowPresenterProvider, offlineSyncSessionProvider, appStateProvider, paymentApiProvider, errorHandlerProvider, flow2Provider, orderListMapperProvider, chatViewProvider);
    }

    /**
     * Static entry that builds the presenter from values that are already resolved, bypassing the
     * providers; the argument order must match the PayNowPresenter constructor.
     */
    public static PayNowPresenter newPresenterComponent(app.paynow2.PayNowPresenter payNowPresenter, OfflineSyncSession offlineSyncSession, AppStateProvider appStateProvider, PaymentApi paymentApi, ErrorHandler errorHandler, Flow2 flow2, OrderListMapper orderListMapper, ChatView chatView) {
        return new PayNowPresenter(payNowPresenter, offlineSyncSession, appStateProvider, paymentApi, errorHandler, flow2, orderListMapper, chatView);
    }

    @Override
    public PayNowPresenter get() {
        // Each provider is asked once per call, left to right, so any provider without a scope
        // gives every presenter its own fresh object.
        return newPresenterComponent(payNowPresenterProvider.get(), offlineSyncSessionProvider.get(), appStateProvider.get(), paymentApiProvider.get(), errorHandlerProvider.get(), flow2Provider.get(), orderListMapperProvider.get(), chatViewProvider.get());
    }
}
