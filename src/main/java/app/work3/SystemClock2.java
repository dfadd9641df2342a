/*
 * Implements Clock with wall-clock time from System.currentTimeMillis.
 */
package app.work3;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SystemClock2 implements Clock {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
