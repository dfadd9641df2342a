/*
 * Converts product-screen arguments into checkout-screen arguments, carrying over only the product
 * and merchant identifiers; the public method just delegates to the private builder.
 */
package app.checkout.ui;

import checkout.subscriptions.CheckoutScreens;
import app.checkout.contract.ProductScreens;

public abstract class PaymentItemMapper {

    public static final CheckoutScreens.CheckoutArgs toPaymentItem(ProductScreens.ProductArgs productArgs) {
        return buildPaymentItem(productArgs);
    }

    /**
     * Both identifiers are passed on exactly as the getters return them, with no check for null or
     * empty values.
     */
    private static final CheckoutScreens.CheckoutArgs buildPaymentItem(ProductScreens.ProductArgs productArgs) {
        // Kotlin default-arguments constructor: mask 4 leaves the third argument at its default value
        return new CheckoutScreens.CheckoutArgs(
                productArgs.getProductId(),
                productArgs.getMerchantId(),
                null,
                4,
                null
        );
    }
}
