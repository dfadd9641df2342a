/*
 * Another RecordHandler subclass with no members of its own, so all its behaviour is inherited.
 */
package crypto;

public class ZeroPaddingStub extends RecordHandler {
}
