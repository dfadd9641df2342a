package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModel;

public interface ViewModelProvider
{
    /**
     * Returns the ViewModel tied to the given owner.
     */
    ViewModel getViewModel(ViewModelStoreOwner owner) ;
}
