/*
 * Moxy view state that acts as a MerchantListView, records each call as a command and forwards it
 * to every attached view. beforeApply runs before any view is reached, so a call made while no
 * view is attached is still handed to viewCommands. afterApply runs only after the views have
 * received it. The strategy each command carries decides whether it is replayed to views that
 * attach later.
 */
package app.merchantlist.state;

import analytics5.AnalyticsEvent;
import com.ixbevex.courier.presentation.merchantlist.MerchantListEffect;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class MerchantListViewState extends MvpViewState<MerchantListView> implements MerchantListView {
    public class HandleEffectCommand extends ViewCommand<MerchantListView> {
        public final MerchantListEffect effect;
        
        HandleEffectCommand(MerchantListEffect argument) {
            // With SkipStrategy the effect is not kept for later views, so a view absent at call
            // time never receives it.
            super("handleEffect", SkipStrategy.class);
            this.effect = argument;
        }

        public void apply(MerchantListView target) {
            target.handleEffect(this.effect);
        }

        public void applyEffect(MerchantListView target) {
            target.handleEffect(this.effect);
        }
    }

    public class RenderCommand extends ViewCommand<MerchantListView> {
        public final AnalyticsEvent model;
        
        RenderCommand(AnalyticsEvent argument) {
            // AddToEndSingleStrategy keeps only the newest command tagged render, so a view that
            // attaches later receives just the latest model.
            super("render", AddToEndSingleStrategy.class);
            this.model = argument;
        }

        public void apply(MerchantListView target) {
            target.render(this.model);
        }

        public void renderOn(MerchantListView target) {
            target.render(this.model);
        }
    }

    @Override
    public void handleEffect(MerchantListEffect param1) {
        HandleEffectCommand command = new HandleEffectCommand(param1);
        this.viewCommands.beforeApply(command);
        // With no view attached, the method returns right after beforeApply and afterApply is not
        // called.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ((MerchantListView) iterator.next()).handleEffect(param1);
        }

        this.viewCommands.afterApply(command);

        return;
    }

    @Override
    public void render(AnalyticsEvent param1) {
        RenderCommand command = new RenderCommand(param1);
        this.viewCommands.beforeApply(command);
        // Same flow as handleEffect: the command is recorded first, and with no view attached
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            ((MerchantListView) iterator.next()).render(param1);
        }

        this.viewCommands.afterApply(command);

        return;
    }
}
