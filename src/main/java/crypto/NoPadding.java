/*
 * A RecordHandler subclass that adds no members, so all its behaviour is inherited.
 */
package crypto;

public class NoPadding extends RecordHandler {
}
