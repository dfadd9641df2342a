/*
 * A RecordHandler subclass that adds nothing, so it behaves exactly like RecordHandler.
 */
package crypto;

public class StubTransform extends RecordHandler {}
