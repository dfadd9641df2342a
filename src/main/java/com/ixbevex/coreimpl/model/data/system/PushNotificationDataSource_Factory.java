/*
 * Supplies PushNotificationDataSource to Dagger by combining a ChatPushParser, a Moshi JSON
 * instance and a result Scheduler. The factory only records the three providers. get() resolves
 * them in that order and calls newInstance(), which invokes the data source constructor with the
 * same order, so each call yields a new data source.
 */
package com.ixbevex.coreimpl.model.data.system;

import com.ixbevex.core.model.parser.ChatPushParser;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PushNotificationDataSource_Factory implements Factory<PushNotificationDataSource> {
  private final Provider<ChatPushParser> chatPushParserProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public PushNotificationDataSource_Factory(Provider<ChatPushParser> chatPushParserProvider,
      Provider<Moshi> moshiProvider, Provider<Scheduler> resultSchedulerProvider) {
    this.chatPushParserProvider = chatPushParserProvider;
    this.moshiProvider = moshiProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public PushNotificationDataSource get() {
    // A single Scheduler is injected here, not a SchedulerProvider, so each data source is tied to
    // the one scheduler its binding returns when get() runs.
    return newInstance(chatPushParserProvider.get(), moshiProvider.get(), resultSchedulerProvider.get());
  }

  public static PushNotificationDataSource_Factory create(
      Provider<ChatPushParser> chatPushParserProvider, Provider<Moshi> moshiProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new PushNotificationDataSource_Factory(chatPushParserProvider, moshiProvider, resultSchedulerProvider);
  }

  public static PushNotificationDataSource newInstance(ChatPushParser chatPushParser, Moshi moshi,
      Scheduler resultScheduler) {
    return new PushNotificationDataSource(chatPushParser, moshi, resultScheduler);
  }
}
