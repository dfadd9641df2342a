/*
 * Moxy view state for TimerCodeView. Each of the five methods wraps its call in a command, records
 * it in the queue, then forwards the call to every attached view. Recording comes first, so
 * commands issued while no view is attached are replayed when one attaches. Every command uses
 * AddToEndSingleStrategy, which keeps only the latest command of each kind in the queue.
 */
package app.verification.view;

import java.time.Duration;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimerCodeViewState extends MvpViewState<TimerCodeView> implements TimerCodeView {

  @Override
  public void updateTimer(Duration time) {
    // Frequent timer ticks don't pile up, because each new UpdateTimerCommand replaces the
    // previous one. A reattached view gets only the last Duration.
    UpdateTimerCommand command = new UpdateTimerCommand(time);
    viewCommands.beforeApply(command);

    // Returning here skips afterApply, but the command is already queued.
    if (hasNotView()) {
      return ;
    }

    for (TimerCodeView view : views) {
      view.updateTimer(time);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showSuccessVerification() {
    ShowSuccessVerificationCommand command = new ShowSuccessVerificationCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return ;
    }

    for (TimerCodeView view : views) {
      view.showSuccessVerification();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showTimer() {
    // showTimer, showResendCode and showSuccessVerification are separate kinds, so all three can
    // sit in the queue together. They are replayed in the order of their latest calls.
    ShowTimerCommand command = new ShowTimerCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return ;
    }

    for (TimerCodeView view : views) {
      view.showTimer();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCode(String code) {
    ShowCodeCommand command = new ShowCodeCommand(code);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return ;
    }

    for (TimerCodeView view : views) {
      view.showCode(code);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showResendCode() {
    ShowResendCodeCommand command = new ShowResendCodeCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return ;
    }

    for (TimerCodeView view : views) {
      view.showResendCode();
    }

    viewCommands.afterApply(command);
  }

/**
 * Inner command classes capture the arguments at call time, and replay calls the same view method
 * with those values.
 */
public class UpdateTimerCommand extends ViewCommand<TimerCodeView> {

  public final Duration time;

  UpdateTimerCommand(Duration time) {
    super("updateTimer", AddToEndSingleStrategy.class);
    this.time = time;
  }

  @Override
  public void apply(TimerCodeView mvpView) {
    mvpView.updateTimer(time);
  }
}

public class ShowSuccessVerificationCommand extends ViewCommand<TimerCodeView> {
  ShowSuccessVerificationCommand(){
    super("showSuccessVerification", AddToEndSingleStrategy.class);
  }
  @Override
  public void apply(TimerCodeView mvpView) {
    mvpView.showSuccessVerification();
  }
}

public class ShowTimerCommand extends ViewCommand<TimerCodeView> {
  ShowTimerCommand(){
    super("showTimer", AddToEndSingleStrategy.class);
  }
  @Override
  public void apply(TimerCodeView mvpView) {
    mvpView.showTimer();
  }
}

public class ShowCodeCommand extends ViewCommand<TimerCodeView> {

  /**
   * The code string stays in the queue until a newer showCode call replaces it.
   */
  public final String code;

  ShowCodeCommand(String code) {
    super("showCode", AddToEndSingleStrategy.class);
    this.code = code;
  }

  @Override
  public void apply(TimerCodeView mvpView) {
    mvpView.showCode(code);
  }
}

public class ShowResendCodeCommand extends ViewCommand<TimerCodeView> {

  ShowResendCodeCommand() {
    super("showResendCode", AddToEndSingleStrategy.class);
  }

  @Override
  public void apply(TimerCodeView mvpView) {
    mvpView.showResendCode();
  }
}
}
