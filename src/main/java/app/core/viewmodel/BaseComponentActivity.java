package app.core.viewmodel;

import app.messaging.ConsumerHandle;

/**
 * Subclasses must return the ConsumerHandle they use.
 */
public abstract class BaseComponentActivity extends BaseViewModel {
   public abstract ConsumerHandle getUserRepository2();
}
