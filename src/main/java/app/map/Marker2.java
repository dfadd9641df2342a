/*
 * Handle on a placed marker: read or change its position, rotation and visibility, or remove it.
 */
package app.map;

import app.map.model.LatLng2;

public interface Marker2 {
    LatLng2 getPosition();

    float getRotation();

    void remove();

    void setPosition(LatLng2 latLng2);

    void setRotation(float rotation);

    void setVisible(boolean visible);
}
