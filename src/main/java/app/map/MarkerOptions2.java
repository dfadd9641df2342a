/*
 * Mutable holder of marker settings that map code can read before placing a marker. Every field is
 * a boxed, nullable value that starts as null, so a reader can tell an unset option from one set
 * explicitly. Anchors are stored as Kotlin pairs of floats.
 */
package app.map;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.map.model.LatLng2;

public final class MarkerOptions2 {
    private Float alpha;
    private Pair<Float, Float> anchor;
    private Boolean draggable;
    private Boolean flat;
    private BitmapDescriptor2 icon;
    private Pair<Float, Float> infoWindowAnchor;
    private LatLng2 position;
    private Float rotation;
    private String snippet;
    private String title;
    private Boolean visible;
    private Float zIndex;

    /**
     * Stores u first and v second as boxed floats; for example, setAnchor(0.5f, 1f) yields
     * Pair(0.5, 1.0). getAnchor returns null until this is called.
     */
    public final void setAnchor(float u, float v) {
        this.anchor = TuplesKt.to(Float.valueOf(u), Float.valueOf(v));
    }

    public final Float getAlpha() {
        return this.alpha;
    }

    public final Pair<Float, Float> getAnchor() {
        return this.anchor;
    }

    public final Boolean isFlat() {
        return this.flat;
    }

    /**
     * Returns a boxed Boolean that is null when unset; unboxing it straight into a primitive
     * boolean would throw NullPointerException.
     */
    public final Boolean isVisible() {
        return this.visible;
    }

    public final BitmapDescriptor2 getIcon() {
        return this.icon;
    }

    public final Pair<Float, Float> getInfoWindowAnchor() {
        return this.infoWindowAnchor;
    }

    public final LatLng2 getPosition() {
        return this.position;
    }

    public final Float getZIndex() {
        return this.zIndex;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final Boolean isDraggable() {
        return this.draggable;
    }

    public final Float getRotation() {
        return this.rotation;
    }

    public final void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public final void setIcon(BitmapDescriptor2 icon) {
        this.icon = icon;
    }

    public final void setPosition(LatLng2 position) {
        this.position = position;
    }

    /**
     * The z-index stays a nullable Float, so passing null returns it to the unset state.
     */
    public final void setZIndex(Float zIndex) {
        this.zIndex = zIndex;
    }
}
