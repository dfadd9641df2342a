/*
 * Dagger factory for UserProfileSerializer, which has no dependencies. create hands back a single
 * factory kept in a holder class and built on first use, and get returns a new serializer on every
 * call.
 */
package com.ixbevex.corestorageimpl.model.userprofile;

import dagger.internal.Factory;

public final class UserProfileSerializer_Factory implements Factory<UserProfileSerializer> {
  @Override
  public UserProfileSerializer get() {
    return newInstance();
  }

  public static UserProfileSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileSerializer newInstance() {
    return new UserProfileSerializer();
  }

  private static final class InstanceHolder {
    private static final UserProfileSerializer_Factory INSTANCE = new UserProfileSerializer_Factory();
  }
}
