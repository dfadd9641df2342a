/*
 * Moxy view state for ProductView: each call becomes a command that is recorded in the queue and
 * then delivered to every attached view, so views that attach later get the recorded history. Four
 * commands use AddToEndSingleStrategy, which keeps the latest call per tag in order of last use;
 * the share dialog uses OneExecutionStateStrategy, so it is delivered once and then dropped.
 */
package app.orders.events;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import com.ixbevex.coreentity.entity.locale.Language;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ProductViewState extends MvpViewState implements ProductView {

    @Override
    public void updateContentTranslation(Product product, Merchant merchant, Language languageCode) {
        UpdateContentTranslationCommand updateContentTranslationCommand = new UpdateContentTranslationCommand(product, merchant, languageCode);
        // Recorded before the view check, so when no view is attached the call is kept for later
        // replay instead of being lost.
        viewCommands.beforeApply(updateContentTranslationCommand);

        // Returning here also skips afterApply, which runs only once the call has reached the
        // attached views.
        if (hasNotView()) {
            return;
        }
        final var iterator = views.iterator();

        Object view;
        while (iterator.hasNext()) {
            view = iterator.next();
            // Each attached view is assumed to implement ProductView; the cast fails otherwise.
            ProductView it = (ProductView) view;
            it.updateContentTranslation(product, merchant, languageCode);
        }

        viewCommands.afterApply(updateContentTranslationCommand);
    }

    @Override
    public void showServerError() {
        ShowServerErrorCommand showServerErrorCommand = new ShowServerErrorCommand();
        viewCommands.beforeApply(showServerErrorCommand);

        if (hasNotView()) {
            return;
        }
        final var iterator = views.iterator();

        Object view;
        while (iterator.hasNext()) {
            view = iterator.next();
            ProductView it = (ProductView) view;
            it.showServerError();
        }

        viewCommands.afterApply(showServerErrorCommand);
    }

    @Override
    public void showContent(Product product, Merchant merchant, Language languageCode) {
        // A new command for each call captures these arguments for replay, independent of later
        // calls.
        ShowContentCommand showContentCommand = new ShowContentCommand(product, merchant, languageCode);
        viewCommands.beforeApply(showContentCommand);

        if (hasNotView()) {
            return;
        }
        final var iterator = views.iterator();

        Object view;
        while (iterator.hasNext()) {
            view = iterator.next();
            ProductView it = (ProductView) view;
            it.showContent(product, merchant, languageCode);
        }

        viewCommands.afterApply(showContentCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        final var iterator = views.iterator();

        Object view;
        while (iterator.hasNext()) {
            view = iterator.next();
            ProductView it = (ProductView) view;
            it.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showShareDialog() {
        ShowShareDialogCommand showShareDialogCommand = new ShowShareDialogCommand();
        // Queued even without a view, so a share request made while detached still reaches the
        // next view, once.
        viewCommands.beforeApply(showShareDialogCommand);

        if (hasNotView()) {
            return;
        }
        final var iterator = views.iterator();

        Object view;
        while (iterator.hasNext()) {
            view = iterator.next();
            ProductView it = (ProductView) view;
            it.showShareDialog();
        }

        // Under OneExecutionStateStrategy this removes the command from the queue, so a view that
        // reattaches later does not open the dialog again.
        viewCommands.afterApply(showShareDialogCommand);
    }

    public class UpdateContentTranslationCommand extends ViewCommand {

        public final Product product;

        public final Merchant merchant;

        public final Language languageCode;

        UpdateContentTranslationCommand(Product product, Merchant merchant, Language languageCode) {
            // AddToEndSingleStrategy drops any earlier updateContentTranslation command and
            // appends this one, so a replay restores only the latest translation.
            super("updateContentTranslation", AddToEndSingleStrategy.class);
            this.product = product;
            this.merchant = merchant;
            this.languageCode = languageCode;
        }

        /**
         * Replays the stored arguments, not current data, so a replay shows the product as it was
         * when the command was recorded.
         */
        public void send(ProductView viewList) {
            viewList.updateContentTranslation(this.product, this.merchant, this.languageCode);
        }

        @Override
        public void apply(MvpView vl) {
            // Casts to ProductView; the queue calls this when replaying to a newly attached view.
            ProductView viewList = (ProductView) vl;
            this.send(viewList);
        }
    }

    public class ShowServerErrorCommand extends ViewCommand {

        ShowServerErrorCommand() {
            // Server and network errors are kept apart from content, so an error recorded after
            // content is also replayed after it.
            super("showServerError", AddToEndSingleStrategy.class);
        }

        public void send(ProductView viewList) {
            viewList.showServerError();
        }

        @Override
        public void apply(MvpView vl) {
            ProductView viewList = (ProductView) vl;
            this.send(viewList);
        }
    }

    public class ShowContentCommand extends ViewCommand {

        public final Product product;

        public final Merchant merchant;

        public final Language languageCode;

        ShowContentCommand(Product product, Merchant merchant, Language languageCode) {
            // For example, showContent, then showNetworkError, then showContent leaves the queue
            // as showNetworkError followed by showContent, so a new view replays the error first
            // and ends on the content.
            super("showContent", AddToEndSingleStrategy.class);
            this.product = product;
            this.merchant = merchant;
            this.languageCode = languageCode;
        }

        public void send(ProductView viewList) {
            viewList.showContent(this.product, this.merchant, this.languageCode);
        }

        @Override
        public void apply(MvpView vl) {
            ProductView viewList = (ProductView) vl;
            this.send(viewList);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand {

        ShowNetworkErrorCommand() {
            // Same queue handling as the server error command, but under its own tag, so both
            // errors can sit in the queue together.
            super("showNetworkError", AddToEndSingleStrategy.class);
        }

        public void send(ProductView viewList) {
            viewList.showNetworkError();
        }

        @Override
        public void apply(MvpView vl) {
            ProductView viewList = (ProductView) vl;
            this.send(viewList);
        }
    }

    /**
     * No fields: the request to open the dialog is the whole message.
     */
    public class ShowShareDialogCommand extends ViewCommand {

        ShowShareDialogCommand() {
            super("showShareDialog", OneExecutionStateStrategy.class);
        }

        public void send(ProductView viewList) {
            viewList.showShareDialog();
        }

        @Override
        public void apply(MvpView vl) {
            ProductView viewList = (ProductView) vl;
            this.send(viewList);
        }
    }

}
