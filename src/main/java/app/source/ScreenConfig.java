package app.source;

import aB.b_2;
import aB.o_2;

/**
 * Contract for a configurable screen; every accessor is abstract, so behaviour depends entirely on
 * the implementation.
 */
public interface ScreenConfig {
    o_2 getActionSource();

    String getTextSource();

    b_2 getTitle();

    boolean isEnabled();

    b_2 resolveText(String str);
}
