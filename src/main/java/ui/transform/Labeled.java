/*
 * Contract for an object that exposes a label and a subtitle as strings.
 */
package ui.transform;

public interface Labeled {

    String getLabel();

    String getSubtitle();
}
