package app.di6;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import answer.MessageContentMapper;

/**
 * Supplies MessageContentMapper from AppModule.provideMessageConverter, given a Context and the
 * Moshi instance. ProvideRequestHandler consumes this as one of its inputs.
 */
public final class ProvideNotifier implements Factory<MessageContentMapper> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  private final Provider<Moshi> schedulerProvider;

  public ProvideNotifier(AppModule component, Provider<Context> contextProvider,
      Provider<Moshi> schedulerProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ProvideNotifier create(AppModule component,
      Provider<Context> contextProvider, Provider<Moshi> schedulerProvider) {
    return new ProvideNotifier(component, contextProvider, schedulerProvider);
  }

  /**
   * Arguments reach the module by position: context, then scheduler. The result goes through Preconditions.e
   * before being returned.
   */
  public static MessageContentMapper provideNotifier(AppModule component, Context context,
      Moshi scheduler) {
    return Preconditions.checkNotNullFromProvides(component.provideMessageConverter(context, scheduler));
  }

  @Override
  public MessageContentMapper get() {
    return provideNotifier(component, contextProvider.get(), schedulerProvider.get());
  }
}
