/*
 * Stands between a presenter and its ProductView instances: each ProductView call is wrapped in a
 * command, recorded in the Moxy command queue, then forwarded to every attached view. The queue
 * lets a view that attaches later, or reattaches after recreation, replay the recorded commands.
 * Each command's tag and strategy decide what survives in the queue: content commands replace one
 * another, loading keeps only its latest state, and dialog commands are played once.
 */
package app.cart.model;

import androidx.annotation.NonNull;

import com.ixbevex.coreentity.entity.Product;

import app.productoptions2.ProductOptionsData;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ProductViewState extends MvpViewState<ProductView> implements ProductView {
    @Override
    public void showProducts(@NonNull ShoppingCartItems state, @NonNull List<Product> products) {
        // Order matters: beforeApply records the command under its strategy before the views are
        // checked, so the command is kept even when no view is attached and is replayed on attach.
        ShowProductsCommand command = new ShowProductsCommand(state, products);
        viewCommands.beforeApply(command);

        // With no view attached, return early and skip afterApply, leaving the command queued for
        // the next view.
        if (hasNotView()) {
            return;
        }

        for (ProductView view : views) {
            view.showProducts(state, products);
        }

        // afterApply runs only after every view has received the call; for one-execution commands
        // this is where the strategy drops them from the queue.
        viewCommands.afterApply(command);
    }

    @Override
    public void showRemoveAllConfirmationDialog() {
        // Each method below repeats the same record, check, forward and afterApply sequence with
        // its own command.
        ShowRemoveAllConfirmationCommand command = new ShowRemoveAllConfirmationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProductView view : views) {
            view.showRemoveAllConfirmationDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSelectProductOptionsDialog(@NonNull Product product) {
        ShowProductOptionsCommand command = new ShowProductOptionsCommand(product);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProductView view : views) {
            view.showSelectProductOptionsDialog(product);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProductView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideContent() {
        HideContentCommand command = new HideContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProductView view : views) {
            view.hideContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean isVisible) {
        ShowLoadingCommand command = new ShowLoadingCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProductView view : views) {
            view.showLoading(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showOptions(@NonNull ProductOptionsData data) {
        ShowOptionsCommand command = new ShowOptionsCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProductView view : views) {
            view.showOptions(data);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the content tag with ShowContentCommand and HideContentCommand, so only the latest of
     * the three stays queued; after showProducts then hideContent, a reattached view gets only
     * hideContent.
     */
    public class ShowProductsCommand extends ViewCommand<ProductView> {
        @NonNull
        public final ShoppingCartItems state;
        @NonNull
        public final List products;

        ShowProductsCommand(@NonNull ShoppingCartItems state, @NonNull List products) {
            super("content", AddToEndSingleTagStrategy.class);
            this.state = state;
            this.products = products;
        }

        @Override
        public void apply(ProductView mvpView) {
            mvpView.showProducts(state, products);
        }
    }

    public class ShowRemoveAllConfirmationCommand extends ViewCommand<ProductView> {
        ShowRemoveAllConfirmationCommand() {
            // Played once: with no view attached the dialog waits in the queue, and once shown it
            // is removed so a recreated view does not reopen it.
            super("showRemoveAllConfirmationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProductView mvpView) {
            mvpView.showRemoveAllConfirmationDialog();
        }
    }

    public class ShowProductOptionsCommand extends ViewCommand<ProductView> {
        @NonNull
        public final Product product;

        ShowProductOptionsCommand(@NonNull Product product) {
            // Same one-execution handling as the remove-all dialog, so the options dialog for a
            // product is shown once and not replayed afterwards.
            super("showSelectProductOptionsDialog", OneExecutionStateStrategy.class);
            this.product = product;
        }

        @Override
        public void apply(ProductView mvpView) {
            mvpView.showSelectProductOptionsDialog(product);
        }
    }

    public class ShowContentCommand extends ViewCommand<ProductView> {
        ShowContentCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProductView mvpView) {
            mvpView.showContent();
        }
    }

    public class HideContentCommand extends ViewCommand<ProductView> {
        HideContentCommand() {
            super("content", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ProductView mvpView) {
            mvpView.hideContent();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ProductView> {
        public final boolean isVisible;

        ShowLoadingCommand(boolean isVisible) {
            // AddToEndSingleStrategy keeps only the latest loading command, so showLoading(true)
            // followed by showLoading(false) replays only false to a reattached view.
            super("showLoading", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ProductView mvpView) {
            mvpView.showLoading(isVisible);
        }
    }

    public class ShowOptionsCommand extends ViewCommand<ProductView> {
        public final ProductOptionsData data;

        ShowOptionsCommand(@NonNull ProductOptionsData data) {
            // Reuses the options-dialog tag under the one-execution strategy, so the options data
            // is delivered once and then dropped from the queue.
            super("showSelectProductOptionsDialog", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ProductView mvpView) {
            mvpView.showOptions(data);
        }
    }
}
