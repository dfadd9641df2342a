/*
 * Moxy view state for FriendsView. Each call becomes a command that is saved in viewCommands, sent
 * to every attached view, and then passed to afterApply. Commands using AddToEndSingleStrategy
 * keep only the newest of each kind in the queue, which is replayed to views that attach later.
 * Close uses OneExecutionStateStrategy, so once applied it is not replayed. Each command's apply
 * just calls dispatch, which calls the matching view method with the stored arguments.
 */
package friends;

import java.util.Iterator;
import java.util.List;

import sharing.UseCase;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FriendsViewState
  extends MvpViewState<FriendsView>
  implements FriendsView
{
  /**
   * One-shot command: after it has been applied it is not kept for views that attach later.
   */
  public class CloseCommand
    extends ViewCommand<FriendsView>
  {
    CloseCommand()
    {
      super("close", OneExecutionStateStrategy.class);
    }
    
    public void dispatch(FriendsView paramFriendsView)
    {
      paramFriendsView.close();
    }
    
    @Override
    public void apply(FriendsView paramFriendsView)
    {
      dispatch(paramFriendsView);
    }
  }
  
  public class HideShareWithFriendsCommand
    extends ViewCommand<FriendsView>
  {
    HideShareWithFriendsCommand()
    {
      super("hideShareWithFriends", AddToEndSingleStrategy.class);
    }
    
    public void dispatch(FriendsView paramFriendsView)
    {
      paramFriendsView.hideShareWithFriends();
    }
    
    @Override
    public void apply(FriendsView paramFriendsView)
    {
      dispatch(paramFriendsView);
    }
  }
  
  /**
   * Stores the source and message so a view that attaches later gets the same arguments.
   */
  public class PrepareUiCommand
    extends ViewCommand<FriendsView>
  {
    public final UseCase.Source source;
    public final String message;
    
    PrepareUiCommand(UseCase.Source paramSource, String paramString)
    {
      super("prepareUi", AddToEndSingleStrategy.class);
      this.source = paramSource;
      this.message = paramString;
    }
    
    public void dispatch(FriendsView paramFriendsView)
    {
      paramFriendsView.prepareUi(this.source, this.message);
    }
    
    @Override
    public void apply(FriendsView paramFriendsView)
    {
      dispatch(paramFriendsView);
    }
  }
  
  public class ShowLoadingFriendsCommand
    extends ViewCommand<FriendsView>
  {
    ShowLoadingFriendsCommand()
    {
      super("showLoadingFriends", AddToEndSingleStrategy.class);
    }
    
    public void dispatch(FriendsView paramFriendsView)
    {
      paramFriendsView.showLoadingFriends();
    }
    
    @Override
    public void apply(FriendsView paramFriendsView)
    {
      dispatch(paramFriendsView);
    }
  }
  
  public class ShowShareWithFriendsCommand
    extends ViewCommand<FriendsView>
  {
    /**
     * Both lists are stored as given, without copying, and passed unchanged to each view.
     */
    public final List friends;
    public final boolean selectAll;
    public final List selected;
    
    ShowShareWithFriendsCommand(List paramList, boolean paramBoolean, List paramList1)
    {
      super("showShareWithFriends", AddToEndSingleStrategy.class);
      this.friends = paramList;
      this.selectAll = paramBoolean;
      this.selected = paramList1;
    }
    
    public void dispatch(FriendsView paramFriendsView)
    {
      paramFriendsView.showShareWithFriends(this.friends, this.selectAll, this.selected);
    }
    
    @Override
    public void apply(FriendsView paramFriendsView)
    {
      dispatch(paramFriendsView);
    }
  }
  
  @Override
  public void close()
  {
    CloseCommand localCloseCommand = new CloseCommand();
    // The command is saved before the view check, so a close issued while no view is attached is
    // still queued for the next view.
    this.viewCommands.beforeApply(localCloseCommand);
    // Returning here skips afterApply, so this one-shot command stays queued until a view
    // attaches.
    if (hasNotView()) {
      return;
    }
    Iterator localIterator = this.views.iterator();
    while (localIterator.hasNext()) {
      ((FriendsView)localIterator.next()).close();
    }
    // Runs only after every attached view has been called, which lets the one-shot strategy drop
    // the command.
    this.viewCommands.afterApply(localCloseCommand);
  }
  
  @Override
  public void hideShareWithFriends()
  {
    HideShareWithFriendsCommand localHideShareWithFriendsCommand = new HideShareWithFriendsCommand();
    // Saved first, so a view that attaches later is still told to hide the list.
    this.viewCommands.beforeApply(localHideShareWithFriendsCommand);
    if (hasNotView()) {
      return;
    }
    Iterator localIterator = this.views.iterator();
    while (localIterator.hasNext()) {
      ((FriendsView)localIterator.next()).hideShareWithFriends();
    }
    this.viewCommands.afterApply(localHideShareWithFriendsCommand);
  }
  
  @Override
  public void prepareUi(UseCase.Source paramSource, String paramString)
  {
    // Under AddToEndSingleStrategy a later prepareUi replaces this one in the queue, so replay
    // uses only the latest source and message.
    PrepareUiCommand localPrepareUiCommand = new PrepareUiCommand(paramSource, paramString);
    this.viewCommands.beforeApply(localPrepareUiCommand);
    if (hasNotView()) {
      return;
    }
    Iterator localIterator = this.views.iterator();
    while (localIterator.hasNext()) {
      ((FriendsView)localIterator.next()).prepareUi(paramSource, paramString);
    }
    this.viewCommands.afterApply(localPrepareUiCommand);
  }
  
  @Override
  public void showLoadingFriends()
  {
    // Saved before the view check, so the loading state reaches views that attach later.
    ShowLoadingFriendsCommand localShowLoadingFriendsCommand = new ShowLoadingFriendsCommand();
    this.viewCommands.beforeApply(localShowLoadingFriendsCommand);
    if (hasNotView()) {
      return;
    }
    Iterator localIterator = this.views.iterator();
    while (localIterator.hasNext()) {
      ((FriendsView)localIterator.next()).showLoadingFriends();
    }
    this.viewCommands.afterApply(localShowLoadingFriendsCommand);
  }
  
  @Override
  public void showShareWithFriends(List paramList, boolean paramBoolean, List paramList1)
  {
    // Example: calling this with a list of 3 friends, false and a list of 1 saves one command; a
    // second call replaces it in the queue, so a newly attached view gets only the latest lists
    // and flag.
    ShowShareWithFriendsCommand localShowShareWithFriendsCommand = new ShowShareWithFriendsCommand(paramList, paramBoolean, paramList1);
    this.viewCommands.beforeApply(localShowShareWithFriendsCommand);
    if (hasNotView()) {
      return;
    }
    // Each attached view gets the same list references that the command holds.
    Iterator localIterator = this.views.iterator();
    while (localIterator.hasNext()) {
      ((FriendsView)localIterator.next()).showShareWithFriends(paramList, paramBoolean, paramList1);
    }
    this.viewCommands.afterApply(localShowShareWithFriendsCommand);
  }
}
