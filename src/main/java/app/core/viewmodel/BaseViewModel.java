package app.core.viewmodel;

import androidx.lifecycle.V_2;

/**
 * Common base that all view models here extend from the androidx.lifecycle type.
 */
public abstract class BaseViewModel extends V_2 {
}
