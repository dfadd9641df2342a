/*
 * Provider with a shared instance held by the Holder class and created on the first getInstance
 * call; get() still returns a new Binding each time.
 */
package wallet.applicability;

import app.provide.Provider;

public final class SingletonProvider implements Provider {

  private static final class Holder {

    static final SingletonProvider instance = new SingletonProvider();
  }

  public static SingletonProvider getInstance() {

    return Holder.instance;
  }

  public static Binding newBinding() {

    return new Binding();
  }

  @Override
  public Binding get() {

    return newBinding();
  }
}
