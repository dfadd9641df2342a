/*
 * Holds an EC private key as one ASN.1 sequence: version 1, the private value as a fixed-length
 * octet string, then an optional explicit [0] with the parameters and an optional explicit [1]
 * with the public key. A key is either built from these parts or wrapped around a parsed sequence
 * by getInstance, and each getter reads its field back out of that sequence.
 */
package eckey;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

import crypto.asn1.AbstractAsn1Encodable;
import crypto.asn1.Asn1Convertible;
import numbers.BigIntegerBytes;

public class EcPrivateKey
  extends AbstractAsn1Encodable
{
  private ASN1Sequence sequence;
  
  public EcPrivateKey(int size, BigInteger privateValue, DERBitString publicKey, Asn1Convertible parameters)
  {
    // Rounds the bit size up to whole bytes, so the octet string has a fixed length: size 256
    // gives (256 + 7) / 8 = 32 bytes and size 521 gives 528 / 8 = 66.
    byte[] bytes = BigIntegerBytes.toUnsignedBytes((size + 7) / 8, privateValue);
    ASN1EncodableVector vector = new ASN1EncodableVector(4);
    vector.add(new ASN1Integer(1));
    vector.add(new DEROctetString(bytes));
    // Parameters are added before the public key, so [0] comes before [1] when both are present.
    if (parameters != null) {
      vector.add(new DERTaggedObject(true, 0, parameters));
    }
    if (publicKey != null) {
      vector.add(new DERTaggedObject(true, 1, publicKey));
    }
    this.sequence = new DERSequence(vector);
  }
  
  private EcPrivateKey(ASN1Sequence sequence)
  {
    this.sequence = sequence;
  }
  
  /**
   * Returns the first element with the given context tag number. A negative type returns the
   * explicit inner object; any other type reads the content as that universal type. Returns null
   * when no element has the tag.
   */
  private AbstractAsn1Encodable findTagged(int tagNo, int type)
  {
    Enumeration e = this.sequence.getObjects();
    
    while (e.hasMoreElements())
    {
      Asn1Convertible obj = (Asn1Convertible)e.nextElement();
      
      if ((obj instanceof ASN1TaggedObject)) {
        ASN1TaggedObject l = (ASN1TaggedObject)obj;
        
        if (l.hasContextTag(tagNo))
        {
          if (type < 0) {
            return l.getExplicitBaseObject().toAsn1Primitive();
          }
          return l.getBaseUniversal(true, type);
        }
      }
    }
    
    return null;
  }
  
  /**
   * An EcPrivateKey is returned as is, any other non-null object is parsed as a sequence, and null
   * gives null.
   */
  public static EcPrivateKey getInstance(Object obj)
  {
    if ((obj instanceof EcPrivateKey)) {
      return (EcPrivateKey)obj;
    }
    if (obj != null) {
      return new EcPrivateKey(ASN1Sequence.getInstance(obj));
    }
    return null;
  }
  
  @Override
  public ASN1Primitive toAsn1Primitive()
  {
    return this.sequence;
  }
  
  public BigInteger getPrivateValue()
  {
    // Element 1 is the private value's octet string; signum 1 keeps the result non-negative even
    // when its top bit is set.
    ASN1OctetString asn1Octets = (ASN1OctetString)this.sequence.getObjectAt(1);
    return new BigInteger(1, asn1Octets.getOctets());
  }
  
  public AbstractAsn1Encodable getParameters()
  {
    return findTagged(0, -1);
  }
}
