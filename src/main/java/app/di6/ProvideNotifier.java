package app.di6;

import JA.r_2;
import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import answer.MessageContentMapper;

/**
 * Supplies MessageContentMapper from AppModule.provideMessageConverter, given a Context and the
 * r_2 instance. ProvideRequestHandler consumes this as one of its inputs.
 */
public final class ProvideNotifier implements d_2<MessageContentMapper> {
  private final AppModule component;

  private final h_2<Context> contextProvider;

  private final h_2<r_2> schedulerProvider;

  public ProvideNotifier(AppModule component, h_2<Context> contextProvider,
      h_2<r_2> schedulerProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ProvideNotifier create(AppModule component,
      h_2<Context> contextProvider, h_2<r_2> schedulerProvider) {
    return new ProvideNotifier(component, contextProvider, schedulerProvider);
  }

  /**
   * Arguments reach the module by position: context, then scheduler. The result goes through g_2.e
   * before being returned.
   */
  public static MessageContentMapper provideNotifier(AppModule component, Context context,
      r_2 scheduler) {
    return g_2.e(component.provideMessageConverter(context, scheduler));
  }

  @Override
  public MessageContentMapper get() {
    return provideNotifier(component, contextProvider.get(), schedulerProvider.get());
  }
}
