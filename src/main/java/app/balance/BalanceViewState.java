/*
 * Moxy view state for BalanceView. Each method wraps its arguments in a command, records it in
 * viewCommands, forwards the call to every attached view, then marks the command applied. Recorded
 * commands are replayed through apply when a view attaches later, so a recreated screen gets the
 * latest state. The balance, content and error-page commands share the tag "content" under a
 * single-tag strategy, so only the latest of them is kept. The refreshing command has its own
 * slot.
 */
package app.balance;

import com.ixbevex.coreentity.entity.wallet.Balance;

import com.ixbevex.wallet.utils.ErrorViewBinder;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class BalanceViewState extends MvpViewState implements BalanceView {
	@Override public void showBalance(Balance balance, boolean refreshing, List items) {
		ShowBalanceCommand data = new ShowBalanceCommand(balance, refreshing, items);
		// The command is recorded before the view check, so it is kept even with no view attached
		// and is replayed once a view attaches.
		viewCommands.beforeApply(data);
		if (hasNotView()) {
			return;
		}
		Iterator it = views.iterator();
		while (it.hasNext()) {
			BalanceView view = (BalanceView)it.next();
			view.showBalance(balance, refreshing, items);
		}
		// afterApply is reached only when views were present; with none, the command stays queued
		// for replay.
		viewCommands.afterApply(data);
	}

	@Override public void showContent() {
		ShowContentCommand data = new ShowContentCommand();
		viewCommands.beforeApply(data);
		if (hasNotView()) {
			return;
		}
		Iterator it = views.iterator();
		while (it.hasNext()) {
			BalanceView view = (BalanceView)it.next();
			view.showContent();
		}
		viewCommands.afterApply(data);
	}

	public class ShowBalanceCommand extends ViewCommand {
		public final Balance balance;
		public final boolean refreshing;
		public final List items;

		ShowBalanceCommand(Balance balance, boolean refreshing, List items) {
			// This shares the "content" tag with ShowContentCommand and ShowPageCommand, so adding
			// any of them removes the earlier one. For example, showPage followed by showBalance
			// replays only the balance.
			super("content", AddToEndSingleTagStrategy.class);
			this.balance = balance;
			this.refreshing = refreshing;
			this.items = items;
		}

		public void applyTo(BalanceView view) {
			view.showBalance(balance, refreshing, items);
		}

		@Override
		public void apply(MvpView view) {
			applyTo((BalanceView) view);
		}
	}

	public class ShowContentCommand extends ViewCommand {
		ShowContentCommand() {
			super("content", AddToEndSingleTagStrategy.class);
		}

		public void applyTo(BalanceView view) {
			view.showContent();
		}

		@Override
		public void apply(MvpView view) {
			applyTo((BalanceView) view);
		}
	}

	@Override public void showRefreshing(boolean parameter) {
		ShowRefreshingCommand data = new ShowRefreshingCommand(parameter);
		viewCommands.beforeApply(data);
		if (hasNotView()) {
			return;
		}
		Iterator it = views.iterator();
		while (it.hasNext()) {
			BalanceView view = (BalanceView)it.next();
			view.showRefreshing(parameter);
		}
		viewCommands.afterApply(data);
	}

	public class ShowRefreshingCommand extends ViewCommand {
		public final boolean refreshing;

		ShowRefreshingCommand(boolean refreshing) {
			// This is keyed by its own name, so only the latest refresh flag is kept, independent
			// of the content commands.
			super("showRefreshing", AddToEndSingleStrategy.class);
			this.refreshing = refreshing;
		}

		public void applyTo(BalanceView view) {
			view.showRefreshing(refreshing);
		}

		@Override
		public void apply(MvpView view) {
			applyTo((BalanceView) view);
		}
	}

	@Override public void showPage(ErrorViewBinder page) {
		ShowPageCommand data = new ShowPageCommand(page);
		viewCommands.beforeApply(data);
		if (hasNotView()) {
			return;
		}
		Iterator it = views.iterator();
		while (it.hasNext()) {
			BalanceView view = (BalanceView)it.next();
			view.showPage(page);
		}
		viewCommands.afterApply(data);
	}

	public class ShowPageCommand extends ViewCommand {
		public final ErrorViewBinder page;

		ShowPageCommand(ErrorViewBinder page) {
			super("content", AddToEndSingleTagStrategy.class);
			this.page = page;
		}

		public void applyTo(BalanceView view) {
			view.showPage(page);
		}

		@Override
		public void apply(MvpView view) {
			applyTo((BalanceView) view);
		}
	}
}
