/*
 * Marker type with two singleton variants; private constructors leave each with its one shared
 * instance.
 */
package wallet.applicability;

public interface Placeholder {

  final class Null implements Placeholder {
    private Null() {}

    public static final Null instance = new Null();
  }

  final class Unset implements Placeholder {
    private Unset() {}

    public static final Unset instance = new Unset();
  }
}
