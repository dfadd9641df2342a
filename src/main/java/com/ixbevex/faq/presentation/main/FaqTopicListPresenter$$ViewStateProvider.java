/*
 * Returns a new FaqTopicListView$$State on each call, which Moxy uses as the presenter's view
 * state.
 */
package com.ixbevex.faq.presentation.main;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FaqTopicListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new FaqTopicListView$$State();
    }
}
