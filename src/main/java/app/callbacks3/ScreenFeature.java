package app.callbacks3;

/**
 * Marker interface.
 */
public interface ScreenFeature {

}
