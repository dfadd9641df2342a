/*
 * Runs a fixed sequence of app and device integrity checks through DebugGuard and turns each
 * failed check into a Warning, giving a list of zero to four entries. The constructor stores that
 * list once in findings. buildFindings reads the expected signing digest, the valid installers and
 * the disallowed packages from AppSettings. It records the installer result in DebugGuard's shared
 * installerPresent flag, then compares digests of the app's signing certificates with the expected
 * value.
 */
package crypto;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import app.threeds.Warning;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class EnvironmentScanner {
    public static final String ID_DEBUGGER = StringTable.decodeSegment("", 8, 4, 64);
    public static final String ID_EMULATOR = StringTable.decodeSegment("", 12, 4, 21);
    public static final String ID_HOOK     = StringTable.decodeSegment("", 4, 4, 47);
    public static final String ID_PROXY    = StringTable.decodeSegment("", 16, 4, 76);
    public static final String ID_SIGNATURE = StringTable.decodeSegment("", 0, 4, 15);

    /**
     * Set once by the constructor to the same ArrayList that buildFindings returns.
     */
    public final List<Warning> findings;

    public EnvironmentScanner(Context context, AppSettings settings) {
        this.findings = buildFindings(context, settings);
    }

    public static List<Warning> buildFindings(Context context, AppSettings settings) {
        String expectedSignature = settings.expectedSignature;
        List<String> validInstallers   = settings.validInstallers;
        List<String> disallowedApps    = settings.disallowedApps;

        ArrayList<Warning> result = new ArrayList<>();

        if (DebugGuard.isSignatureTampered(context, true)) {
            result.add(new Warning(ID_SIGNATURE, StringTable.decodeSegment("", 20, 21, 16), Warning.Severity.HIGH));
        }

        // Written to DebugGuard's static field before the block below reads it, so the result also
        // remains as shared state after this call.
        DebugGuard.installerPresent = DebugGuard.isInstallerInList(context, validInstallers, settings.verifyUri);
        // The warning below is skipped only when one of the app's signing certificates matches the expected digest.
        signatureCheck: {
            // If any condition fails, the digest comparison is skipped and control falls through
            // to the warning at the end of the block. A debug environment, a missing installer, a
            // disallowed app or an empty expected value each produce that warning.
            if (!DebugGuard.isDebugEnvironment(context)
                    && DebugGuard.installerPresent
                    && !DebugGuard.isAnyPackageInstalled(context, disallowedApps)
                    && expectedSignature != null && !expectedSignature.isEmpty()) {
                String expected = expectedSignature.replace("", "").toLowerCase(Locale.US);
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    Signature[] signatures = null;
                    try {
                        SigningInfo signingInfo = packageManager.getPackageInfo(context.getPackageName(),
                                PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                        // With several signers the current APK signers are checked. With one, its
                        // rotation history is used, so an earlier certificate in that lineage can
                        // also match.
                        if (signingInfo.hasMultipleSigners()) {
                            signatures = signingInfo.getApkContentsSigners();
                        } else {
                            signatures = signingInfo.getSigningCertificateHistory();
                        }
                    } catch (PackageManager.NameNotFoundException e) {}
                    if (signatures != null) {
                        for (Signature signature : signatures) {
                            try {
                                byte[] digest = MessageDigest.getInstance(StringTable.decodeSegment("", 1581, 7, 120))
                                        .digest(signature.toByteArray());
                                // The capacity allows two characters per digest byte, for example
                                // 64 for a 32-byte digest.
                                StringBuilder builder = new StringBuilder(digest.length * 2);
                                for (byte b : digest) {
                                    String format = StringTable.decodeSegment("", 428, 4, 32);
                                    builder.append(String.format(format, b));
                                }
                                // The built string must exactly equal the lower-cased expected
                                // value, so the configured digest has to use the same per-byte
                                // format.
                                if (expected.equals(builder.toString())) {
                                    break signatureCheck;
                                }
                            } catch (NoSuchAlgorithmException e) {}
                        }
                        // Reached only when no certificate matched, including certificates skipped
                        // because the digest algorithm was unavailable.
                        DebugGuard.reportSignatureMismatch("");
                    }
                }
            }
            result.add(new Warning(ID_HOOK, StringTable.decodeSegment("", 41, 43, 9), Warning.Severity.HIGH));
        }

        if (DebugGuard.isEmulator()) {
            result.add(new Warning(ID_DEBUGGER, StringTable.decodeSegment("", 84, 41, 99), Warning.Severity.HIGH));
        }

        // This is the same check that blocks the digest comparison, so a debug environment yields
        // both this warning and the one added at the end of the signature block.
        if (DebugGuard.isDebugEnvironment(context)) {
            result.add(new Warning(ID_EMULATOR, StringTable.decodeSegment("", 125, 34, 55), Warning.Severity.MEDIUM));
        }

        return result;
    }
}
