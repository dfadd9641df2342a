package app.checkout.ui;

import app.core.coordinator.MembersInjector;

public abstract class ListenerBinder {

    /**
     * Stores the listener into the fragment's coordinator field. It overwrites any earlier value.
     */
    public static void setListener(DigitalProductCheckoutFragment fragment, MembersInjector listener) {
        fragment.coordinator = listener;
    }
}
