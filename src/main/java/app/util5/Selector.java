/*
 * Pairs an acceptance test on a value with a method that selects an object.
 */
package app.util5;

public interface Selector {
    boolean accepts(Object value);
    
    Object select();
}
