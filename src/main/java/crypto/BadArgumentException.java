/*
 * Illegal-argument exception whose message places the given argument between two decoded text
 * pieces.
 */
package crypto;

public class BadArgumentException extends IllegalArgumentException{
	public BadArgumentException(String arg){
		super(IntFormat.decodeText(0, 10, 36) + arg + IntFormat.decodeText(10, 16, 97));
	}
}
