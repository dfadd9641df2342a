/*
 * Declares indexed access to a size and an item for each position.
 */
package app.textlayout;

public interface LineSource {
    int sizeAt(int index);

    Object itemAt(int index);
}
