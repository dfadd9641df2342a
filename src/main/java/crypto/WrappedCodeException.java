package crypto;

public class WrappedCodeException extends Exception {

    public static Throwable rootCause(Throwable ex) {
        Throwable next;
        for (next = ex; next != null && next instanceof CryptoException; next = next.getCause())
            ;
        return next;
    }

    public int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public WrappedCodeException(CryptoException e) {
        super(e.getMessage(), rootCause(e));
        errorCode = e.getCode();
    }

}
