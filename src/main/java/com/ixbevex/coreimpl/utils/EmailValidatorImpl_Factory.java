/*
 * Supplies EmailValidatorImpl objects, which take no arguments; create() returns the single
 * factory kept in InstanceHolder, and get() builds a new validator each time.
 */
package com.ixbevex.coreimpl.utils;

import dagger.internal.Factory;

public final class EmailValidatorImpl_Factory implements Factory<EmailValidatorImpl> {
  @Override
  public EmailValidatorImpl get() {
    return newInstance();
  }

  public static EmailValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidatorImpl newInstance() {
    return new EmailValidatorImpl();
  }

  /**
   * The JVM creates INSTANCE only once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final EmailValidatorImpl_Factory INSTANCE = new EmailValidatorImpl_Factory();
  }
}
