package com.ixbevex.addresspicker.presentation.addressinfo;

import com.ixbevex.coreentity.entity.geo.AddressPlace;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state: each call is recorded as a command so a view that attaches later, or reattaches
 * after recreation, is replayed into the same state.
 */
public class AddressInfoViewState extends MvpViewState<AddressInfoView> implements AddressInfoView {
    @Override
    public void showNameRequiredError() {
        ShowNameErrorCommand showNameErrorCommand = new ShowNameErrorCommand();
        // Recorded before the no-view check, so a call made while detached is still kept and
        // applied once a view attaches.
        viewCommands.beforeApply(showNameErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressInfoView view : views) {
            view.showNameRequiredError();
        }

        // afterApply runs only when a view was present; with OneExecutionStateStrategy this drops
        // the command so the error is not shown again on reattach.
        viewCommands.afterApply(showNameErrorCommand);
    }

    @Override
    public void showAddressPlace(AddressPlace addressPlace) {
        UpdateAddressPlaceCommand updateAddressPlaceCommand = new UpdateAddressPlaceCommand(addressPlace);
        viewCommands.beforeApply(updateAddressPlaceCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressInfoView view : views) {
            view.showAddressPlace(addressPlace);
        }

        viewCommands.afterApply(updateAddressPlaceCommand);
    }

    @Override
    public void showState(InitViewData initViewData) {
        InitViewCommand initViewCommand = new InitViewCommand(initViewData);
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressInfoView view : views) {
            view.showState(initViewData);
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void setLoading(boolean loading) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressInfoView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * One-shot command: shown once per call and never replayed to a recreated view.
     */
    public class ShowNameErrorCommand extends ViewCommand<AddressInfoView> {

        ShowNameErrorCommand() {
            super("showNameError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressInfoView view) {
            view.showNameRequiredError();
        }
    }

    public class InitViewCommand extends ViewCommand<AddressInfoView> {
        public final AddressInfoView.InitViewData initData;

        InitViewCommand(InitViewData initData) {
            // AddToEndSingleStrategy keeps only the latest command with this type, so repeated
            // showState calls replay just the newest InitViewData.
            super("initView", AddToEndSingleStrategy.class);
            this.initData = initData;
        }

        @Override
        public void apply(AddressInfoView view) {
            view.showState(initData);
        }
    }

    public class UpdateAddressPlaceCommand extends ViewCommand<AddressInfoView> {
        public final AddressPlace addressPlace;

        UpdateAddressPlaceCommand(AddressPlace addressPlace) {
            super("updateAddressPlace", AddToEndSingleStrategy.class);
            this.addressPlace = addressPlace;
        }

        @Override
        public void apply(AddressInfoView view) {
            view.showAddressPlace(addressPlace);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AddressInfoView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            // Only the last loading flag is replayed, e.g. setLoading(true) then setLoading(false)
            // leaves a reattached view with loading off.
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(AddressInfoView view) {
            view.setLoading(loading);
        }
    }
}
