/*
 * Subclasses RecordHandler without adding or overriding any member.
 */
package crypto;

public class NullCodec extends RecordHandler {
}
