/*
 * Locates a license file, reads the named section of name-value lines from it, and checks the key
 * it holds, returning 0 on success or a numeric status otherwise. The file is looked for next to
 * the class's own resource location, then below a directory from a system property, and last
 * through the class loader's resource stream. Any path found is cached in lastValue for later
 * calls. After parsing, the key is decoded and its type checked, and an optional extra entry may
 * accept it at once through validate; otherwise a host or wildcard signature entry is verified,
 * followed by type, expiry and checkKey rules.
 */
package crypto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Hashtable;

public class KeyVerifier extends ByteCodec2 
{
    // cached path of the key file found on a previous call
    public static String lastValue;

    /**
     * Results flow back through the arrays: keyOut[0] gets the key text and keyBytesOut[0] its
     * decoded bytes, so each array needs at least one slot. Codes used: 6 for no file, section or
     * key entry, 7 for an undecodable key, 10 for an unknown type, 8 for a missing host entry or
     * failed signature, 21 and 14 for type and expiry rejections.
     */
    public static int readLicense(String section, byte result[], int flags, String keyOut[], byte keyBytesOut[][]) throws IOException
    {
        // Starts as the wildcard id, 42 being the character '*'; it is replaced only for key types
        // bound to this machine.
        byte hostId[] = new byte[20];
        hostId[0] = 42;
        hostId[1] = 0;
        String cached = lastValue;
        // Stays 14 unless the expiry check passes, so it doubles as the rejection code.
        int expiryStatus = 14;
        String path;
        // The cached path is reused only while the file still exists, so a deleted file triggers a
        // fresh search.
        if(cached != null && (new File(lastValue)).exists())
        {
            path = lastValue;
        } else
        {
            String resourceName = (KeyVerifier.class).getName().replace('.', '/') + ChallengeHelper.decodeSegment("", 388, 6, 108);

            URL url = (KeyVerifier.class).getResource(resourceName);
            if(url == null)
            {
                lastValue = null;
                path = null;
            } else
            {
                String urlFile = url.getFile();
                // A URL file part starting with the matched prefix has its first five characters
                // dropped.
                int start = urlFile.startsWith(ChallengeHelper.decodeSegment("", 394, 5, 42)) ? 5 : 0;
                int end = urlFile.indexOf("");
                if(end < 0)
                    end = urlFile.length();
                // The end of the directory part is sought by trying each marker in turn, then the
                // resource name, then the whole string.
                end = urlFile.lastIndexOf(ChallengeHelper.decodeSegment("", 399, 14, 107), end);
                if(end < 0)
                    end = urlFile.lastIndexOf(ChallengeHelper.decodeSegment("", 413, 10, 3), urlFile.length());
                if(end < 0)
                    end = urlFile.lastIndexOf(resourceName, urlFile.length());
                if(end < 0)
                    end = urlFile.length();
                int dirEnd = urlFile.lastIndexOf("", end);
                if(dirEnd < 0)
                {
                    lastValue = null;
                    path = null;
                } else
                {
                    String candidate = urlFile.substring(start, dirEnd) + ChallengeHelper.decodeSegment("", 423, 10, 33);
                    File file = new File(URLDecoder.decode(candidate));
                    if(file.exists())
                    {
                        lastValue = file.getAbsolutePath();
                        path = lastValue;
                    } else
                    {
                        // fall back to a location below a directory taken from a system property
                        String baseDir = System.getProperty(ChallengeHelper.decodeSegment("", 433, 9, 80));
                        if(baseDir != null)
                        {
                            String separator = File.separator;
                            if(!baseDir.endsWith(separator))
                                baseDir += separator;
                            candidate = baseDir + ChallengeHelper.decodeSegment("", 442, 10, 99) + separator + ChallengeHelper.decodeSegment("", 452, 9, 10);
                            file = new File(URLDecoder.decode(candidate));
                            if(file.exists())
                            {
                                lastValue = file.getAbsolutePath();
                                path = lastValue;
                            } else
                            {
                                lastValue = null;
                                path = null;
                            }
                        } else
                        {
                            lastValue = null;
                            path = null;
                        }
                    }
                }
            }
        }

        InputStreamReader inputstreamreader;
        // With no file found, the resource is read through the class loader; a null loader leaves
        // no reader and the result is 6.
        if(path == null)
        {
            ClassLoader classloader = (KeyVerifier.class).getClassLoader();
            if(classloader != null)
            {
                InputStream inputstream = classloader.getResourceAsStream(ChallengeHelper.decodeSegment("", 379, 9, 119));
                if(inputstream != null)
                {
                    inputstreamreader = new InputStreamReader(inputstream);
                } else
                {
                    inputstreamreader = null;
                }
            } else
            {
                inputstreamreader = null;
            }
        } else
        {
            inputstreamreader = new FileReader(path);
        }
        if(inputstreamreader == null)
        {
            return 6;
        }

        Hashtable hashtable = new Hashtable();
        BufferedReader bufferedreader = new BufferedReader(inputstreamreader);

        try
        {
            String header = ChallengeHelper.decodeSegment("", 461, 20, 87) + section + "";

            String line;
            // Lines are skipped until one equals the section header exactly; reaching the end
            // without it returns 6.
            do
                line = bufferedreader.readLine();
            while(line != null && !line.equals(header));

            if(line == null)
            {
                return 6;
            }

            // read the section's entries up to the next empty line
            String entry;
            while((entry = bufferedreader.readLine()) != null && entry.length() != 0)
            {
                int split = entry.indexOf("");
                String name = entry.substring(0, split);
                String value = entry.substring(split + 1);
                // Both halves are trimmed before storing, and a repeated name overwrites the
                // earlier value.
                hashtable.put(trimChars(name, ""), trimChars(value, ""));
            }
        }
        finally
        {
            // Closing the buffered reader also closes the underlying one, including on the early
            // return above.
            bufferedreader.close();
        }

        if(!hashtable.containsKey(""))
        {
            return 6;
        }

        keyOut[0] = (String)hashtable.get("");
        // keyBytesOut[0] is assigned inside the call argument, so the bytes are stored before
        // verifyHeader runs on them.
        ByteCodec2.verifyHeader(keyBytesOut[0] = ByteCodec2.toBytes(keyOut[0] + ""), 0);
        byte key[] = keyBytesOut[0];
        // A zero first byte is reported as 7 before any other check.
        if(key[0] == 0)
        {
            return 7;
        }

        char c = (char)key[5];
        // Byte 5 of the key holds its type; only the fourteen listed letters go on, any other
        // returns 10.
        switch(c)
        {
            case 66: // 'B'
            case 77: // 'M'
            case 80: // 'P'
            case 86: // 'V'
            case 88: // 'X'
            case 90: // 'Z'
            case 83: // 'S'
            case 84: // 'T'
            case 65: // 'A'
            case 67: // 'C'
            case 68: // 'D'
            case 69: // 'E'
            case 70: // 'F'
            case 71: // 'G'
                break;

            default:
                return 10;
        }

        if(hashtable.containsKey(ChallengeHelper.decodeSegment("", 481, 3, 92)))
        {
            String extra = (String)hashtable.get(ChallengeHelper.decodeSegment("", 484, 3, 106));

            // If validate returns 0 for the extra entry, the key is accepted without host or
            // signature checks; any other result falls through to them.
            if(validate(flags, null, extra != null ? ByteCodec2.toBytes(extra + "") : null) == 0)
            {
                return 0;
            }
        }

        char c1 = (char)keyBytesOut[0][5];
        // Types 'B' and 'Z' keep the wildcard id; every other type uses the host id read and
        // encoded from this machine.
        if(c1 != 'B' && c1 != 'Z')
        {
            hostId = ByteCodec2.encodeHostId(ByteCodec2.readHostId());
        } else
        {
            hostId[0] = 42;
            hostId[1] = 0;
        }

        byte signature[];
        try
        {
            // the first 8 bytes of the host id select the entry; '*' selects the default one
            String hostKey = new String(hostId, 0, 8);
            // A host id beginning with '*' looks up the default entry; otherwise its 8-character
            // prefix names the entry, and a missing entry returns 8.
            String encoded = (String)hashtable.get(hostKey.charAt(0) == '*' ? "" : hostKey);
            if(encoded == null)
            {
                return 8;
            }
            signature = ByteCodec2.toBytes(encoded + "");
        }
        catch(Exception e)
        {
            return 8;
        }

        int status;
        // A wildcard id passes null so the signature is checked without a host.
        if(hostId[0] == 42)
        {
            status = ByteCodec2.verifySignature(keyBytesOut[0], null, signature, result);
        } else
        {
            status = ByteCodec2.verifySignature(keyBytesOut[0], hostId, signature, result);
        }
        if(status == 0)
        {
            byte checked[] = keyBytesOut[0];
            // A verified key is still rejected with 21 unless its normalized type is 'V' or its
            // normalized byte 3 is '2'.
            if((char)ByteCodec2.normalizeChar(checked[5]) == 'V' || (char)ByteCodec2.normalizeChar(checked[3]) == '2')
            {
                status = 0;
            } else
            {
                status = 21;
            }
            if(status != 0)
            {
                return status;
            }
        }
        if(status == 0)
        {
            byte checked[] = keyBytesOut[0];
            // Types without an expiry pass; others pass only if their expiry value is at least
            // 8546, else 14 is returned.
            if(!ByteCodec2.hasExpiry(ByteCodec2.normalizeChar(checked[5])) || 8546 <= ByteCodec2.expiryDate(checked))
            {
                expiryStatus = 0;
            }
            if(expiryStatus != 0)
            {
                return expiryStatus;
            }
            status = expiryStatus;
        }
        // Any nonzero signature status is reported as 8, not as the raw code.
        if(status != 0)
        {
            return 8;
        }
        // The final result is whatever checkKey reports for the key bytes.
        return ByteCodec2.checkKey(keyBytesOut[0]);
    }
}
