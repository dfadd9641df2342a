/*
 * Holds the default page display size, LARGE, behind a static getter.
 */
package sizes;

import app.banner.DisplayType;

public abstract class PageSizes {

    private static final DisplayType defaultSize = DisplayType.LARGE;

    public static final DisplayType getDefaultSize() {
        return PageSizes.defaultSize;
    }
}
