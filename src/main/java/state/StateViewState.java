/*
 * Moxy view state for StateView that turns showState into a command, queues it, and delivers the
 * call to every attached view.
 */
package state;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import app.payment5.PaymentStep;

public class StateViewState extends MvpViewState<StateView> implements StateView {

   @Override
   public void showState(PaymentStep state) {
      ShowStateCommand command = new ShowStateCommand(state);
      viewCommands.beforeApply(command);

      // With no view attached, the queued command is applied later, when a view attaches.
      if (hasNotView()) {
         return;
      }

      for (StateView view : views) {
         view.showState(state);
      }

      viewCommands.afterApply(command);
   }

   public class ShowStateCommand extends ViewCommand<StateView> {

      public final PaymentStep state;

      ShowStateCommand(PaymentStep state) {
         // This tag and strategy keep only the most recent payment step queued, replacing earlier
         // showState commands.
         super("showState", AddToEndSingleStrategy.class);
         this.state = state;
      }

      @Override
      public void apply(StateView view) {
         view.showState(state);
      }
   }
}
