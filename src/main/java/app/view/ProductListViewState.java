/*
 * Records each showCustomProductList call as a Moxy command so the view state can replay it, then
 * forwards the call to every attached view. The command uses tag content with
 * AddToEndSingleTagStrategy, which keeps one queued command for that tag.
 */
package app.view;

import java.util.Iterator;

import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListState;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ProductListViewState extends MvpViewState implements ProductListView {
    @Override
    public void showCustomProductList(CustomProductListState product) {
        ShowCustomProductListCommand command = new ShowCustomProductListCommand(product);
        // Queued before the view check, so a call made while no view is attached still reaches
        // views that attach later, through replay.
        viewCommands.beforeApply(command);

        if(hasNotView())
            return;

        // Each attached view gets the same state object; none is copied.
        for(Iterator iterator = this.views.iterator(); iterator.hasNext();) {
            ProductListView v = (ProductListView) iterator.next();
            v.showCustomProductList(product);
        }

        // Called only after delivery, so the strategy can adjust the queue once every view has the
        // state.
        viewCommands.afterApply(command);
    }

    public class ShowCustomProductListCommand extends ViewCommand {
        public final CustomProductListState product;
        ShowCustomProductListCommand(CustomProductListState product) {
            // Tag content groups this command for the single-tag strategy; a later command with
            // the same tag replaces it.
            super("content", AddToEndSingleTagStrategy.class);
            this.product = product;
        }

        public void dispatch(ProductListView view) {
            view.showCustomProductList(product);
        }
        @Override // moxy.viewstate.ViewCommand
        public void apply(MvpView mvpView) {
            dispatch((ProductListView) mvpView);
        }
    }
}
