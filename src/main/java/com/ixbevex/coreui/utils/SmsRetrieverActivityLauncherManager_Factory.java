/*
 * Dagger factory for SmsRetrieverActivityLauncherManager, which has no dependencies.
 */
package com.ixbevex.coreui.utils;

import dagger.internal.Factory;

public final class SmsRetrieverActivityLauncherManager_Factory implements Factory<SmsRetrieverActivityLauncherManager> {
  @Override
  public SmsRetrieverActivityLauncherManager get() {
    return newInstance();
  }

  public static SmsRetrieverActivityLauncherManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsRetrieverActivityLauncherManager newInstance() {
    return new SmsRetrieverActivityLauncherManager();
  }

  /**
   * Holder idiom: the shared factory is created the first time create() reads INSTANCE, and JVM
   * class initialization ensures this happens only once.
   */
  private static final class InstanceHolder {
    private static final SmsRetrieverActivityLauncherManager_Factory INSTANCE = new SmsRetrieverActivityLauncherManager_Factory();
  }
}
