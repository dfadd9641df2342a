/*
 * Holds two 16-entry int arrays, created zero-filled by the constructor.
 */
package crypto;

public class EngineState {
    public int[] ia, ib;
    public EngineState() {
        ia = new int[16];
        ib = new int[16];
    }
}
