/*
 * Supplies a raw list of segments for a given int argument.
 */
package app.layout;

import java.util.List;

public interface SegmentSource {

    List getSegments(int age);

}
