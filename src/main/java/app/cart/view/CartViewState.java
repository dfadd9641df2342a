/*
 * Stands between a presenter and its CartView2 screens. Every interface method wraps its arguments
 * in a ViewCommand, hands it to the inherited command queue, forwards the call to each attached
 * view, and then reports the command as applied. Because the command is queued before the attach
 * check, calls made while no view is attached are kept and can be replayed later through apply.
 * The strategy class given to each command decides how the queue treats it: most keep only the
 * latest call of their kind, while the two dialog commands are one-shot.
 */
package app.cart.view;

import com.ixbevex.coreentity.entity.Product;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import java.util.Iterator;
import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.core.holders.CartButtonState;
import com.ixbevex.coreentity.entity.locale.Language;
import app.productoptions2.ProductOptionsData;
import app.state4.RecommendationList;

/**
 * Implements CartView2 so a presenter can call it exactly as it would call a view; the views set
 * and the viewCommands queue come from MvpViewState.
 */
public class CartViewState extends MvpViewState implements CartView2 {

    @java.lang.Override
    public void showCart(CartButtonState cartButtonState) {
        // The command is built first so the queue can record it whether or not a view is attached.
        ShowCartCommand cmd = new ShowCartCommand(cartButtonState);
        // beforeApply must run before delivery so the queue's strategy can add this command and
        // drop any earlier one it replaces.
        super.viewCommands.beforeApply(cmd);

        // With no view attached the method ends here and leaves the command queued; afterApply is
        // then skipped.
        if (super.hasNotView()) return;

        // Every attached view receives the same arguments, in the set's iteration order.
        for (Iterator iterator = super.views.iterator(); iterator.hasNext();)
            ((CartView2) iterator.next()).showCart(cartButtonState);

        // afterApply runs only after delivery to the views, which lets a strategy remove a command
        // that should not be replayed.
        super.viewCommands.afterApply(cmd);
    }

    @java.lang.Override
    public void setProductIsFavorite(boolean favorite) {
        SetProductFavoriteCommand cmd = new SetProductFavoriteCommand(favorite);
        super.viewCommands.beforeApply(cmd);

        if (super.hasNotView()) return;

        for (Iterator iterator = super.views.iterator(); iterator.hasNext();)
            ((CartView2) iterator.next()).setProductIsFavorite(favorite);

        super.viewCommands.afterApply(cmd);
    }

    @java.lang.Override
    public void showRecommendations(RecommendationList recommendations) {
        ShowRecommendationsCommand cmd = new ShowRecommendationsCommand(recommendations);
        super.viewCommands.beforeApply(cmd);

        if (super.hasNotView()) return;

        for (Iterator iterator = super.views.iterator(); iterator.hasNext();)
            ((CartView2) iterator.next()).showRecommendations(recommendations);

        super.viewCommands.afterApply(cmd);
    }

    @java.lang.Override
    public void updateContentTranslation(Product product, Merchant merchant, Language languageCode) {
        UpdateContentTranslationCommand cmd = new UpdateContentTranslationCommand(product, merchant, languageCode);
        super.viewCommands.beforeApply(cmd);

        if (super.hasNotView()) return;

        for (Iterator iterator = super.views.iterator(); iterator.hasNext();)
            ((CartView2) iterator.next()).updateContentTranslation(product, merchant, languageCode);

        super.viewCommands.afterApply(cmd);
    }

    @java.lang.Override
    public void showSelectProductOptionsDialog(ProductOptionsData options) {
        ShowSelectProductOptionsDialogCommand cmd = new ShowSelectProductOptionsDialogCommand(options);
        super.viewCommands.beforeApply(cmd);

        if (super.hasNotView()) return;

        for (Iterator iterator = super.views.iterator(); iterator.hasNext();)
            ((CartView2) iterator.next()).showSelectProductOptionsDialog(options);

        super.viewCommands.afterApply(cmd);
    }

    @java.lang.Override
    public void showShareDialog() {
        // Carries no arguments; under OneExecutionStateStrategy the queue discards it once it has
        // been applied, and keeps it for the next attached view only if no view was there to
        // receive it.
        ShowShareDialogCommand cmd = new ShowShareDialogCommand();
        super.viewCommands.beforeApply(cmd);

        if (super.hasNotView()) return;

        for (Iterator iterator = super.views.iterator(); iterator.hasNext();)
            ((CartView2) iterator.next()).showShareDialog();

        super.viewCommands.afterApply(cmd);
    }

    @java.lang.Override
    public void showContent(Product product, Set tags, int position, String query, Merchant merchant, Language languageCode) {
        ShowContentCommand cmd = new ShowContentCommand(product, tags, position, query, merchant, languageCode);
        super.viewCommands.beforeApply(cmd);

        if (super.hasNotView()) return;

        for (Iterator iterator = super.views.iterator(); iterator.hasNext();)
            ((CartView2) iterator.next()).showContent(product, tags, position, query, merchant, languageCode);

        super.viewCommands.afterApply(cmd);
    }

    /**
     * Holds the arguments of one showCart call; AddToEndSingleStrategy tells the queue to keep
     * only the newest command of this type, at the end.
     */
    public class ShowCartCommand extends ViewCommand
    {
        public final CartButtonState cart;

        ShowCartCommand(CartButtonState cart)
        {
            super("showCart", AddToEndSingleStrategy.class);
            this.cart = cart;
        }

        /**
         * dispatch gives typed delivery; apply, which the queue calls with a plain MvpView when
         * replaying, casts the view and forwards to dispatch.
         */
        public void dispatch(CartView2 view)
        {
            view.showCart(this.cart);
        }

        @Override
        public void apply(MvpView view)
        {
            this.dispatch((CartView2)view);
        }
    }

    /**
     * Records the favourite flag; a later call with a different value replaces this one in the
     * queue, so a replay shows only the latest flag.
     */
    public class SetProductFavoriteCommand extends ViewCommand
    {
        public final boolean favorite;

        SetProductFavoriteCommand(boolean favorite)
        {
            super("setProductIsFavorite", AddToEndSingleStrategy.class);
            this.favorite = favorite;
        }

        public void dispatch(CartView2 view)
        {
            view.setProductIsFavorite(this.favorite);
        }

        @Override
        public void apply(MvpView view)
        {
            this.dispatch((CartView2)view);
        }
    }

    public class ShowRecommendationsCommand extends ViewCommand
    {
        public final RecommendationList recommendations;

        ShowRecommendationsCommand(RecommendationList recommendations)
        {
            super("showRecommendations", AddToEndSingleStrategy.class);
            this.recommendations = recommendations;
        }

        public void dispatch(CartView2 view)
        {
            view.showRecommendations(this.recommendations);
        }

        @Override
        public void apply(MvpView view)
        {
            this.dispatch((CartView2)view);
        }
    }

    /**
     * The language travels in a field named callback; dispatch passes it back as the third
     * argument of updateContentTranslation.
     */
    public class UpdateContentTranslationCommand extends ViewCommand
    {
        public final Product product;
        public final Merchant merchant;
        public final Language callback;

        UpdateContentTranslationCommand(Product product, Merchant merchant, Language callback)
        {
            super("updateContentTranslation", AddToEndSingleStrategy.class);
            this.product = product;
            this.merchant = merchant;
            this.callback = callback;
        }

        public void dispatch(CartView2 view)
        {
            view.updateContentTranslation(this.product, this.merchant, this.callback);
        }

        @Override
        public void apply(MvpView view)
        {
            this.dispatch((CartView2)view);
        }
    }

    /**
     * Registers the share dialog under OneExecutionStateStrategy rather than
     * AddToEndSingleStrategy, so it acts as a one-shot event, not as screen state.
     */
    public class ShowShareDialogCommand extends ViewCommand
    {
        ShowShareDialogCommand()
        {
            super("showShareDialog", OneExecutionStateStrategy.class);
        }

        public void dispatch(CartView2 view)
        {
            view.showShareDialog();
        }

        @Override
        public void apply(MvpView view)
        {
            this.dispatch((CartView2)view);
        }
    }

    /**
     * Uses the same one-shot strategy as the share dialog, so the options dialog is not reopened
     * when a view re-attaches.
     */
    public class ShowSelectProductOptionsDialogCommand extends ViewCommand
    {
        public final ProductOptionsData options;

        ShowSelectProductOptionsDialogCommand(ProductOptionsData options)
        {
            super("showSelectProductOptionsDialog", OneExecutionStateStrategy.class);
            this.options = options;
        }

        public void dispatch(CartView2 view)
        {
            view.showSelectProductOptionsDialog(this.options);
        }

        @Override
        public void apply(MvpView view)
        {
            this.dispatch((CartView2)view);
        }
    }

    /**
     * Captures all six showContent arguments; position and query are stored as given, with no
     * range or null check, and only the newest showContent is kept for replay.
     */
    public class ShowContentCommand extends ViewCommand
    {
        public final Product product;
        public final Set tags;
        public final int position;
        public final String query;
        public final Merchant merchant;
        public final Language callback;

        ShowContentCommand(Product product, Set tags, int position, String query, Merchant merchant, Language callback)
        {
            super("showContent", AddToEndSingleStrategy.class);
            this.product = product;
            this.tags = tags;
            this.position = position;
            this.query = query;
            this.merchant = merchant;
            this.callback = callback;
        }

        public void dispatch(CartView2 view)
        {
            view.showContent(this.product, this.tags, this.position, this.query, this.merchant, this.callback);
        }

        @Override
        public void apply(MvpView view)
        {
            this.dispatch((CartView2)view);
        }
    }
}
