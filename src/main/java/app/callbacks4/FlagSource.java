package app.callbacks4;

import app.location.LocationStatus;

public interface FlagSource {
    LocationStatus getConfig();

    boolean isEnabled();

    boolean isTesting();
}
