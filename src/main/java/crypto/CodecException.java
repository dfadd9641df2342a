/*
 * Checked exception with a message, declared by the cipher and key-derivation methods.
 */
package crypto;

public class CodecException extends Exception {

    public CodecException(String msg) {
        super(msg);
    }
}
