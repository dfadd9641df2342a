/*
 * Supplies an Observable of AddCreditCard3dsResult to Dagger by delegating to
 * ChatConversationFlowActivity.Module. On each get(), it pulls an ObservableValue from its
 * provider. It then hands that value, together with the module stored at construction, to the
 * static provide method. That method calls the module's provideAddCheckoutCard3dsResultObservable
 * and rejects a null result.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ChatConversationFlowActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory implements Factory<Observable<AddCreditCard3dsResult>> {
  private final ChatConversationFlowActivity.Module module;

  private final Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider;

  public ChatConversationFlowActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory(
      ChatConversationFlowActivity.Module module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    this.module = module;
    this.observableValueProvider = observableValueProvider;
  }

  /**
   * Nothing is cached here, so every call fetches the ObservableValue again and asks the module
   * for a new Observable.
   */
  @Override
  public Observable<AddCreditCard3dsResult> get() {
    return provideAddCheckoutCard3dsResultObservable(module, observableValueProvider.get());
  }

  public static ChatConversationFlowActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory create(
      ChatConversationFlowActivity.Module module,
      Provider<ObservableValue<AddCreditCard3dsResult>> observableValueProvider) {
    return new ChatConversationFlowActivity_Module_ProvideAddCheckoutCard3dsResultObservableFactory(module, observableValueProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
   * failure surfaces at injection time instead of inside the consumer.
   */
  public static Observable<AddCreditCard3dsResult> provideAddCheckoutCard3dsResultObservable(
      ChatConversationFlowActivity.Module module,
      ObservableValue<AddCreditCard3dsResult> observableValue) {
    return Preconditions.checkNotNullFromProvides(module.provideAddCheckoutCard3dsResultObservable(observableValue));
  }
}
