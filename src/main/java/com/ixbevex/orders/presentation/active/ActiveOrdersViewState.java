/*
 * Records each ActiveOrdersView call as a Moxy command, applies it to every attached view, and
 * lets the command's strategy decide what is kept for views that attach later. The order list and
 * the empty, retry and error states share the tag "content" under AddToEndSingleTagStrategy, so
 * only the latest of them is kept. Shimmer, the progress indicator, full-screen progress and
 * single order updates use SkipStrategy and are not stored. Every method runs the same steps in
 * order: build the command, call beforeApply, stop if no view is attached, forward the call, then
 * call afterApply.
 */
package com.ixbevex.orders.presentation.active;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ActiveOrdersViewState extends MvpViewState<ActiveOrdersView> implements ActiveOrdersView {
  @Override
  public void showEmptyState() {
    ActiveOrdersViewState.ShowEmptyStateCommand command = new ActiveOrdersViewState.ShowEmptyStateCommand();
    // The command is queued before the view check, so a view that attaches later still receives
    // the empty state.
    viewCommands.beforeApply(command);

    // With no view attached the method returns early, and afterApply is never reached.
    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.showEmptyState();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showErrorState() {
    ActiveOrdersViewState.ShowErrorStateCommand command = new ActiveOrdersViewState.ShowErrorStateCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.showErrorState();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showRetryState() {
    ActiveOrdersViewState.ShowRetryStateCommand command = new ActiveOrdersViewState.ShowRetryStateCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.showRetryState();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showShimmer() {
    ActiveOrdersViewState.ShowShimmerCommand command = new ActiveOrdersViewState.ShowShimmerCommand();
    viewCommands.beforeApply(command);

    // Under SkipStrategy an early return here loses the shimmer for good, since it is not
    // replayed.
    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.showShimmer();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showOrders(List<OrderItemState.OrderItem> arg1, long arg2) {
    ActiveOrdersViewState.ShowOrdersCommand command = new ActiveOrdersViewState.ShowOrdersCommand(arg1, arg2);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.showOrders(arg1, arg2);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void onOrderUpdated(OrderItemState.OrderItem arg1) {
    // Order updates are not stored, so a view attaching afterwards sees only the last stored
    // "content" command, such as the list from showOrders, and none of these updates.
    ActiveOrdersViewState.OnOrderUpdatedCommand command = new ActiveOrdersViewState.OnOrderUpdatedCommand(arg1);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.onOrderUpdated(arg1);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showProgressIndicator(boolean arg1) {
    ActiveOrdersViewState.ShowProgressIndicatorCommand command = new ActiveOrdersViewState.ShowProgressIndicatorCommand(arg1);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.showProgressIndicator(arg1);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideFullScreenProgress() {
    ActiveOrdersViewState.HideFullScreenProgressCommand command = new ActiveOrdersViewState.HideFullScreenProgressCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.hideFullScreenProgress();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showFullScreenProgress() {
    ActiveOrdersViewState.ShowFullScreenProgressCommand command = new ActiveOrdersViewState.ShowFullScreenProgressCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (ActiveOrdersView view : views) {
      view.showFullScreenProgress();
    }

    viewCommands.afterApply(command);
  }

  /**
   * The status is not stored, so a view attached later does not learn whether the indicator is
   * showing.
   */
  public class ShowProgressIndicatorCommand extends ViewCommand<ActiveOrdersView> {
    public final boolean status;

    ShowProgressIndicatorCommand(boolean status) {
      // The tag matches the method name, and since SkipStrategy stores nothing the tag only
      // identifies the command.
      super("showProgressIndicator", SkipStrategy.class);
      this.status = status;
    }

    public void callView(ActiveOrdersView view) {
      view.showProgressIndicator(status);
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }

  public class ShowShimmerCommand extends ViewCommand<ActiveOrdersView> {
    ShowShimmerCommand() {
      super("showShimmer", SkipStrategy.class);
    }

    public void callView(ActiveOrdersView view) {
      view.showShimmer();
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }

  /**
   * The show and hide commands are both skipped, so a view that attaches between them sees neither
   * call.
   */
  public class ShowFullScreenProgressCommand extends ViewCommand<ActiveOrdersView> {
    ShowFullScreenProgressCommand() {
      super("showFullScreenProgress", SkipStrategy.class);
    }

    public void callView(ActiveOrdersView view) {
      view.showFullScreenProgress();
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }

  public class HideFullScreenProgressCommand extends ViewCommand<ActiveOrdersView> {
    HideFullScreenProgressCommand() {
      super("hideFullScreenProgress", SkipStrategy.class);
    }

    public void callView(ActiveOrdersView view) {
      view.hideFullScreenProgress();
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }

  /**
   * Worked case: calling showOrders and then showErrorState leaves only the error command stored,
   * because both carry the tag "content". A view that attaches next gets the error state alone.
   */
  public class ShowOrdersCommand extends ViewCommand<ActiveOrdersView> {
    public final List<OrderItemState.OrderItem> items;

    /**
     * The hash is stored with the list, so a replay passes the same value back to showOrders.
     */
    public final long installedLibsHash;

    ShowOrdersCommand(List<OrderItemState.OrderItem> items, long installedLibsHash) {
      super("content", AddToEndSingleTagStrategy.class);
      this.items = items;
      this.installedLibsHash = installedLibsHash;
    }

    public void callView(ActiveOrdersView view) {
      view.showOrders(items, installedLibsHash);
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }

  /**
   * This shares the "content" tag, so it replaces a stored order list, retry or error command.
   */
  public class ShowEmptyStateCommand extends ViewCommand<ActiveOrdersView> {
    ShowEmptyStateCommand() {
      super("content", AddToEndSingleTagStrategy.class);
    }

    public void callView(ActiveOrdersView view) {
      view.showEmptyState();
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }

  public class ShowRetryStateCommand extends ViewCommand<ActiveOrdersView> {
    ShowRetryStateCommand() {
      super("content", AddToEndSingleTagStrategy.class);
    }

    public void callView(ActiveOrdersView view) {
      view.showRetryState();
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }

  public class ShowErrorStateCommand extends ViewCommand<ActiveOrdersView> {
    ShowErrorStateCommand() {
      super("content", AddToEndSingleTagStrategy.class);
    }

    public void callView(ActiveOrdersView view) {
      view.showErrorState();
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }

  /**
   * Carries the single updated order, and SkipStrategy keeps it out of the stored commands.
   */
  public class OnOrderUpdatedCommand extends ViewCommand<ActiveOrdersView> {
    public final OrderItemState.OrderItem entity;

    OnOrderUpdatedCommand(OrderItemState.OrderItem entity) {
      super("onOrderUpdated", SkipStrategy.class);
      this.entity = entity;
    }

    public void callView(ActiveOrdersView view) {
      view.onOrderUpdated(entity);
    }

    @Override
    public void apply(ActiveOrdersView view) {
      callView(view);
    }
  }
}
