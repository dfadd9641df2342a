package marker;

/**
 * Marker interface.
 */
public interface Tagged {

  /**
   * Empty implementation for places that need some instance of the marker.
   */
  final class TaggedImpl implements Tagged { }
}
