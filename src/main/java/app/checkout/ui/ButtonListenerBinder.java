package app.checkout.ui;

import app.core.coordinator.MembersInjector;

public abstract class ButtonListenerBinder {

    /**
     * Stores the listener into the fragment's coordinator field. It overwrites any earlier value.
     */
    public static void setListener(PurchaseFlowFragment fragment, MembersInjector listener) {
        fragment.coordinator = listener;
    }
}
