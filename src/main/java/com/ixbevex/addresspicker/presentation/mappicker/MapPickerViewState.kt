/*
 * Records every call the presenter makes to the map picker view as a command object, forwards it
 * to any attached MapPickerView instances, and keeps a queue that Moxy replays onto views attached
 * later. Each interface method builds its command and lets the command's strategy edit the shared
 * viewCommands queue in beforeApply. It returns early when no view is attached; otherwise it calls
 * the same method on each attached view and then runs afterApply. The inner command classes hold
 * the arguments and repeat the call in apply during replay. Most commands use
 * AddToEndSingleStrategy, three share the "content" tag and two use SkipStrategy, and this choice
 * decides which calls survive while no view is attached.
 */
package com.ixbevex.addresspicker.presentation.mappicker

import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Presenters call this object instead of a view. Because it extends MvpViewState, it owns both the
 * set of attached views and the viewCommands queue that every method below reads and edits.
 */
open class `MapPickerView$$State`: MvpViewState<MapPickerView>(), MapPickerView {

    override fun showSearchProgress(show: Boolean) {
        val command = ShowSearchProgressCommand(show)
        // The strategy edits the queue before any view is touched, so the command is kept even
        // when the early return below fires. With AddToEndSingleStrategy a newer call of the same
        // command type replaces the older one: showSearchProgress(true) then
        // showSearchProgress(false) with no view leaves only the false command to replay.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, and delivery then depends only on what
        // beforeApply left in the queue.
        if (hasNotView()) return

        views.forEach { it.showSearchProgress(show) }
        // Runs only after every attached view has received the call, giving the strategy its
        // second hook on the queue; if a view throws, this step is not reached.
        viewCommands.afterApply(command)
    }

    /**
     * The command captures the argument at call time, so a replay passes the same value the
     * presenter sent.
     */
    inner class ShowSearchProgressCommand(val show: Boolean):
            ViewCommand<MapPickerView>("showSearchProgress", AddToEndSingleStrategy::class.java) {

        /**
         * Moxy calls this when it replays the queue onto a newly attached view; the method above
         * calls the views directly instead.
         */
        override fun apply(view: MapPickerView) { view.showSearchProgress(show) }
    }

    /**
     * Only the latest result list stays queued, so a view attached later sees the last search
     * result rather than each one before it.
     */
    override fun showSearchResult(addresses: List<MapPickerView.AddressSuggestion>) {
        val command = ShowSearchResultCommand(addresses)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSearchResult(addresses) }
        viewCommands.afterApply(command)
    }

    inner class ShowSearchResultCommand(val addresses: List<MapPickerView.AddressSuggestion>):
            ViewCommand<MapPickerView>("showSearchResult", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showSearchResult(addresses) }
    }

    /**
     * Kept for replay, so a view attached later is moved to the last place sent here.
     */
    override fun moveToAddressPlace(addressPlaceResult: MapPickerView.AddressPlaceResult) {
        val command = MoveToAddressPlaceCommand(addressPlaceResult)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.moveToAddressPlace(addressPlaceResult) }
        viewCommands.afterApply(command)
    }

    inner class MoveToAddressPlaceCommand(val addressPlaceResult: MapPickerView.AddressPlaceResult):
            ViewCommand<MapPickerView>("moveToAddressPlace", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.moveToAddressPlace(addressPlaceResult) }
    }

    /**
     * Same pattern: one queued command, replaced by each newer call.
     */
    override fun showWelleLor(welleLor: WelleLor) {
        val command = ShowWelleLorCommand(welleLor)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showWelleLor(welleLor) }
        viewCommands.afterApply(command)
    }

    inner class ShowWelleLorCommand(val welleLor: WelleLor):
            ViewCommand<MapPickerView>("showWelleLor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showWelleLor(welleLor) }
    }

    /**
     * Both arguments travel in one command, and a newer call replaces the older pair in the queue
     * as a whole.
     */
    override fun showLocationServiceRequired(
        exception: ResolvableApiException,
        needReactOnTunedOffLocationService: Boolean,
    ) {
        val command = ShowLocationServiceRequiredCommand(exception, needReactOnTunedOffLocationService)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLocationServiceRequired(exception, needReactOnTunedOffLocationService) }
        viewCommands.afterApply(command)
    }

    inner class ShowLocationServiceRequiredCommand(
        val exception: ResolvableApiException,
        val needReactOnTunedOffLocationService: Boolean,
    ) : ViewCommand<MapPickerView>("showLocationServiceRequired", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) {
            view.showLocationServiceRequired(exception, needReactOnTunedOffLocationService)
        }
    }

    /**
     * Show and hide are separate command types, so the queue can hold one of each at the same
     * time.
     */
    override fun showGoToSystemSetting() {
        val command = ShowGoToSystemSettingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showGoToSystemSetting() }
        viewCommands.afterApply(command)
    }

    inner class ShowGoToSystemSettingCommand:
            ViewCommand<MapPickerView>("showGoToSystemSetting", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showGoToSystemSetting() }
    }

    /**
     * Each call removes its own earlier copy and appends to the end, so the order of the last
     * calls decides the replayed state. Show then hide queues [show, hide] and the view ends
     * hidden; hide then show queues [hide, show] and it ends shown.
     */
    override fun hideGoToSystemSettings() {
        val command = HideGoToSystemSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideGoToSystemSettings() }
        viewCommands.afterApply(command)
    }

    inner class HideGoToSystemSettingsCommand:
            ViewCommand<MapPickerView>("hideGoToSystemSettings", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.hideGoToSystemSettings() }
    }

    /**
     * Takes no arguments, so replay just asks the view to recompute; at most one copy stays
     * queued.
     */
    override fun refreshMyLocationAvailability() {
        val command = RefreshMyLocationAvailabilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.refreshMyLocationAvailability() }
        viewCommands.afterApply(command)
    }

    inner class RefreshMyLocationAvailabilityCommand:
            ViewCommand<MapPickerView>("refreshMyLocationAvailability", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.refreshMyLocationAvailability() }
    }

    override fun refreshPreciseLocationButtonVisibility() {
        val command = RefreshPreciseLocationButtonVisibilityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.refreshPreciseLocationButtonVisibility() }
        viewCommands.afterApply(command)
    }

    inner class RefreshPreciseLocationButtonVisibilityCommand:
            ViewCommand<MapPickerView>("refreshPreciseLocationButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.refreshPreciseLocationButtonVisibility() }
    }

    /**
     * The command stays in the queue after it is delivered, so each view attached later receives
     * the permission request again.
     */
    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.requestLocationPermission() }
        viewCommands.afterApply(command)
    }

    inner class RequestLocationPermissionCommand:
            ViewCommand<MapPickerView>("requestLocationPermission", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.requestLocationPermission() }
    }

    /**
     * Paired with the hide method below, which has the same queue ordering as the system settings
     * pair above.
     */
    override fun showPreciseLocationTurnOnWarning() {
        val command = ShowPreciseLocationTurnOnWarningCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPreciseLocationTurnOnWarning() }
        viewCommands.afterApply(command)
    }

    inner class ShowPreciseLocationTurnOnWarningCommand:
            ViewCommand<MapPickerView>("showPreciseLocationTurnOnWarning", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showPreciseLocationTurnOnWarning() }
    }

    /**
     * Whichever of show or hide was called last sits at the end of the queue and wins on replay.
     */
    override fun hidePreciseLocationTurnOnWarning() {
        val command = HidePreciseLocationTurnOnWarningCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hidePreciseLocationTurnOnWarning() }
        viewCommands.afterApply(command)
    }

    inner class HidePreciseLocationTurnOnWarningCommand:
            ViewCommand<MapPickerView>("hidePreciseLocationTurnOnWarning", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.hidePreciseLocationTurnOnWarning() }
    }

    /**
     * Only the last value survives: false then true with no view queues just true.
     */
    override fun setSelectButtonEnabled(enabled: Boolean) {
        val command = SetSelectButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setSelectButtonEnabled(enabled) }
        viewCommands.afterApply(command)
    }

    inner class SetSelectButtonEnabledCommand(val enabled: Boolean):
            ViewCommand<MapPickerView>("setSelectButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.setSelectButtonEnabled(enabled) }
    }

    /**
     * Same single-value rule as the select button; the two switches are queued independently
     * because their command types differ.
     */
    override fun setSaveToFavoritesSwitchEnabled(enabled: Boolean) {
        val command = SetSaveToFavoritesSwitchEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setSaveToFavoritesSwitchEnabled(enabled) }
        viewCommands.afterApply(command)
    }

    inner class SetSaveToFavoritesSwitchEnabledCommand(val enabled: Boolean):
            ViewCommand<MapPickerView>("setSaveToFavoritesSwitchEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.setSaveToFavoritesSwitchEnabled(enabled) }
    }

    /**
     * Same single-value rule; a reattached view gets only the last enabled flag.
     */
    override fun setMyLocationButtonEnabled(enabled: Boolean) {
        val command = SetMyLocationButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setMyLocationButtonEnabled(enabled) }
        viewCommands.afterApply(command)
    }

    inner class SetMyLocationButtonEnabledCommand(val enabled: Boolean):
            ViewCommand<MapPickerView>("setMyLocationButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.setMyLocationButtonEnabled(enabled) }
    }

    /**
     * The flag is kept for replay, unlike the message method below.
     */
    override fun setOutOfWelleLor(out: Boolean) {
        val command = SetOutOfWelleLorCommand(out)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setOutOfWelleLor(out) }
        viewCommands.afterApply(command)
    }

    inner class SetOutOfWelleLorCommand(val out: Boolean):
            ViewCommand<MapPickerView>("setOutOfWelleLor", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.setOutOfWelleLor(out) }
    }

    /**
     * Unlike the setters above, this message reaches only views attached at the moment of the
     * call.
     */
    override fun showOutOfWelleLorMessage() {
        val command = ShowOutOfWelleLorMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOutOfWelleLorMessage() }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy leaves the queue untouched in both hooks, so with no view attached the message
     * is dropped and never replayed.
     */
    inner class ShowOutOfWelleLorMessageCommand:
            ViewCommand<MapPickerView>("showOutOfWelleLorMessage", SkipStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showOutOfWelleLorMessage() }
    }

    /**
     * The queued value reflects the last call, so a reattached view shows loading only if true was
     * sent last.
     */
    override fun showDataLoading(isLoad: Boolean) {
        val command = ShowDataLoadingCommand(isLoad)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDataLoading(isLoad) }
        viewCommands.afterApply(command)
    }

    inner class ShowDataLoadingCommand(val isLoad: Boolean):
            ViewCommand<MapPickerView>("showDataLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showDataLoading(isLoad) }
    }

    /**
     * Same single-value rule, held separately from showDataLoading because the command types
     * differ.
     */
    override fun showDetectingAddressProgress(isShow: Boolean) {
        val command = ShowDetectingAddressProgressCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showDetectingAddressProgress(isShow) }
        viewCommands.afterApply(command)
    }

    inner class ShowDetectingAddressProgressCommand(val isShow: Boolean):
            ViewCommand<MapPickerView>("showDetectingAddressProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showDetectingAddressProgress(isShow) }
    }

    /**
     * This and the two error methods below replace one another in the queue through a shared tag.
     */
    override fun showUserAddresses(deliveryLocations: DeliveryLocations) {
        val command = ShowUserAddressesCommand(deliveryLocations)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUserAddresses(deliveryLocations) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "content" is shared with ShowNetworkErrorCommand and ShowServerErrorCommand, and
     * AddToEndSingleTagStrategy removes any queued command with the same tag before appending.
     * Calling showUserAddresses then showNetworkError leaves only the network error to replay, and
     * a later showUserAddresses removes that error again.
     */
    inner class ShowUserAddressesCommand(val deliveryLocations: DeliveryLocations):
            ViewCommand<MapPickerView>("content", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showUserAddresses(deliveryLocations) }
    }

    /**
     * Replaces any queued address list or server error, because all three share the "content" tag.
     */
    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNetworkError() }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data; the shared tag alone decides that it displaces the other content commands.
     */
    inner class ShowNetworkErrorCommand:
            ViewCommand<MapPickerView>("content", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showNetworkError() }
    }

    /**
     * Replaces any queued address list or network error in the same way.
     */
    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showServerError() }
        viewCommands.afterApply(command)
    }

    inner class ShowServerErrorCommand:
            ViewCommand<MapPickerView>("content", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showServerError() }
    }

    /**
     * Like the out-of-area message, this call goes only to currently attached views, and neither
     * true nor false is stored. A view attached later therefore gets no call for it.
     */
    override fun showLocationDetecting(isShow: Boolean) {
        val command = ShowLocationDetectingCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLocationDetecting(isShow) }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy here means apply runs only through the direct forwarding above, never through
     * replay.
     */
    inner class ShowLocationDetectingCommand(val isShow: Boolean):
            ViewCommand<MapPickerView>("showLocationDetecting", SkipStrategy::class.java) {

        override fun apply(view: MapPickerView) { view.showLocationDetecting(isShow) }
    }
}
