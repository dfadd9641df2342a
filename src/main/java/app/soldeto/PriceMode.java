/*
 * Defines three stateless PriceMode variants. Each is a final class with a private constructor and
 * one eagerly created INSTANCE. Having no members, they can only be told apart by reference or
 * instanceof.
 */
package app.soldeto;

public interface PriceMode {
  final class SingletonScopeA implements PriceMode {
    public static final PriceMode.SingletonScopeA INSTANCE;

    static {
      INSTANCE = new PriceMode.SingletonScopeA();
    }

    private SingletonScopeA() {
    }
  }

  final class SingletonScopeB implements PriceMode {
    public static final PriceMode.SingletonScopeB INSTANCE;

    static {
      INSTANCE = new PriceMode.SingletonScopeB();
    }

    private SingletonScopeB() {
    }
  }

  final class SingletonScopeC implements PriceMode {
    public static final PriceMode.SingletonScopeC INSTANCE;

    static {
      INSTANCE = new PriceMode.SingletonScopeC();
    }

    private SingletonScopeC() {
    }
  }
}
