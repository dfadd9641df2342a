/*
 * Keeps a table of cipher suites, each with a name, numeric code, auth type and flags, and picks
 * which suites to offer or accept. filterSuiteIds starts from every suite in allSuites2, narrows
 * by a semicolon-separated name list unless the list holds "*", drops category-one suites, suites
 * above a flags limit and names absent from allSuites, and returns the codes. fromParameters walks
 * a peer's suite codes in order, looks each up in suitesById and keeps those fitting the
 * certificate store type and key capabilities. decrypt and decrypt2 build their transform from
 * cipherFactory on first use and reuse it afterwards.
 */
package crypto;

import java.util.Hashtable;
import java.util.Vector;
import nts.Message2;

public class CipherState3
{
	// Known suites, keyed by their code, and the same suites as a list.
	public static Hashtable suitesById = new Hashtable();
	public static Vector allSuites2 = new Vector();

	public String name;

	/**
	 * flags is compared with 0x304 to tell TLS 1.3 suites apart and is bounded by maxFlags when
	 * filtering.
	 */
	public int code, authType, flags;

	public Transform blockCipher;
	public Transform aeadCipher;
	public BlockCipherSpec2 cipherFactory;

	/**
	 * Static fields initialize in textual order, so suiteNames and allSuites are built before any
	 * suite constant below.
	 */
	public static Hashtable suiteNames = buildNameTable();

	public static Vector allSuites = CipherState3.buildSuiteList();

	// TLS 1.3 Suites

	public static CipherState3 SUITE_4865 = new CipherState3(

			EncodedStrings.decode(15519, 22, 93), 0x1301, 0, 3, EncodedStrings.decode(15541, 7, 114), 128, 1, 0, 0x0304);

	public static CipherState3 SUITE_4866 = new CipherState3(

			EncodedStrings.decode(15548, 22, 45), 0x1302, 0, 4, EncodedStrings.decode(15570, 7, 28), 256, 2, 0, 0x0304);

	public static CipherState3 SUITE_4867 = new CipherState3(

			EncodedStrings.decode(15577, 28, 63), 0x1303, 0, 3, EncodedStrings.decode(15605, 17, 36), 256, 1, 0, 0x0304);

	// TLS 1.2 Suites

	public static CipherState3 SUITE_107 = new CipherState3(

			EncodedStrings.decode(15622, 35, 57), 0x6B, 7, 3, EncodedStrings.decode(15657, 3, 101), 256, 1, 12, 0x0303);

	public static CipherState3 SUITE_106 = new CipherState3(

			EncodedStrings.decode(15660, 35, 98), 0x6A, 5, 3, EncodedStrings.decode(15695, 3, 68), 256, 1, 12, 0x0303);

	public static CipherState3 SUITE_57 = new CipherState3(

			EncodedStrings.decode(15698, 32, 26), 0x39, 7, 2, EncodedStrings.decode(15730, 3, 85), 256, 1, 12);

	public static CipherState3 SUITE_22 = new CipherState3(

			EncodedStrings.decode(15914, 33, 90), 0x16, 7, 2, EncodedStrings.decode(15947, 4, 49), 192, 1, 12);



	/**
	 * Creates blockCipher once and reuses it. On the CounterCipherSpec path the result is a new
	 * array; otherwise the input array is overwritten in place and returned, so the caller's bytes
	 * change.
	 */
	public byte[] decrypt(byte[] data) throws Exception {

		if (this.blockCipher == null) this.blockCipher = this.cipherFactory.encrypt();

		Transform cipher = blockCipher;

		if (cipherFactory instanceof CounterCipherSpec) {

			// The transformed bytes are followed by the cipher's trailing bytes.

			data = CodeTable.concatBytes(cipher.transform(data, 0, data.length), ((ByteArrayHolder) cipher).getBytes());

		} else {

			cipher.transformInto(data, 0, data.length, data, 0);

		}

		return data;

	}

	/**
	 * Same pattern as decrypt but with its own lazily built aeadCipher; the counter path returns
	 * the transformed bytes without appending anything.
	 */
	public byte[] decrypt2(byte[] data) throws Exception {

		if (this.aeadCipher == null) this.aeadCipher = this.cipherFactory.decrypt();

		Transform cipher = aeadCipher;

		if (cipherFactory instanceof CounterCipherSpec) {

		    data = cipher.transform(data, 0, data.length);

		} else {

			cipher.transformInto(data, 0, data.length, data, 0);

		}

		return data;

	}

	/**
	 * With useFlags the upper-cased name must be in allSuites, or -1 is returned before the
	 * search. The search then compares names case-insensitively and returns the first match's
	 * code, or -1.
	 */
	public static int findSuiteId(String suiteName, boolean useFlags) {

		boolean result = false;

		if (useFlags) {

			result = allSuites.contains(suiteName.toUpperCase());

			if (!result)

				return -1;

		}

		for (int i = 0; i < allSuites2.size(); i++) {

			CipherState3 suite = (CipherState3) allSuites2.get(i);

			if (suite.name.equalsIgnoreCase(suiteName))

				return ((CipherState3) allSuites2.get(i)).code;

		}

		return -1;

	}

	public static int[] filterSuiteIds(

			String constraint, int maxFlags, boolean allowCompromised,

			int maxVersion, boolean strictname)

	{

		Vector selected = new Vector();

		int i;

		for (i = 0; i < CipherState3.allSuites2.size(); i++)

		{

			selected.add(allSuites2.get(i));

		}

		// Without "*", only listed names are kept, matched exactly and case-sensitively, in list
		// order; unknown names are dropped and a name listed twice is added twice.
		if (constraint.indexOf ("*") == -1)

		{

			// Keep only the suites named in the list.



			String[] tmpList = ByteCodec.splitWithFlags(constraint, ";", true, false);



			// Now, filter the list to the subset we want.



			selected = new Vector();



			for (i = 0; i < tmpList.length; i++)

			{

				String x = tmpList [i];



				CipherState3 p = null;

				for (int x1 = 0; x1 < CipherState3.allSuites2.size(); x1++)

				{

					CipherState3 q = (CipherState3)CipherState3.allSuites2.get(x1);

					if (x.equals (q.name))

					{ p = q; break; }

				}



				if (p != null)

				{

					selected.add (p);

				}

			}

		}



		if (! allowCompromised)

		{

			Vector f = new Vector();

			for (i = 0; i < selected.size(); i++)

			{

				CipherState3 b = (CipherState3)selected.get (i);

				// Category-one suites are removed unless allowCompromised is set.
				if (! b.isCategoryOne())

				{

					f.add (b);

				}

			}

			selected = f;

		}



		// Now, filter out any suite due to version settings.



		for (i = selected.size() - 1; i >= 0; i--)

		{

				// Walks backwards so removeElementAt does not shift an unvisited element into the
				// current index.
				int f = ((CipherState3)selected.get (i)).flags;



				// A suite above maxFlags is dropped. For example, with maxFlags 0x303 a 0x304
				// suite goes; with maxVersion 0x3000 a 0x303 suite also goes.
				if (f > maxFlags)

					selected.removeElementAt (i);

				else if (maxVersion == 0x3000)

				{

					if (f < 0x304)

						selected.removeElementAt (i);

				}

		}



		if (strictname)

		{

			for (i = selected.size() - 1; i >= 0; i--)

			{

				CipherState3 a = (CipherState3)selected.get (i);

				// In strict mode only suites whose name is in allSuites survive.
				if (! allSuites.contains (a.name))

					selected.removeElementAt (i);

			}

		}



		int[] array = new int [selected.size()];



		for (i = 0; i < array.length; i++)

		{

			array [i] = ((CipherState3)selected.get (i)).code;

		}



		return array;



	}



	public static CipherState3 fromParameters(

		int[] suiteBytes, CertificateBlob blob, Vector capabilities,

		String constraint, boolean c2, boolean ignorePrivilegeRestrictions,

		boolean prefer304, int maxFlags)

		throws Exception

	{

		int i;

		boolean strictname = false;

		// A "*" switches on strictname, which turns off the per-name check further down.
		if (constraint.indexOf ("*") >= 0)

		{

			// offer any (compatible) suite.

			strictname = true;

		}



		Vector options = new Vector();



		/*

			Determine the key length for store types 3 and 4.

		*/



		int keyLength = -1;



		// keyLength is only derived for store types 3 and 4; for the others it stays -1.
		if (blob.getStoreType() == 3)

		{

			Message2 m2 = (Message2) CertificateUtil.extractTypeThree (blob);



			keyLength = ByteEncoder.sizeOf (m2.keyType);

		}

		else if (blob.getStoreType() == 4)

		{

			Message2 dd = (Message2) CertificateUtil.extractTypeFour (blob);



			keyLength = ByteEncoder.sizeOf (dd.keyType);

		}



		boolean pQ = false;

		boolean ecKey = false;



		// A null capabilities list skips the loop, leaving pQ and ecKey false.
		for (i = 0; capabilities  != null && i < capabilities.size(); i++)

		{

			int eC = ((Integer) capabilities.get(i)).intValue();



			if (Channel.isHandled (eC))

				pQ = true;

			if (eC == keyLength)

				ecKey = true;

		}



		for (i = 0; i < suiteBytes.length; i++)

		{

			int suiteCode = suiteBytes[i]; 



			CipherState3 suite =

				(CipherState3) suitesById.get (new Integer(suiteCode));



			// Skip unknown suites.



			if (suite == null)

			{

				continue;

			}



			if (! ignorePrivilegeRestrictions)

			{

				if (suite.isCategoryOne())

					continue;

			}



			// indexOf is case-sensitive, so a suite passes only if the constraint holds its name
			// in upper case.
			if (!strictname && constraint.indexOf(suite.name.toUpperCase()) < 0)

				continue;



			// The branches are tried in order and the first match wins; a category-two suite is
			// accepted whenever c2 is false, whatever the store type.
			if (suite.isCategoryTwo() && ! c2)

			{

				options.add (suite);

				continue;

			}

			else if (prefer304 && (suite.flags == 0x304))

			{

				// This is a TLS 1.3 suite.  Append to the list.



				options.add (suite);

				continue;

			}

			else if (blob.getStoreType() == 1 && suite.isCategoryFour())

			{

				options.add (suite);

				continue;

			}

			else if (blob.getStoreType() == 2

				&& (suite.authType == 3

					|| suite.authType == 5

					|| suite.authType == 6))

			{

				options.add (suite);

				continue;

			}

			else if ((blob.getStoreType() == 3

				|| blob.getStoreType() == 4)

				&& suite.isCategoryFive())

			{

				// For store types 3 and 4, category-five suites need pQ, and category-three ones
				// also need a capability equal to keyLength.
				if (pQ)

				{

					if (! suite.isCategoryThree()

							|| ecKey)

						options.add (suite);

				}

				continue;

			}



		}



		if (options.size() > 0)

		{

			// With prefer304, the first TLS 1.3 option wins even if its flags exceed maxFlags.
			if (prefer304)

			{

				// Find a TLS 1.3 cipher.

				for (i = 0; i < options.size(); i++)

				{

					CipherState3 a = (CipherState3)options.get(i);

					if (a.flags == 0x304)

					return a;

				}

			}



			for (i = 0; i < options.size(); i++)

			{

				CipherState3 a = (CipherState3)options.get(i);

				// Otherwise the first option with flags at most maxFlags is chosen, following the
				// peer's order; null means nothing qualified.
				if (! (a.flags > maxFlags))

					return a;

			}

		}



		return null;



	}



}
