package app.wallet.service;

import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod;

import java.math.BigDecimal;
import java.util.Date;

import kotlin.coroutines.Continuation;

import io.reactivex.Observable;
import app.checkout.model2.OrderKind;
import app.checkout.model2.PaymentChannel;
import app.checkout.model2.PaymentGateway;
import app.checkout.model2.PaymentOptions;
import app.checkout.model2.PaymentSourceRequest;

/**
 * Suspend-style wallet top-up operations; each method with a Continuation returns its result or a
 * suspension marker.
 */
public interface WalletTopUpService {

  Object requestTopUp(String id, Continuation continuation);

  Object confirmTopUp(String id, Continuation continuation);

  Object cancelTopUp(String id, Continuation continuation);

  Object checkStatus(String id, Continuation continuation);

  Object resendCode(String id, Continuation continuation);

  Object verifyCode(String id, Continuation continuation);

  /**
   * Synchronous checks that classify a failure from the other calls without suspending.
   */
  boolean isNetworkError(Throwable throwable);

  boolean isTimeoutError(Throwable throwable);

  Object loadDetails(String id, Continuation continuation);

  /**
   * The amount and totalAmount are kept apart as BigDecimal values, so no floating-point rounding
   * enters them.
   */
  Object createTopUp(
          String id,
          BigDecimal amount,
          String currency,
          BigDecimal totalAmount,
          String description,
          WalletTopUpExpirationPeriod expirationPeriod,
          PaymentOptions paymentOptions,
          Continuation continuation);

  Object updatePaymentMethod(String id, String paymentMethodId, Continuation continuation);

  Object selectGateway(String id, PaymentGateway paymentGateway, Continuation continuation);

  Object createPayment(String id, String reference, Date date, String details, PaymentChannel paymentChannel, String comment, Continuation continuation);

  Object getPaymentMethods(String id, Continuation continuation);

  Object submitPaymentSource(PaymentSourceRequest paymentSourceRequest, Continuation continuation);

  Object placeOrder(String id, OrderKind orderKind, Continuation continuation);

  Object updatePayment(String id, String value, Continuation continuation);

  Object applyPromoCode(String id, String promoCode, Continuation continuation);

  Object refreshBalance(String id, String value, Continuation continuation);

  /**
   * Returns immediately without suspending, unlike fetchConfig.
   */
  Observable getPaymentConfig();

  Object fetchConfig(Continuation continuation);
}
