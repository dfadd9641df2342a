package crypto;
import java.util.Hashtable;
import java.util.Vector;
import nts.Bytes;

public class CertificateChainHolder extends Bytes implements KeyStoreWrapper
{

	public SessionContext	keyManager;

	public AsymmetricKeyBase	cache			= null;

	public String				ident			= "";

	public Vector				entries			= new Vector();

	public String				currentName		= "";

	public byte[]				certBytes;
	public Hashtable			attributes;
	public byte[]				clientRandom;

	public KeyPairInfo findEntry(String issuer, String serial, String name, byte[] key, String thumb)
	{
		if (thumb != null)
		{
			thumb = thumb.toLowerCase();
		}

		CertificateInfo info = null;

		for (int i = 0; i < this.entries.size(); i++)
		{
			CertificateInfo current = (CertificateInfo) this.entries.get(i);

			if (thumb == null || thumb.length() <= 0)
			{
				if ((issuer.length() <= 0 || serial.length() <= 0))
				{
					String subject = getSubjectName(current.session);

					if (!name.equals(""))
					{
						String defaultText = ByteCodec.DEFAULT_TEXT;

						if (subject.equalsIgnoreCase(name) || CertificateUtil.normalizeName(subject).equalsIgnoreCase(CertificateUtil.normalizeName(name)))
						{
							info = current;
							break;
						}

						if (info == null && (subject.toLowerCase().indexOf(name.toLowerCase()) > -1 || CertificateUtil.normalizeName(subject).toLowerCase().indexOf(CertificateUtil.normalizeName(name.toLowerCase())) > -1))
						{
							info = current;
						}

						byte[] der = current.session.toBytes();
						der = ByteCodec.copyOf(der);

						if (ByteCodec.bytesEqual(key, der))
						{
							info = current;
						}
						continue;
					}

					// without a name the first entry is taken
					info = current;
					break;
				}
				else
				{
					String inss = this.getIssuerName(current.session);
					String sss = this.getSerialHex(current.session);

					if (inss.equals(issuer) && sss.toUpperCase().equals(serial.toUpperCase()))
					{
						info = current;
					}
				}
			}
			else
			{
				// the thumbprint's length selects which cached digest is compared
				if (thumb.length() == 32)
				{
					if (current.description.length() == 0 && current.session != null)
					{
						current.description = CertificateUtil.digestHex(StringTable.decodeSegment("", 1679, 3, 63), current.session.toBytes());
					}
				}
				else if (thumb.length() == 40)
				{
					if (current.url.length() == 0 && current.session != null)
					{
						current.url = CertificateUtil.digestHex(StringTable.decodeSegment("", 1682, 4, 93), current.session.toBytes());
					}
				}
				else if (thumb.length() == 64)
				{
					if (current.comment.length() == 0 && current.session != null)
					{
						current.comment = CertificateUtil.digestHex(StringTable.decodeSegment("", 1686, 6, 62), current.session.toBytes());
					}
				}
				else
				{
					throw new ChannelException(null, 272, StringTable.decodeSegment("", 1295, 38, 109));
				}

				String s = null;

				if (thumb.length() == 32)
				{
					s = current.description;
				}
				else if (thumb.length() == 40)
				{
					s = current.url;
				}
				else if (thumb.length() == 64)
				{
					s = current.comment;
				}

				if (!s.equals(thumb))
				{
					continue;
				}

				info = current;
				break;
			}
		}

		KeyPairInfo keyPair = new KeyPairInfo();

		if (this.clientRandom != null && this.clientRandom.length > 0)
		{

			keyPair.data = ByteCodec.copyOf(this.clientRandom);

			if (this.cache != null)
			{
				if (this.cache.keyLength == 1)
				{
					keyPair.group = CertificateBlob.FORMAT_1;
				}
				else if (this.cache.keyLength == 2)
				{
					keyPair.group = CertificateBlob.FORMAT_2;
				}
				else if (this.cache.keyLength == 3)
				{
					keyPair.group = CertificateBlob.FORMAT_3;
				}
				else if (this.cache.keyLength == 4)
				{
					keyPair.group = CertificateBlob.FORMAT_4;
				}
			}

			byte[] certBytes = this.clientRandom;

			String text = ByteCodec.decodeDefault(this.clientRandom);
			if ((new PatternMatch(text, CertificateUtil.pemHandle.pattern.matcher(text))).matched == false)
			{
				certBytes = CertificateUtil.unwrapPem(this.clientRandom);
			}
			else
			{
				String pemText = ByteCodec.decodeDefault(certBytes);
				PatternMatch match = new PatternMatch(pemText, CertificateUtil.pemHandle.pattern.matcher(pemText));
				if (match.matched)
				{
					certBytes = CertificateUtil.unwrapPem(ByteCodec.encodeDefault(match.matcher.group(9)));
				}
			}

			CertificateUtil.digestHex(StringTable.decodeSegment("", 1333, 3, 43), certBytes);
			keyPair.encoding = CertificateUtil.digestHex(StringTable.decodeSegment("", 1336, 4, 83), certBytes);
			keyPair.charset = CertificateUtil.digestHex(StringTable.decodeSegment("", 1340, 6, 10), certBytes);

			if (this.cache != null)
			{
				this.cache.keySize();
			}
		}
		else if (info != null)
		{

			this.currentName = this.getSubjectName(info.session);

			if (this.keyManager != null)
			{
				this.keyManager.selectAlias(this.currentName);

				this.cache = CertificateUtil.openKey(this.keyManager.findSource(), this.ident);
				this.attributes = this.keyManager.findSource().props;
			}

			byte[] der = info.session.toBytes();
			der = ByteCodec.copyOf(der);

			keyPair.data = ByteCodec.copyOf(der);
			String nb = CalendarDate.formatDate(CertificateUtil.parseTime(info.session.sequenceParser.tbsCertificate.validity.notBefore.value, info.session.sequenceParser.tbsCertificate.validity.notBefore.text), CalendarDate.PATTERN_F);
			keyPair.name = nb;

			String na = CalendarDate.formatDate(CertificateUtil.parseTime(info.session.sequenceParser.tbsCertificate.validity.notAfter.value, info.session.sequenceParser.tbsCertificate.validity.notAfter.text), CalendarDate.PATTERN_F);
			keyPair.comment = na;

			keyPair.entries = this.getEntries(info.session);

			keyPair.path = this.getIssuerName(info.session);
			keyPair.label = CertificateUtil.decodeField(info.session.sequenceParser.tbsCertificate.extensions.value, true);
			keyPair.owner = info.name;

			String type = this.getKeyType(info.session);

			keyPair.group = type;

			int size = this.getKeySize(info.session);

			keyPair.host = this.getSerialHex(info.session);

			keyPair.version = CertificateUtil.versionOf(info.session.sequenceParser.taggedParser.versionTag.versionValue);
			keyPair.format = currentName;
			keyPair.password = CertificateUtil.decodeField(info.session.sequenceParser.tbsCertificate.subjectInfo.value, true);

			CertificateUtil.digestHex(StringTable.decodeSegment("", 1346, 3, 118), der);
			keyPair.encoding = CertificateUtil.digestHex(StringTable.decodeSegment("", 1349, 4, 90), der);
			keyPair.charset = CertificateUtil.digestHex(StringTable.decodeSegment("", 1353, 6, 98), der);

			this.applyExtensions(info.session);

			keyPair.mimeType = info.title;
			keyPair.encrypted = info.enabled;
		}
		else if (cache == null)
		{
			throw new ChannelException(null, 272, StringTable.decodeSegment("", 1359, 34, 123));
		}

		this.certBytes = keyPair.data;
		return keyPair;
	}
}
