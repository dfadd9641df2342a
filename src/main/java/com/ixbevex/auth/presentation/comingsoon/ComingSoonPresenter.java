/*
 * Maps the buttons of the coming-soon screen to ComingSoonFeature.Action values for the
 * coordinator. The continue actions carry the area data given at construction. Voting only updates
 * the view.
 */
package com.ixbevex.auth.presentation.comingsoon;

import com.ixbevex.auth.entity.WelleLorData;
import com.ixbevex.auth.ui.comingsoon.ComingSoonFeature;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.RxMvpPresenter;

import moxy.InjectViewState;

@InjectViewState
public final class ComingSoonPresenter extends RxMvpPresenter<ComingSoonView> {

	/**
	 * Passed unchanged in both continue actions, so the next step receives the area chosen before
	 * this screen.
	 */
	private final WelleLorData welleLorData;
	private final FeatureCoordinator<ComingSoonFeature.Action> coordinator;

	public ComingSoonPresenter(WelleLorData welleLorData,
	                           FeatureCoordinator<ComingSoonFeature.Action> coordinator) {
		this.welleLorData = welleLorData;
		this.coordinator = coordinator;
	}

	public final void onContinueClicked() {
		coordinator.execute(new ComingSoonFeature.Action.ContinueAuthorization(welleLorData));
	}

	public final void onContinueAsGuestClicked() {
		coordinator.execute(new ComingSoonFeature.Action.ContinueAsGuest(welleLorData));
	}

	public final void onBackClicked() {
		coordinator.execute(new ComingSoonFeature.Action.Exit());
	}

	public final void onVoteClicked() {
		// No request is made and the coordinator is not called; only the view changes.
		getViewState().showSuccessVote();
	}
}
