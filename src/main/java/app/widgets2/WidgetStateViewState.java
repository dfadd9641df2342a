/*
 * Moxy view state that records each setWidgetState call as a command so the latest state can be
 * replayed to views that attach later, and forwards the call at once to any views already
 * attached.
 */
package app.widgets2;

import com.ixbevex.alsalor.widgets.presentation.subscription.AlsalorWithSubscriptionState;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

public class WidgetStateViewState extends MvpViewState implements WidgetStateView {

    public class SetWidgetStateCommand extends ViewCommand {
        public final AlsalorWithSubscriptionState widgetState;

        SetWidgetStateCommand(AlsalorWithSubscriptionState widgetState) {
            // SingleStateStrategy clears earlier commands and keeps only this one, so a view that
            // attaches later gets just the newest state.
            super("setWidgetState", SingleStateStrategy.class);
            this.widgetState = widgetState;
        }

        public void applyTo(WidgetStateView widgetStateView) {
            widgetStateView.setWidgetState(this.widgetState);
        }

        @Override
        public void apply(MvpView view) {
            applyTo((WidgetStateView) view);
        }
    }

    @Override
    public void setWidgetState(AlsalorWithSubscriptionState widgetState) {
        SetWidgetStateCommand command = new SetWidgetStateCommand(widgetState);
        // The command is queued even when no view is attached, so the state is kept until one
        // attaches.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((WidgetStateView) it.next()).setWidgetState(widgetState);
            }
            // afterApply runs only when attached views received the call directly, letting the
            // strategy finish its bookkeeping.
            this.viewCommands.afterApply(command);
        }
    }
}
