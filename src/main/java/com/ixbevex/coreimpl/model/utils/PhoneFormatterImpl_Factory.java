/*
 * Builds PhoneFormatterImpl objects from a ContextHolder: create() wraps the given provider in a
 * new factory, and each get() fetches a ContextHolder from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.ixbevex.coreimpl.model.utils;

import com.ixbevex.core.model.data.system.ContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneFormatterImpl_Factory implements Factory<PhoneFormatterImpl> {
  private final Provider<ContextHolder> contextHolderProvider;

  public PhoneFormatterImpl_Factory(Provider<ContextHolder> contextHolderProvider) {
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public PhoneFormatterImpl get() {
    return newInstance(contextHolderProvider.get());
  }

  public static PhoneFormatterImpl_Factory create(Provider<ContextHolder> contextHolderProvider) {
    return new PhoneFormatterImpl_Factory(contextHolderProvider);
  }

  /**
   * Lets a caller that already holds a ContextHolder build a formatter without going through a
   * provider.
   */
  public static PhoneFormatterImpl newInstance(ContextHolder contextHolder) {
    return new PhoneFormatterImpl(contextHolder);
  }
}
