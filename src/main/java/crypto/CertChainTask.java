package crypto;

public class CertChainTask extends ConfigHandler {

    // Rethrows any throwable unchecked, bypassing the compiler's checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
