package app.widget2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A factory that can be used to create {@link SessionViewModel}s with arguments.
 */
class ViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;
    private final Bundle arguments;

    /**
     * Creates a {@code ViewModelFactory}
     */
    public ViewModelFactory(
            Context context,
            Bundle arguments
    ) {
        this.context = context;
        this.arguments = arguments;
    }

    /**
     * The requested class is ignored, so this factory must only be used for SessionViewModel.
     * Every instance gets the context and arguments captured at construction.
     */
    @Override
    public ViewModel create(Class modelClass) {
        return new SessionViewModel(context, arguments);
    }
}
