package app.faq.topic;

import com.ixbevex.coreui.ui.ErrorHandler;

public abstract class FaqTopicInjector {

    /**
     * Writes the field directly, so the fragment's errorHandler field must be accessible from this
     * package.
     */
    public static void injectRouter(FaqTopicFragment instance, ErrorHandler alreadyInjected) {
        instance.errorHandler = alreadyInjected;
    }
}
