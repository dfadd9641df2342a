/*
 * Loads certificates into the inherited entries list, orders them into an issuer chain, and later
 * picks one entry and reports its details. setKeyEntry accepts raw bytes or, in mode 11, a file
 * path. Input that starts with a marker is cut between that marker and the last trailer. Other
 * text input may be cut between two delimiters and decoded. The result is parsed as an array of
 * certificates, and unwrapEntry then searches the list that setKeyEntry filled, storing the chosen
 * name and encoding in inherited fields.
 */
package crypto;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class ChainLoader extends CertificateChainHolder implements CertificateCredentials {
    @Override
    public void setKeyEntry(int mode, byte[] input, String name) {
        int endIndex;
        byte[] byteArray = input;
        // Mode 11 reads the named file and throws code 303 if it does not exist or 305 if reading
        // fails; any other mode uses the bytes as given.
        if (mode == 11) {
            // The input holds a file path; load the file's contents
            String path = ByteCodec.toTrimmedString(byteArray);
            File file = new File(path);
            if (!file.exists()) {
                throw new ChannelException(null, 303, StringTable.decode("", 0, 21, 2) + file.getName() + "");
            }
            try {
                byteArray = CertificateUtil.readFile(path);
            } catch (Exception e) {
                throw new ChannelException(null, 305, StringTable.decode("", 21, 21, 40) + file.getName() + "");
            }
        }
        byte[] asciiBytes = ByteCodec.getBytesDefaultCharset(StringTable.decode("", 42, 21, 117));
        byte[] byteArray2 = ByteCodec.getBytesDefaultCharset(StringTable.decode("", 63, 19, 68));
        int length = asciiBytes.length;
        boolean matched = false;
        // matched becomes true only when the input is at least as long as the marker and starts
        // with every one of its bytes.
        if (byteArray != null && asciiBytes.length >= length && byteArray.length >= length) {
            int i4 = 0;
            while (true) {
                if (i4 >= length) {
                    matched = true;
                    break;
                }
                byte b = asciiBytes[i4];
                if (b != byteArray[i4]) {
                    break;
                }
                i4++;
            }
        }
        if (!matched) {
            // The text is cut between the start delimiter and the first end delimiter after it,
            // and all whitespace is removed before decoding. If either delimiter is missing or
            // decoding throws, the bytes go to the parser unchanged.
            if (ByteCodec.matchesUtf8(byteArray)) {
                String trimmedString = ByteCodec.toTrimmedString(byteArray);
                String startDelimiter = StringTable.decode("", 132, 35, 69);
                int indexOf = trimmedString.indexOf(startDelimiter);
                if (indexOf >= 0 && (endIndex = trimmedString.indexOf(StringTable.decode("", 167, 33, 89), indexOf)) > indexOf) {
                    String replace = trimmedString.substring(indexOf + StringTable.decode("", 200, 35, 75).length(), endIndex).replace("\r", "").replace("\n", "").replace("\t", "").replace(" ", "");
                    try {
                        byteArray = ByteCodec.decodeBytes(replace);
                    } catch (Exception e2) {
                    }
                }
            }
        } else {
            // Skip the header and the line breaks after it, then find the last trailer occurrence
            int current = 0;
            int length2;
            // Steps past CR (13) and LF (10) bytes after the marker. With a 5-byte marker followed
            // by "\r\n", length2 ends at 7, the first content byte.
            for (length2 = asciiBytes.length; length2 < byteArray.length && ((current = byteArray[length2]) == 13 || current == 10); length2++) {
            }
            // The search starts at the last index where the trailer still fits, input length minus
            // trailer length. For 100 input bytes and a 20-byte trailer it starts at 80 and moves
            // backward, so the last occurrence wins.
            int length3 = (byteArray.length - 1) - (byteArray2.length - 1);
            if (length3 < 0) {
                length3 = -1;
            } else {
                byte b2 = byteArray2[0];
                search:
                while (true) {
                    if (length3 <= -1) {
                        length3 = -1;
                        break;
                    }
                    if (byteArray[length3] == b2) {
                        int i6 = 1;
                        while (true) {
                            if (i6 >= byteArray2.length) {
                                // The labeled break leaves both loops with length3 at the start of
                                // the full match.
                                break search;
                            }
                            if (byteArray[i6 + length3] != byteArray2[i6]) {
                                break;
                            }
                            i6++;
                        }
                    }
                    length3--;
                }
            }
            // Marker-prefixed input without a trailer cannot be cut and is rejected with code 0.
            if (length3 < 0) {
                throw new ChannelException(null, 0, StringTable.decode("", 82, 50, 77));
            }
            // Drop the line breaks before the trailer
            int i7;
            // Walks back over CR and LF so that i7 ends on the last content byte before the
            // trailer.
            for (i7 = length3 - 1; i7 >= 0 && ((current = byteArray[i7]) == 13 || current == 10); i7--) {
            }
            // Copies from length2 through i7 inclusive. With length2 = 7 and i7 = 70, that is 64
            // bytes, which are then passed through transformRange mode 1 before parsing.
            byte[] copyRange = ByteCodec.copyRange(byteArray, length2, (i7 - length2) + 1);
            byteArray = ByteCodec.transformRange(1, copyRange, 0, copyRange.length);
        }
        ProtoReader protoReader = new ProtoReader();
        protoReader.parse(byteArray);
        ProtoValue protoValue = protoReader.state.root;
        // The parsed root must be an array, otherwise code 271; each element is cast to
        // ParsedCertificate.
        if (!(protoValue instanceof ProtoArray)) {
            throw new ChannelException(null, 271, StringTable.decode("", 235, 38, 56));
        }
        ProtoArray protoArray = (ProtoArray) protoValue;
        for (int i8 = 0; i8 < protoArray.elements.list.size(); i8++) {
            CertificateInfo certificateInfo = new CertificateInfo();
            ParsedCertificate parsedCertificate = (ParsedCertificate) protoArray.elements.getItem(i8);
            certificateInfo.session = parsedCertificate;
            certificateInfo.name = CertificateChainHolder.getSubjectName(parsedCertificate);
            // Entries are appended to whatever the list already holds, and the reordering below
            // works on the whole list.
            this.entries.add(certificateInfo);
        }
        Vector vector = this.entries;
        // The first entry seeds the chain. Issuers are prepended until none is found, then
        // subjects of the topmost entry are appended. Entries reached by neither walk are
        // discarded when the list is rebuilt. For A issued by B and B issued by C, the result is
        // C, B, A.
        if (vector.size() > 1) {
            // Reorder the entries into a chain: issuers before, subjects after the first entry
            Vector vector2 = new Vector();
            CertificateInfo certificateInfo2 = (CertificateInfo) vector.get(0);
            vector.removeElementAt(0);
            vector2.add(certificateInfo2);
            while (true) {
                certificateInfo2 = findNeighbor(certificateInfo2, vector, true);
                if (certificateInfo2 == null) {
                    break;
                }
                vector2.insertElementAt(certificateInfo2, 0);
            }
            CertificateInfo certificateInfo3 = (CertificateInfo) vector2.get(0);
            while (true) {
                CertificateInfo findNeighbor = findNeighbor(certificateInfo3, vector, false);
                if (findNeighbor != null) {
                    vector2.add(findNeighbor);
                    certificateInfo3 = findNeighbor;
                } else {
                    vector.clear();
                    for (int i9 = 0; i9 < vector2.size(); i9++) {
                        vector.add(vector2.get(i9));
                    }
                    return;
                }
            }
        }
    }

    /**
     * With z true this returns the entry whose subject equals the given entry's issuer; with z
     * false, the entry whose issuer equals its subject. The first match is removed from the
     * vector, so an entry is placed at most once and the chain walks end; null means no match.
     */
    public final CertificateInfo findNeighbor(CertificateInfo certificateInfo, Vector vector, boolean z) {
        String subjectName = CertificateChainHolder.getSubjectName(certificateInfo.session);
        String issuerName = getIssuerName(certificateInfo.session);
        int i2 = 0;
        if (z) {
            while (i2 < vector.size()) {
                CertificateInfo certificateInfo2 = (CertificateInfo) vector.get(i2);
                if (issuerName.equals(CertificateChainHolder.getSubjectName(certificateInfo2.session))) {
                    vector.removeElementAt(i2);
                    return certificateInfo2;
                }
                i2++;
            }
            return null;
        }
        while (i2 < vector.size()) {
            CertificateInfo certificateInfo3 = (CertificateInfo) vector.get(i2);
            if (subjectName.equals(getIssuerName(certificateInfo3.session))) {
                vector.removeElementAt(i2);
                return certificateInfo3;
            }
            i2++;
        }
        return null;
    }

    @Override
    public KeyPairInfo unwrapEntry(String text, byte[] certHint) {
        CertificateInfo target = null;
        // Every entry is checked and later matches replace earlier ones. An empty text selects
        // each entry in turn, so the last one wins.
        for (int index = 0; index < this.entries.size(); index++) {
            CertificateInfo entry = (CertificateInfo) this.entries.get(index);
            ParsedCertificate cert = entry.session;
            String subjectName = CertificateChainHolder.getSubjectName(cert);
            if (!text.equals("")) {
                String primaryCharset = ByteCodec.PRIMARY_CHARSET;
                // An exact or normalized case-insensitive name match always replaces the target,
                // while a substring match is taken only while no target has been chosen yet.
                if (subjectName.equalsIgnoreCase(text) || CertificateUtil.normalizeName(subjectName).equalsIgnoreCase(CertificateUtil.normalizeName(text)) || (target == null && (subjectName.toLowerCase().indexOf(text.toLowerCase()) > -1 || CertificateUtil.normalizeName(subjectName).toLowerCase().indexOf(CertificateUtil.normalizeName(text.toLowerCase())) > -1))) {
                    target = entry;
                }
            } else {
                target = entry;
            }
            // An entry whose encoding equals certHint is chosen regardless of its name.
            if (ByteCodec.bytesEqual(certHint, ByteCodec.copyOf(entry.session.toBytes()))) {
                target = entry;
            }
        }
        KeyPairInfo result = new KeyPairInfo();
        if (target != null) {
            ParsedCertificate cert = target.session;
            this.currentName = CertificateChainHolder.getSubjectName(cert);
            byte[] encoded = ByteCodec.copyOf(target.session.toBytes());
            result.data = ByteCodec.copyOf(encoded);
            // The start of validity goes into name and the end into comment, both formatted with
            // the same pattern.
            TimeValue startTime = target.session.sequenceParser.tbs.validity.notBefore;
            Date d = CertificateUtil.parseTime(startTime.value, startTime.text);
            String df = CalendarDate.PATTERN_F;
            result.name = CalendarDate.formatDate(d, df);
            TimeValue endTime = target.session.sequenceParser.tbs.validity.notAfter;
            Date d2 = CertificateUtil.parseTime(endTime.value, endTime.text);
            result.comment = CalendarDate.formatDate(d2, df);
            result.entries = getEntries(cert);
            result.path = getIssuerName(cert);
            result.label = CertificateUtil.formatValue(cert.sequenceParser.tbs.issuer.value, true);
            result.owner = target.name;
            result.group = getKeyType(cert);
            getSerialHex(cert);
            result.host = getKeySize(cert);
            result.format = CertificateUtil.readVersion(cert.sequenceParser.signature.algorithm.name);
            // The chosen subject name is stored in currentName and also returned in password, and
            // certBytes keeps the returned encoding.
            result.password = this.currentName;
            result.expiredAt = CertificateUtil.formatValue(cert.sequenceParser.tbs.subject.value, true);
            CertificateUtil.decodeField(StringTable.decode("", 273, 3, 20), encoded);
            result.encoding = CertificateUtil.decodeField(StringTable.decode("", 276, 4, 80), encoded);
            result.charset = CertificateUtil.decodeField(StringTable.decode("", 280, 6, 115), encoded);
            checkEntry(cert);
            result.mimeType = target.title;
            this.certBytes = result.data;
            return result;
        }
        // Code 272 is thrown when no entry matched, including when the list is empty.
        throw new ChannelException(null, 272, StringTable.decode("", 286, 34, 62));
    }

}
