package app.authorization;

import app.chat.state.ValueStream;
import app.core.coordinator.MembersInjector;

/**
 * Field setters for the merchant fragment. The ValueStream argument is stored as its router.
 */
public abstract class ViewModelBinder {
    public static void setViewModel(MerchantFragment target, MembersInjector coordinator) {
        target.coordinator = coordinator;
    }

    public static void setCallback(MerchantFragment target, ValueStream router) {
        target.router = router;
    }
}
