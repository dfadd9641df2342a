package app.core.viewmodel;

import ru.terrakok.cicerone.Cicerone;

/**
 * Subclasses must return the Cicerone they use.
 */
public abstract class BaseComponentActivity extends BaseViewModel {
   public abstract Cicerone getUserRepository2();
}
