/*
 * Forwards each AddressInfoView call to the attached views and records it as a command, so that
 * views attaching later still get the relevant state. Each method builds a command and passes it
 * to viewCommands.beforeApply so its strategy can queue it. It then returns early if no view is
 * attached, and otherwise calls every view directly before calling afterApply. Commands keep their
 * arguments so that apply can replay them later.
 */
package com.ixbevex.addresspicker.presentation.addressinfo;

import com.ixbevex.coreentity.entity.geo.AddressPlace;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AddressInfoViewState extends MvpViewState<AddressInfoView> implements AddressInfoView {
    @Override
    public void showNameError() {
        ShowNameErrorCommand showNameErrorCommand = new ShowNameErrorCommand();
        // beforeApply runs before the view check so that a call made while no view is attached is
        // still queued for replay instead of lost.
        viewCommands.beforeApply(showNameErrorCommand);

        // When detached, afterApply is skipped, so the queued command stays pending until a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (AddressInfoView view : views) {
            view.showNameError();
        }

        // afterApply lets the strategy react to delivery; for this one-execution command it drops
        // the error so a reattached view does not show it again.
        viewCommands.afterApply(showNameErrorCommand);
    }

    @Override
    public void updateAddressPlace(AddressPlace addressPlace) {
        UpdateAddressPlaceCommand updateAddressPlaceCommand = new UpdateAddressPlaceCommand(addressPlace);
        viewCommands.beforeApply(updateAddressPlaceCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressInfoView view : views) {
            view.updateAddressPlace(addressPlace);
        }

        viewCommands.afterApply(updateAddressPlaceCommand);
    }

    @Override
    public void initView(InitViewAddress initViewData) {
        InitViewCommand initViewCommand = new InitViewCommand(initViewData);
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressInfoView view : views) {
            view.initView(initViewData);
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void showLoading(boolean loading) {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(loading);
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (AddressInfoView view : views) {
            view.showLoading(loading);
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowNameErrorCommand extends ViewCommand<AddressInfoView> {

        ShowNameErrorCommand() {
            // OneExecutionStateStrategy delivers the error once, either now or to the next
            // attached view, and then forgets it.
            super("showNameError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressInfoView view) {
            view.showNameError();
        }
    }

    public class InitViewCommand extends ViewCommand<AddressInfoView> {
        /**
         * Kept as a field so apply can hand the same data to a view that attaches later.
         */
        public final AddressInfoView.InitViewAddress initData;

        InitViewCommand(InitViewAddress initData) {
            // AddToEndSingleStrategy keeps only the latest command with this type, so repeated
            // initView calls replay just the newest InitViewAddress.
            super("initView", AddToEndSingleStrategy.class);
            this.initData = initData;
        }

        @Override
        public void apply(AddressInfoView view) {
            view.initView(initData);
        }
    }

    public class UpdateAddressPlaceCommand extends ViewCommand<AddressInfoView> {
        public final AddressPlace addressPlace;

        UpdateAddressPlaceCommand(AddressPlace addressPlace) {
            // Only the newest address survives; two updates while detached replay just the second
            // one.
            super("updateAddressPlace", AddToEndSingleStrategy.class);
            this.addressPlace = addressPlace;
        }

        @Override
        public void apply(AddressInfoView view) {
            view.updateAddressPlace(addressPlace);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<AddressInfoView> {
        public final boolean loading;

        ShowLoadingCommand(boolean loading) {
            // Only the last loading flag is replayed, e.g. showLoading(true) then showLoading(false)
            // leaves a reattached view with loading off.
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(AddressInfoView view) {
            view.showLoading(loading);
        }
    }
}
