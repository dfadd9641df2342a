/*
 * Supplies Moxy with a new DigitalProductDetailsViewState each time a view state is requested for
 * the presenter.
 */
package com.ixbevex.catalog.presentation.digitalproductdetails;

import view.DigitalProductDetailsViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DigitalProductDetailsPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new DigitalProductDetailsViewState();
	}

}
