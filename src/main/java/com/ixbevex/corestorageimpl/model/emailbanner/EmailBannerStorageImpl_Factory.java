/*
 * Gives Dagger EmailBannerStorageImpl objects from the no-argument constructor, and each get()
 * returns a new one.
 */
package com.ixbevex.corestorageimpl.model.emailbanner;

import dagger.internal.Factory;

public final class EmailBannerStorageImpl_Factory implements Factory<EmailBannerStorageImpl> {
  @Override
  public EmailBannerStorageImpl get() {
    return newInstance();
  }

  public static EmailBannerStorageImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailBannerStorageImpl newInstance() {
    return new EmailBannerStorageImpl();
  }

  private static final class InstanceHolder {
    /**
     * A single stateless factory shared by every create() call, built the first time
     * InstanceHolder is loaded.
     */
    private static final EmailBannerStorageImpl_Factory INSTANCE = new EmailBannerStorageImpl_Factory();
  }
}
