package app.faq.topic;

import app.ui.FaqCoordinator;

public abstract class FaqTopicInjector {

    /**
     * Writes the field directly, so the fragment's router field must be accessible from this
     * package.
     */
    public static void injectRouter(FaqTopicFragment instance, FaqCoordinator alreadyInjected) {
        instance.router = alreadyInjected;
    }
}
