package app.ui;

import androidx.lifecycle.K;
import androidx.lifecycle.V_2;

public interface ViewModelProvider
{
    /**
     * Returns the V_2 tied to the given owner.
     */
    V_2 getViewModel(K owner) ;
}
