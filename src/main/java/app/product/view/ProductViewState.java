/*
 * Moxy view state for ProductView. Each call builds a command carrying its arguments, queues it
 * through viewCommands, calls the same method on every attached view and finishes with afterApply.
 * Queuing comes before the hasNotView check, so calls made without a view are held for the next
 * attach. Three commands use AddToEndSingleStrategy and are replayed to later views. CloseCommand
 * uses OneExecutionStateStrategy, so close reaches a view once and is not replayed.
 */
package app.product.view;

import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import com.ixbevex.coreentity.entity.locale.Language;
import app.productoptions.ProductData;

public class ProductViewState extends MvpViewState<ProductView> implements ProductView {
    @Override
    public void updateProductTranslation(final ProductData product, final Language languageCode) {
        UpdateProductTranslationCommand command = new UpdateProductTranslationCommand(product, languageCode);
        // A new updateProductTranslation replaces the previously queued one and moves to the end,
        // so a later view sees only the latest product and language.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView view : views) {
            view.updateProductTranslation(product, languageCode);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showProductInfoDialog() {
        ShowProductInfoDialogCommand command = new ShowProductInfoDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView view : views) {
            view.showProductInfoDialog();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showProduct(final ProductData product, final int sourceMod, final String productId, final Set<String> selectedModifierIds, final Language languageCode) {
        // All five arguments are captured, so a view attaching after this call is rebuilt with the
        // same product, sourceMod, id, modifier selection and language.
        ShowProductCommand command = new ShowProductCommand(product, sourceMod, productId, selectedModifierIds, languageCode);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView view : views) {
            view.showProduct(product, sourceMod, productId, selectedModifierIds, languageCode);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        // For close, beforeApply queues the command even when no view is attached, and it runs
        // when a view attaches. afterApply then removes it, so the close is not repeated.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProductView view : views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    public class UpdateProductTranslationCommand extends ViewCommand<ProductView> {
        public final ProductData product;
        public final Language languageCode;

        UpdateProductTranslationCommand(ProductData product, Language languageCode) {
            // updateProductTranslation and showProduct are separate commands, so both can sit in
            // the queue at once. They replay in the order they were last called.
            super("updateProductTranslation", AddToEndSingleStrategy.class);
            this.product = product;
            this.languageCode = languageCode;
        }

        public void callView(ProductView view) {
            view.updateProductTranslation(product, languageCode);
        }

        @Override
        public void apply(ProductView view) {
            callView(view);
        }
    }

    public class ShowProductInfoDialogCommand extends ViewCommand<ProductView> {
        ShowProductInfoDialogCommand() {
            super("showProductInfoDialog", AddToEndSingleStrategy.class);
        }

        public void callView(ProductView view) {
            view.showProductInfoDialog();
        }

        @Override
        public void apply(ProductView view) {
            callView(view);
        }
    }

    public class ShowProductCommand extends ViewCommand<ProductView> {
        public final ProductData product;
        public final int sourceMod;
        public final String productId;
        /**
         * The constructor keeps the caller's set reference, so a replay passes whatever the set
         * holds at replay time.
         */
        public final Set<String> selectedModifierIds;
        public final Language languageCode;

        ShowProductCommand(ProductData product, int sourceMod, String productId, Set<String> selectedModifierIds, Language languageCode) {
            super("showProduct", AddToEndSingleStrategy.class);
            this.product = product;
            this.sourceMod = sourceMod;
            this.productId = productId;
            this.selectedModifierIds = selectedModifierIds;
            this.languageCode = languageCode;
        }

        public void callView(ProductView view) {
            view.showProduct(product, sourceMod, productId, selectedModifierIds, languageCode);
        }

        @Override
        public void apply(ProductView view) {
            callView(view);
        }
    }

    public class CloseCommand extends ViewCommand<ProductView> {
        CloseCommand() {
            // OneExecutionStateStrategy makes close a one-time event, unlike the other three
            // commands.
            super("close", OneExecutionStateStrategy.class);
        }

        public void callView(ProductView view) {
            view.close();
        }

        @Override
        public void apply(ProductView view) {
            callView(view);
        }
    }
}
