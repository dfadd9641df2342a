package app.map;

/**
 * The shape drawn at a start or end of a polyline; {@link ButtCap2} is the only one.
 */
public interface PolylineCap {
}
