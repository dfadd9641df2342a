package nts;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import crypto.ChannelException;

public class HandshakeMessage extends ChannelBase {
    /**
     * Holds the step being run; it is set under lock before the step and reset to 0 in the finally
     * block once the step ends.
     */
    public int state = 0; // 0 when no step is pending
    public CertificateBlob context = null;

    // Runs the given step; step 0 only checks for an error.
    public void runStep(int step)  {
        try {
            CertificateBlob ctx;
            // Step 0 takes no lock and leaves state and context untouched.
            if (step == 0) { checkError(); return; }
            synchronized (lock) {
                // close() and the state change happen inside one lock block, so other code holding
                // lock sees both together.
                close();
                state = step;
            }
            // The context read here is written back afterwards under lock.
            ctx = context;
            try {
                switch (step) {
                case 1:
                    // Steps 1 and 4 always end in a ChannelException with code 702.
                    throw new ChannelException(null, 702, StringTable.decode("", 310, 27, 20));
                case 2:
                    CertificateCredentials credentials = getCredentials();
                    // Any failure while saving is rethrown with code 274, with the cause's message
                    // appended.
                    try { credentials.saveTo(this); } catch (Exception e) { throw new ChannelException(null, 274, StringTable.decode("", 187, 29, 98) + ChannelException.messageOf(e)); }
                    break;
                case 3:
                    if (ctx == null) throw new ChannelException(null, 274, StringTable.decode("", 216, 64, 57));
                    CertificateCredentials certGen = ctx.handler;
                    Certificate[] chain = null;
                    try { if (certGen != null) chain = certGen.getCertificateChain(ctx.info.extra); } catch (Exception e) { throw new ChannelException(null, 274, StringTable.decode("", 280, 30, 100) + ChannelException.messageOf(e)); }
                    for (int i = 0; i < chain.length; i++) {
                        Certificate cert = chain[i];
                        // Only X509Certificate entries are added; other certificate types are
                        // skipped.
                        if (cert instanceof X509Certificate) {
                            X509Certificate cert509 = (X509Certificate)cert;
                            String subject = cert509.getSubjectDN().getName();
                            String issuer = cert509.getIssuerDN().getName();
                            // The serial is written in hex, so a serial of 255 becomes "ff".
                            String serial = cert509.getSerialNumber().toString(16);
                            addCertificate(cert509.getEncoded(), subject, issuer, serial, 0, 0);
                        }
                    }
                    break;
                case 4:
                    throw new ChannelException(null, 702, StringTable.decode("", 310, 27, 20));
                }
            } catch (Exception eee) {
                // Errors are recorded rather than thrown here so that the finally block can reset
                // state first.
                setPendingError(eee);
            } finally {
                synchronized (lock) {
                    context = ctx;
                    state = 0;
                    // Any recorded error is rethrown only after state is back to 0.
                    rethrowPending();
                }
            }
        } catch (Throwable undeclared$) {
            // Whatever rethrow$ returns is thrown, so runStep declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

}
