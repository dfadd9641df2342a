/*
 * Records each call a presenter makes on a map-picker view and forwards it to every attached view,
 * so a view that attaches later can be brought to the current state. Each interface method wraps
 * its arguments in a matching ViewCommand and passes it to the shared viewCommands queue through
 * beforeApply. It then calls the same method on each view in the inherited views set and reports
 * afterApply. The strategy class given to each command's constructor decides what stays queued for
 * replay: AddToEndSingleStrategy keeps only the newest command of a class,
 * AddToEndSingleTagStrategy keeps only the newest command with a given tag, and SkipStrategy keeps
 * nothing. When a view attaches, the library replays the queued commands by calling each one's
 * apply method.
 */
package com.ixbevex.addresspicker.presentation.mappicker;

import app.availability.WelleLorState;
import com.ixbevex.coreentity.entity.locale.WelleLor;
import com.ixbevex.servicescore.entity.exception.ResolvableApiException;

import java.util.List;
import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements MapPickerView itself, so a presenter calls it exactly as it would call a real view;
 * views and viewCommands come from MvpViewState and are shared by every method below.
 */
public class MapPickerViewState extends MvpViewState<MapPickerView> implements MapPickerView {

    @Override
    public void showWelleLor(WelleLor welleLor) {
        // The command is built before any view is checked, so the argument is kept even when no
        // view is attached at this moment.
        ShowWelleLorCommand command = new ShowWelleLorCommand(welleLor);
        // beforeApply runs the strategy against the queue first; under AddToEndSingleStrategy
        // calling with area A and then area B leaves only the command holding B queued.
        viewCommands.beforeApply(command);

        // With no view attached the method returns right after queuing, and afterApply is skipped;
        // the call reaches a view only later, when the queued command's apply is replayed.
        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        // The loop calls the view method directly with the same argument that apply would pass, so
        // a live view and a replayed view receive identical calls.
        for (final MapPickerView view : currentViews) {
            view.showWelleLor(welleLor);
        }
        // afterApply lets the strategy act once the views have received the call; it is reached
        // only when at least one view was attached.
        viewCommands.afterApply(command);
    }

    /**
     * Under AddToEndSingleStrategy, a new showWelleLor call replaces the earlier queued one.
     * Only the latest area is replayed to a newly attached view.
     */
    public class ShowWelleLorCommand extends ViewCommand<MapPickerView> {
        public final WelleLor welleLor;

        ShowWelleLorCommand(WelleLor welleLor) {
            super("showWelleLor", AddToEndSingleStrategy.class);
            this.welleLor = welleLor;
        }

        public void apply(MapPickerView view) {
            view.showWelleLor(this.welleLor);
        }
    }

    @Override
    public void showAddressText(String address) {
        // showAddressText is queued as a SetupChooseAreaButtonCommand under the name
        // setupChooseAreaButton; with AddToEndSingleStrategy it is the command class, not this
        // name, that decides which earlier entry is dropped.
        SetupChooseAreaButtonCommand command = new SetupChooseAreaButtonCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showAddressText(address);
        }
        viewCommands.afterApply(command);
    }

    public class SetupChooseAreaButtonCommand extends ViewCommand<MapPickerView> {
        /**
         * title holds the address text and is passed unchanged to showAddressText on replay; a
         * null address is stored and replayed as null.
         */
        public final String title;

        SetupChooseAreaButtonCommand(String title) {
            super("setupChooseAreaButton", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void apply(MapPickerView view) {
            view.showAddressText(this.title);
        }
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        // Calling with true and then false leaves a single queued command holding false, so a view
        // attached afterwards receives only setMyLocationButtonEnabled(false).
        SetMyLocationButtonEnabledCommand command = new SetMyLocationButtonEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setMyLocationButtonEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    public class SetMyLocationButtonEnabledCommand extends ViewCommand<MapPickerView> {
        public final boolean enabled;

        SetMyLocationButtonEnabledCommand(boolean enabled) {
            super("setMyLocationButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        public void apply(MapPickerView view) {
            view.setMyLocationButtonEnabled(this.enabled);
        }
    }

    @Override
    public void showLocationResult(MapPickerView.LocationResult2 place) {
        // The LocationResult2 object is held by reference, so replay passes the very same object
        // that live views received.
        MoveToAddressPlaceCommand command = new MoveToAddressPlaceCommand(place);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showLocationResult(place);
        }
        viewCommands.afterApply(command);
    }

    public class MoveToAddressPlaceCommand extends ViewCommand<MapPickerView> {
        public final MapPickerView.LocationResult2 place;

        MoveToAddressPlaceCommand(MapPickerView.LocationResult2  place) {
            super("moveToAddressPlace", AddToEndSingleStrategy.class);
            this.place = place;
        }

        public void apply(MapPickerView view) {
            view.showLocationResult(this.place);
        }
    }

    @Override
    public void hideMapLoading() {
        // hideMapLoading is queued as a HideGoToSystemSettingsCommand, which carries no data;
        // repeated calls leave one entry that calls hideMapLoading once on replay.
        HideGoToSystemSettingsCommand command = new HideGoToSystemSettingsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.hideMapLoading();
        }
        viewCommands.afterApply(command);
    }

    public class HideGoToSystemSettingsCommand extends ViewCommand<MapPickerView> {
        HideGoToSystemSettingsCommand() {
            super("hideGoToSystemSettings", AddToEndSingleStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.hideMapLoading();
        }
    }

    @Override
    public void showNoResults() {
        // Commands of different classes do not replace each other: calling hideMapLoading and then
        // showNoResults keeps both queued in that order, and calling hideMapLoading again moves
        // its single entry to the end.
        ShowGoToSystemSettingCommand command = new ShowGoToSystemSettingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showNoResults();
        }
        viewCommands.afterApply(command);
    }

    public class ShowGoToSystemSettingCommand extends ViewCommand<MapPickerView> {

        ShowGoToSystemSettingCommand() {
            super("showGoToSystemSetting", AddToEndSingleStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.showNoResults();
        }
    }

    @Override
    public void hideLoading() {
        // hideLoading is queued as a RefreshPreciseLocationButtonVisibilityCommand; only one such
        // entry is kept, at the position of the latest call.
        RefreshPreciseLocationButtonVisibilityCommand command = new RefreshPreciseLocationButtonVisibilityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class RefreshPreciseLocationButtonVisibilityCommand extends ViewCommand<MapPickerView> {

        RefreshPreciseLocationButtonVisibilityCommand() {
            super("refreshPreciseLocationButtonVisibility", AddToEndSingleStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Because this entry stays queued until another showNetworkError call replaces it, a view
        // attached later still receives showNetworkError even after other calls have followed.
        RefreshMyLocationAvailabilityCommand command = new RefreshMyLocationAvailabilityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showNetworkError();
        }
        viewCommands.afterApply(command);
    }

    public class RefreshMyLocationAvailabilityCommand extends ViewCommand<MapPickerView> {
        RefreshMyLocationAvailabilityCommand() {
            super("refreshMyLocationAvailability", AddToEndSingleStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.showNetworkError();
        }
    }

    @Override
    public void showSearchResults() {
        // showSearchResults is queued as a HidePreciseLocationTurnOnWarningCommand; its single
        // entry keeps the place of the most recent call.
        HidePreciseLocationTurnOnWarningCommand command = new HidePreciseLocationTurnOnWarningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showSearchResults();
        }
        viewCommands.afterApply(command);
    }

    public class HidePreciseLocationTurnOnWarningCommand extends ViewCommand<MapPickerView> {
        HidePreciseLocationTurnOnWarningCommand() {
            super("hidePreciseLocationTurnOnWarning", AddToEndSingleStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.showSearchResults();
        }
    }

    @Override
    public void showAddressSuggestions(List<MapPickerView.AddressSuggestion> results) {
        // The command keeps the list reference it was given; nothing here copies it, so changes
        // the caller later makes to that list show up when the command is replayed.
        ShowSearchResultCommand command = new ShowSearchResultCommand(results);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showAddressSuggestions(results);
        }
        viewCommands.afterApply(command);
    }

    public class ShowSearchResultCommand extends ViewCommand<MapPickerView> {
        /**
         * An empty list is stored and replayed like any other, so an attached view still receives
         * showAddressSuggestions with no items.
         */
        public final List<MapPickerView.AddressSuggestion> results;

        ShowSearchResultCommand(List<MapPickerView.AddressSuggestion> results) {
            super("showSearchResult", AddToEndSingleStrategy.class);
            this.results = results;
        }

        public void apply(MapPickerView view) {
            view.showAddressSuggestions(this.results);
        }
    }

    @Override
    public void hideSuggestions() {
        // hideSuggestions is wrapped in a ShowOutOfWelleLorMessageCommand whose SkipStrategy keeps
        // nothing for replay.
        ShowOutOfWelleLorMessageCommand command = new ShowOutOfWelleLorMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.hideSuggestions();
        }
        viewCommands.afterApply(command);
    }

    public class ShowOutOfWelleLorMessageCommand extends ViewCommand<MapPickerView> {

        ShowOutOfWelleLorMessageCommand() {
            // SkipStrategy leaves the queue untouched, so hideSuggestions reaches only the views
            // attached at call time; with none attached the call is lost.
            super("showOutOfWelleLorMessage", SkipStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.hideSuggestions();
        }
    }

    @Override
    public void moveToCurrentLocation() {
        // This command shares the tag content with HideContentCommand and SetContentCommand, so
        // these three calls compete for one place in the queue.
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.moveToCurrentLocation();
        }
        viewCommands.afterApply(command);
    }

    public class ShowContentCommand extends ViewCommand<MapPickerView> {
        ShowContentCommand() {
            // AddToEndSingleTagStrategy removes any queued command with the tag content, whatever
            // its class; calling moveToCurrentLocation and then showDeliveryAddress leaves only
            // the delivery-address command, so a newly attached view does not receive
            // moveToCurrentLocation.
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.moveToCurrentLocation();
        }
    }

    @Override
    public void showEmptyState() {
        HideContentCommand command = new HideContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }

    public class HideContentCommand extends ViewCommand<MapPickerView> {
        HideContentCommand() {
            // Same tag as the other two content commands: a call to showEmptyState drops a queued
            // moveToCurrentLocation or showDeliveryAddress, and either of those later drops this
            // one.
            super("content", AddToEndSingleTagStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.showEmptyState();
        }
    }

    @Override
    public void setNavigationEnabled(boolean enabled) {
        // setNavigationEnabled uses SkipStrategy, so its value reaches only currently attached
        // views and is not replayed.
        ShowLocationSavingCommand command = new ShowLocationSavingCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setNavigationEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLocationSavingCommand extends ViewCommand<MapPickerView> {

        /**
         * saving holds the argument given to setNavigationEnabled and is passed back to the same
         * method by apply.
         */
        public final boolean saving;

        ShowLocationSavingCommand(boolean saving) {
            super("showLocationSaving", SkipStrategy.class);
            this.saving = saving;
        }

        public void apply(MapPickerView view) {
            view.setNavigationEnabled(saving);
        }
    }

    /**
     * The argument is passed through as is. It is named outOfWelleLor here and goes to
     * setRefreshing.
     */
    @Override
    public void setRefreshing(boolean outOfWelleLor) {
        SetOutOfWelleLorCommand command = new SetOutOfWelleLorCommand(outOfWelleLor);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setRefreshing(outOfWelleLor);
        }
        viewCommands.afterApply(command);
    }

    public class SetOutOfWelleLorCommand extends ViewCommand<MapPickerView> {

        public final boolean outOfWelleLor;

        SetOutOfWelleLorCommand(boolean outOfWelleLor) {
            // Under AddToEndSingleStrategy only the last value survives: true then false replays
            // setRefreshing(false) once.
            super("setOutOfWelleLor", AddToEndSingleStrategy.class);
            this.outOfWelleLor = outOfWelleLor;
        }

        public void apply(MapPickerView view) {
            view.setRefreshing(this.outOfWelleLor);
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Calling with true and then false leaves one queued command holding false, so a view
        // attached later receives setLoadingVisible(false) only.
        ShowSearchProgressCommand command = new ShowSearchProgressCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setLoadingVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class ShowSearchProgressCommand extends ViewCommand<MapPickerView> {
        public final boolean visible;

        ShowSearchProgressCommand(boolean visible) {
            super("showSearchProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public void apply(MapPickerView view) {
            view.setLoadingVisible(this.visible);
        }
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard is queued as a ShowPreciseLocationTurnOnWarningCommand, so a view attached
        // later also receives hideKeyboard during replay.
        ShowPreciseLocationTurnOnWarningCommand command = new ShowPreciseLocationTurnOnWarningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    public class ShowPreciseLocationTurnOnWarningCommand extends ViewCommand<MapPickerView> {
        ShowPreciseLocationTurnOnWarningCommand() {
            super("showPreciseLocationTurnOnWarning", AddToEndSingleStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.hideKeyboard();
        }
    }

    @Override
    public void showGpsDisabled() {
        // showGpsDisabled is queued as a RequestLocationPermissionCommand; the entry stays until a
        // later showGpsDisabled call replaces it.
        RequestLocationPermissionCommand command = new RequestLocationPermissionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showGpsDisabled();
        }
        viewCommands.afterApply(command);
    }

    public class RequestLocationPermissionCommand extends ViewCommand<MapPickerView> {
        RequestLocationPermissionCommand() {
            super("requestLocationPermission", AddToEndSingleStrategy.class);
        }

        public void apply(MapPickerView view) {
            view.showGpsDisabled();
        }
    }

    @Override
    public void showDeliveryAddress(WelleLorState welleLorAreaState, boolean deliveryEnabled) {
        // Both arguments travel in one command, so replay always passes them together as they were
        // given in the same call.
        SetContentCommand command = new SetContentCommand(welleLorAreaState, deliveryEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // The fully qualified name refers to the same MapPickerView type used by the other loops.
        final Set<com.ixbevex.addresspicker.presentation.mappicker.MapPickerView> currentViews = views;
        for (final com.ixbevex.addresspicker.presentation.mappicker.MapPickerView view : currentViews) {
            view.showDeliveryAddress(welleLorAreaState, deliveryEnabled);
        }
        viewCommands.afterApply(command);
    }

    public class SetContentCommand extends ViewCommand<MapPickerView> {
        public final WelleLorState content;
        public final boolean visible;

        SetContentCommand(WelleLorState content, boolean visible) {
            // The content tag makes this command replace any queued moveToCurrentLocation or
            // showEmptyState command, and be replaced by them in turn.
            super("content", AddToEndSingleTagStrategy.class);
            this.content = content;
            this.visible = visible;
        }

        public void apply(MapPickerView view) {
            view.showDeliveryAddress(this.content, this.visible);
        }
    }

    @Override
    public void setSaveButtonEnabled(boolean detecting) {
        // The argument named detecting is stored as the command's enabled field and passed
        // unchanged to setSaveButtonEnabled on replay.
        SetSelectButtonEnabledCommand command = new SetSelectButtonEnabledCommand(detecting);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setSaveButtonEnabled(detecting);
        }
        viewCommands.afterApply(command);
    }

    public class SetSelectButtonEnabledCommand extends ViewCommand<MapPickerView> {
        public final boolean enabled;

        SetSelectButtonEnabledCommand(boolean enabled) {
            super("setSelectButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        public void apply(MapPickerView view) {
            view.setSaveButtonEnabled(this.enabled);
        }
    }

    @Override
    public void setConfirmButtonEnabled(boolean detecting) {
        // setConfirmButtonEnabled is wrapped in a ShowLocationDetectingCommand with SkipStrategy,
        // so nothing is queued.
        ShowLocationDetectingCommand command = new ShowLocationDetectingCommand(detecting);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setConfirmButtonEnabled(detecting);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLocationDetectingCommand extends ViewCommand<MapPickerView> {

        public final boolean detecting;

        ShowLocationDetectingCommand(boolean detecting) {
            // Because SkipStrategy keeps nothing, a view attached after this call receives no
            // setConfirmButtonEnabled call from the queue.
            super("showLocationDetecting", SkipStrategy.class);
            this.detecting = detecting;
        }

        public void apply(MapPickerView view) {
            view.setConfirmButtonEnabled(this.detecting);
        }
    }

    @Override
    public void setInputEnabled(boolean detecting) {
        // The argument is stored as enabled; only the newest
        // SetSaveToFavoritesSwitchEnabledCommand stays queued, so replay passes the last value
        // given to setInputEnabled.
        SetSaveToFavoritesSwitchEnabledCommand command = new SetSaveToFavoritesSwitchEnabledCommand(detecting);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setInputEnabled(detecting);
        }
        viewCommands.afterApply(command);
    }

    public class SetSaveToFavoritesSwitchEnabledCommand extends ViewCommand<MapPickerView> {
        public final boolean enabled;

        SetSaveToFavoritesSwitchEnabledCommand(boolean enabled) {
            super("setSaveToFavoritesSwitchEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        public void apply(MapPickerView view) {
            view.setInputEnabled(this.enabled);
        }
    }

    @Override
    public void setMapGesturesEnabled(boolean detecting) {
        // setMapGesturesEnabled is queued as a ShowDetectingAddressProgressCommand; calls with
        // false, true and false leave one entry holding false.
        ShowDetectingAddressProgressCommand command = new ShowDetectingAddressProgressCommand(detecting);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setMapGesturesEnabled(detecting);
        }
        viewCommands.afterApply(command);
    }

    public class ShowDetectingAddressProgressCommand extends ViewCommand<MapPickerView> {
        public final boolean detecting;

        ShowDetectingAddressProgressCommand(boolean detecting) {
            super("showDetectingAddressProgress", AddToEndSingleStrategy.class);
            this.detecting = detecting;
        }

        public void apply(MapPickerView view) {
            view.setMapGesturesEnabled(this.detecting);
        }
    }

    @Override
    public void setSearchEnabled(boolean loading) {
        // setSearchEnabled is queued as a ShowDataLoadingCommand; the parameter named loading is
        // passed through unchanged to both live and replayed views.
        ShowDataLoadingCommand command = new ShowDataLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.setSearchEnabled(loading);
        }
        viewCommands.afterApply(command);
    }

    public class ShowDataLoadingCommand extends ViewCommand<MapPickerView> {
        public final boolean loading;

        ShowDataLoadingCommand(boolean loading) {
            super("showDataLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        public void apply(MapPickerView view) {
            view.setSearchEnabled(this.loading);
        }
    }

    @Override
    public void showLocationServiceRequired(ResolvableApiException exception, boolean flag) {
        // The exception and flag are stored together; the same exception object is handed to every
        // view that receives this command, live or replayed.
        ShowLocationServiceRequiredCommand command = new ShowLocationServiceRequiredCommand(exception, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        final Set<MapPickerView> currentViews = views;
        for (final MapPickerView view : currentViews) {
            view.showLocationServiceRequired(exception, flag);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLocationServiceRequiredCommand extends ViewCommand<MapPickerView> {
        public final ResolvableApiException exception;
        public final boolean flag;

        ShowLocationServiceRequiredCommand(ResolvableApiException exception, boolean flag) {
            // With AddToEndSingleStrategy a later call replaces the queued exception and flag, so
            // replay shows only the most recent request.
            super("showLocationServiceRequired", AddToEndSingleStrategy.class);
            this.exception = exception;
            this.flag = flag;
        }

        public void apply(MapPickerView view) {
            view.showLocationServiceRequired(this.exception, this.flag);
        }
    }

}
