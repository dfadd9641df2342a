/*
 * Abstract base for the app's view models, extending androidx ViewModel without adding any
 * members.
 */
package app.core.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
