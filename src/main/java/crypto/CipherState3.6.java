/*
 * Defines entries that each pair a name and a numeric code with a cipher factory and an auth type,
 * and holds a few prebuilt static instances plus a shared list. Callers sort an entry into
 * auth-type categories, which overlap, and get its IV size either from the code or from the
 * factory.
 */
package crypto;

import java.util.Vector;

public class CipherState3 {

    public static Vector allSuites = buildSuiteList();
    public static CipherState3 SUITE_4866 = new CipherState3(StringTable.decode(15548,22,45), 0x1302, 0, 4, StringTable.decode(15570,7,28), 256, 2, 0, 772);
    public static CipherState3 SUITE_107 = new CipherState3(StringTable.decode(15622,35,57), 0x6B, 7, 3, StringTable.decode(15657,3,101), 256, 1, 12, 771);
    public static CipherState3 SUITE_106 = new CipherState3(StringTable.decode(15660,35,98), 0x6A, 5, 3, StringTable.decode(15695,3,68), 256, 1, 12, 771);

    public String name;
    public int code;
    public BlockCipherSpec2 cipherFactory;
    public int authType;

    @Override
    public String toString() {
        // Renders the name, then a decoded separator, then the code formatted by
        // ByteCodec.formatCode.
        return name + StringDecoder.decode("",18582,4,122) + ByteCodec.formatCode(code,2,false) + "";
    }

    public boolean isCategoryOne()
    {
        return (this.authType == 2 || this.authType == 8 || this.authType == 6 || this.authType == 10);
    }
    public int getIvSize()
    {
        // Suite codes 4865..4867 use a fixed 12-byte IV
        return (this.code == 4865 || this.code == 4866 || this.code == 4867) ?
                12 : this.cipherFactory.selected / 8;
    }
    public boolean isCategoryThree()
    {
        return (this.authType == 13 || this.authType == 14 || this.authType == 15);
    }
    public boolean isCategoryTwo()
    {
        // Auth type 10 also passes isCategoryOne and 15 also passes isCategoryThree, so one entry
        // can fall into more than one category.
        return (this.authType == 9 || this.authType == 10 || this.authType == 15);
    }

    public int getId() {
        return this.code;
    }
}
