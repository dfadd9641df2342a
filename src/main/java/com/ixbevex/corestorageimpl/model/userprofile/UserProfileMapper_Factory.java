/*
 * Dagger factory for UserProfileMapper: create always returns one factory, built lazily in
 * InstanceHolder on first access, while each get call builds a new mapper through newInstance.
 */
package com.ixbevex.corestorageimpl.model.userprofile;

import dagger.internal.Factory;

public final class UserProfileMapper_Factory implements Factory<UserProfileMapper> {
  @Override
  public UserProfileMapper get() {
    return newInstance();
  }

  public static UserProfileMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileMapper newInstance() {
    return new UserProfileMapper();
  }

  private static final class InstanceHolder {
    private static final UserProfileMapper_Factory INSTANCE = new UserProfileMapper_Factory();
  }
}
