/*
 * Declares a factory that builds a PaymentInfoMessageFactory from one integer.
 */
package data.provider;

public interface IndexedFactory {

    PaymentInfoMessageFactory create(int attr);
}
