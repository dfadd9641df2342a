/*
 * Abstract ViewModel base for the MoreList container. It exposes the presenter and fragment
 * injection, and its Factory builds one from MoreListDependencies.
 */
package app.help;

import androidx.lifecycle.ViewModel;

import com.ixbevex.more.presentation.more.MoreListPresenter;

public abstract class MoreListPresenterBase extends ViewModel {

    public interface Factory {
        MoreListPresenterBase create(MoreListDependencies dependencies);
    }

    // provides the presenter
    public abstract MoreListPresenter getPresenter();

    // injects fragment members
    public abstract void attachListener(MoreListFragment fragment);
}
