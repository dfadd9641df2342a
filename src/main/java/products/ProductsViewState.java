/*
 * Moxy view state for ProductsView. clearSelection and showProducts each become a command that is
 * saved in viewCommands under AddToEndSingleStrategy and then sent to every attached view. Views
 * that attach later are replayed the newest command of each kind. Both commands' apply delegates
 * to dispatch.
 */
package products;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ProductsViewState
  extends MvpViewState<ProductsView>
  implements ProductsView
{
  public class ClearSelectionCommand
    extends ViewCommand<ProductsView>
  {
    ClearSelectionCommand()
    {
      super("clearSelection", AddToEndSingleStrategy.class);
    }
    
    public void dispatch(ProductsView paramProductsView)
    {
      paramProductsView.clearSelection();
    }
    
    @Override
    public void apply(ProductsView paramProductsView)
    {
      dispatch(paramProductsView);
    }
  }
  
  public class ShowProductsCommand
    extends ViewCommand<ProductsView>
  {
    /**
     * Both lists are kept as given, without copying, and passed unchanged to every view.
     */
    public final List products;
    public final List selectedIds;
    
    ShowProductsCommand(List paramList, List paramList1)
    {
      super("showProducts", AddToEndSingleStrategy.class);
      this.products = paramList;
      this.selectedIds = paramList1;
    }
    
    public void dispatch(ProductsView paramProductsView)
    {
      paramProductsView.showProducts(this.products, this.selectedIds);
    }
    
    @Override
    public void apply(ProductsView paramProductsView)
    {
      dispatch(paramProductsView);
    }
  }
  
  @Override
  public void clearSelection()
  {
    ClearSelectionCommand localClearSelectionCommand = new ClearSelectionCommand();
    // Saved before the view check so views attached later still receive it; a newer clearSelection
    // replaces an older one in the queue.
    this.viewCommands.beforeApply(localClearSelectionCommand);
    if (hasNotView()) {
      return;
    }
    Iterator localIterator = this.views.iterator();
    while (localIterator.hasNext()) {
      ((ProductsView)localIterator.next()).clearSelection();
    }
    this.viewCommands.afterApply(localClearSelectionCommand);
  }
  
  @Override
  public void showProducts(List paramList, List paramList1)
  {
    ShowProductsCommand localShowProductsCommand = new ShowProductsCommand(paramList, paramList1);
    this.viewCommands.beforeApply(localShowProductsCommand);
    // With no view attached the call stops after saving the command, and afterApply is skipped.
    if (hasNotView()) {
      return;
    }
    Iterator localIterator = this.views.iterator();
    while (localIterator.hasNext()) {
      ((ProductsView)localIterator.next()).showProducts(paramList, paramList1);
    }
    this.viewCommands.afterApply(localShowProductsCommand);
  }
}
