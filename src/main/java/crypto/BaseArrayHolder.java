package crypto;

/**
 * Abstract base with no members of its own.
 */
public abstract class BaseArrayHolder extends Node {

}
