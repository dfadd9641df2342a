/*
 * Moxy view state that turns each showContent call into a command, queues it, and forwards the
 * call to every attached view. The queue lets views that attach later replay the call.
 */
package content;

import app.autosave.SaveMode;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ContentViewState extends MvpViewState<ContentView> implements ContentView {

   @Override
   public void showContent(SaveMode initialSaveMode, SaveMode finishSaveMode) {
      ShowContentCommand command = new ShowContentCommand(initialSaveMode, finishSaveMode);
      // The command is queued before the view check, so it is kept even when no view is attached.
      viewCommands.beforeApply(command);

      if (hasNotView()) {
         return;
      }

      for (ContentView view : views) {
         view.showContent(initialSaveMode, finishSaveMode);
      }

      // This gives the command's strategy a hook after delivery to all views.
      viewCommands.afterApply(command);
   }

   public class ShowContentCommand extends ViewCommand<ContentView> {

      public final SaveMode initialSaveMode, finishSaveMode;

      ShowContentCommand(SaveMode initialSaveMode, SaveMode finishSaveMode) {
         // The showContent tag with AddToEndSingleStrategy keeps only the newest showContent
         // command in the queue for replay.
         super("showContent", AddToEndSingleStrategy.class);
         this.initialSaveMode = initialSaveMode;
         this.finishSaveMode = finishSaveMode;
      }

      @Override
      public void apply(ContentView view) {
         view.showContent(initialSaveMode, finishSaveMode);
      }
   }
}
