/*
 * Marker type with Absent and Default variants, each limited by its private constructor to one
 * instance.
 */
package wallet.applicability;

public interface Sentinel {

  final class Absent implements Sentinel {

    public static final Absent instance = new Absent();

    private Absent() {}
  }

  final class Default implements Sentinel {

    public static final Default instance = new Default();

    private Default() {}
  }
}
