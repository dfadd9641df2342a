package app.crypto.spec;

/**
 * A simple empty spec, no configuration needed
 */
public class EmptySpec implements Spec {
}
