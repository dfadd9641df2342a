/*
 * Moxy view state standing between a presenter and the attached CheckoutView instances: each call
 * becomes a command, is recorded by viewCommands according to its strategy, then is forwarded to
 * every attached view. Render commands are kept, so a view that attaches later gets the latest
 * state replayed; effect commands are not kept, so they only reach views attached at that moment.
 */
package app.checkout.mvp;

import com.ixbevex.courier.presentation.checkout.CheckoutEffect;
import com.ixbevex.wallet.presentation.subscriptions.checkout.CheckoutState;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CheckoutViewState extends MvpViewState<CheckoutView> implements CheckoutView {
  @Override
  public void render(CheckoutState state) {
    RenderCommand command = new RenderCommand(state);
    // beforeApply runs before the no-view check, so AddToEndSingleStrategy already replaces any
    // older render in the queue even when nothing is attached.
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (CheckoutView checkoutView : views) {
      checkoutView.render(state);
    }

    viewCommands.afterApply(command);
  }

  public class RenderCommand extends ViewCommand {
    public final CheckoutState state;

    RenderCommand(CheckoutState state) {
      super("render", AddToEndSingleStrategy.class);
      this.state = state;
    }

    public void dispatch(CheckoutView checkoutView) {
      checkoutView.render(state);
    }

    @Override
    public void apply(MvpView mvpView) {
      CheckoutView checkoutView = (CheckoutView) mvpView;
      checkoutView.render(state);
    }
  }

  @Override
  public void handleEffect(CheckoutEffect effect) {
    HandleEffectCommand command = new HandleEffectCommand(effect);
    viewCommands.beforeApply(command);

    // Under SkipStrategy nothing was queued, so an effect sent while no view is attached is
    // dropped.
    if (hasNotView()) {
      return;
    }

    for (CheckoutView checkoutView : views) {
      checkoutView.handleEffect(effect);
    }

    viewCommands.afterApply(command);
  }

  public class HandleEffectCommand extends ViewCommand {
    public final CheckoutEffect effect;

    HandleEffectCommand(CheckoutEffect effect) {
      super("handleEffect", SkipStrategy.class);
      this.effect = effect;
    }

    public void dispatch(CheckoutView checkoutView) {
      checkoutView.handleEffect(effect);
    }

    @Override
    public void apply(MvpView mvpView) {
      CheckoutView checkoutView = (CheckoutView) mvpView;
      checkoutView.handleEffect(effect);
    }
  }
}
