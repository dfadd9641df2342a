/*
 * Declares how to set a badge count and how to read back a raw list of badges.
 */
package app.badge2;

import java.util.List;

public interface Badge {
    void setCount(int count);
    List getBadges();
}
