/*
 * Assigns the given DateFormatter to the fragment's uiLocalizator field. It is called from the
 * component's inject path and overwrites any earlier value.
 */
package app.subscription2;

import app.ui.DateFormatter;

public abstract class SubscriptionInjector {
    public static void injectBillingService(SubscriptionMerchantsFragment subscriptionMerchantsFragment, DateFormatter dateFormatter) {
        subscriptionMerchantsFragment.uiLocalizator = dateFormatter;
    }
}
