/*
 * Builds a fixed tree of ASN.1 identifiers by branching from one root arc. Interface fields are
 * static final and initialise in textual order, so each arc must appear before anything that
 * branches from it.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {
    
    /**
     * Every other constant descends from this arc, so changing it shifts them all.
     */
    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.3.6.1.4.1.22554");
    
    /**
     * branch accepts multi-component strings, so digestArc is root.1.2.1 and keyArc is root.1.2.3.
     */
    ASN1ObjectIdentifier algorithmArc = rootOid.branch("1");
    ASN1ObjectIdentifier signatureArc = algorithmArc.branch("1");
    ASN1ObjectIdentifier digestArc = algorithmArc.branch("2.1");
    ASN1ObjectIdentifier cipherArc = algorithmArc.branch("2.2");
    ASN1ObjectIdentifier keyArc = algorithmArc.branch("2.3");
    ASN1ObjectIdentifier agreementArc = algorithmArc.branch("2.4");
    
    /**
     * certificateArc is root.1.1.1 and policyArc is root.1.2.1.1.
     */
    ASN1ObjectIdentifier certificateArc = signatureArc.branch("1");
    ASN1ObjectIdentifier extensionArc = signatureArc.branch("2");
    ASN1ObjectIdentifier policyArc = digestArc.branch("1");
    ASN1ObjectIdentifier attributeArc = digestArc.branch("2");
    
    /**
     * Each call appends two components: cmsArc is root.1.1.2.1.2 and cmsEnvelopedArc is
     * root.1.2.1.2.1.2, so the same three suffixes repeat under both parents.
     */
    ASN1ObjectIdentifier cmsArc = extensionArc.branch("1.2");
    ASN1ObjectIdentifier cmsContentArc = extensionArc.branch("1.22");
    ASN1ObjectIdentifier cmsSignedArc = extensionArc.branch("1.42");
    ASN1ObjectIdentifier cmsEnvelopedArc = attributeArc.branch("1.2");
    ASN1ObjectIdentifier cmsDigestArc = attributeArc.branch("1.22");
    ASN1ObjectIdentifier cmsAuthArc = attributeArc.branch("1.42");
    
    /**
     * Second top-level arc, parent of the PBE, algorithm, extension and TLS groups.
     */
    ASN1ObjectIdentifier pkcsArc = rootOid.branch("2");
    
    /**
     * pkcsPbeKdfArc is root.2.1.1; the cipher and MAC arcs follow as .2 and .3.
     */
    ASN1ObjectIdentifier pkcsPbeArc = pkcsArc.branch("1");
    ASN1ObjectIdentifier pkcsPbeKdfArc = pkcsPbeArc.branch("1");
    ASN1ObjectIdentifier pkcsPbeCipherArc = pkcsPbeArc.branch("2");
    ASN1ObjectIdentifier pkcsPbeMacArc = pkcsPbeArc.branch("3");
    
    /**
     * Eight leaves, root.2.2.1 through root.2.2.8.
     */
    ASN1ObjectIdentifier pkcsAlgArc = pkcsArc.branch("2");
    ASN1ObjectIdentifier pkcsAlgOneOid = pkcsAlgArc.branch("1");
    ASN1ObjectIdentifier pkcsAlgTwoOid = pkcsAlgArc.branch("2");
    ASN1ObjectIdentifier pkcsAlgThreeOid = pkcsAlgArc.branch("3");
    ASN1ObjectIdentifier pkcsAlgFourOid = pkcsAlgArc.branch("4");
    ASN1ObjectIdentifier pkcsAlgFiveOid = pkcsAlgArc.branch("5");
    ASN1ObjectIdentifier pkcsAlgSixOid = pkcsAlgArc.branch("6");
    ASN1ObjectIdentifier pkcsAlgSevenOid = pkcsAlgArc.branch("7");
    ASN1ObjectIdentifier pkcsAlgEightOid = pkcsAlgArc.branch("8");
    
    /**
     * Eight leaves, root.2.3.1 through root.2.3.8.
     */
    ASN1ObjectIdentifier pkcsExtArc = pkcsArc.branch("3");
    ASN1ObjectIdentifier pkcsExtOneOid = pkcsExtArc.branch("1");
    ASN1ObjectIdentifier pkcsExtTwoOid = pkcsExtArc.branch("2");
    ASN1ObjectIdentifier pkcsExtThreeOid = pkcsExtArc.branch("3");
    ASN1ObjectIdentifier pkcsExtFourOid = pkcsExtArc.branch("4");
    ASN1ObjectIdentifier pkcsExtFiveOid = pkcsExtArc.branch("5");
    ASN1ObjectIdentifier pkcsExtSixOid = pkcsExtArc.branch("6");
    ASN1ObjectIdentifier pkcsExtSevenOid = pkcsExtArc.branch("7");
    ASN1ObjectIdentifier pkcsExtEightOid = pkcsExtArc.branch("8");
    
    /**
     * Aliases reuse existing objects, not new ones: four algorithm leaves, then extension leaves
     * one, two, seven and eight.
     */
    ASN1ObjectIdentifier rootAliasOid = pkcsAlgOneOid;
    ASN1ObjectIdentifier rootAliasTwoOid = pkcsAlgTwoOid;
    ASN1ObjectIdentifier rootAliasThreeOid = pkcsAlgThreeOid;
    ASN1ObjectIdentifier rootAliasFourOid = pkcsAlgFourOid;
    ASN1ObjectIdentifier rootAliasFiveOid = pkcsExtOneOid;
    ASN1ObjectIdentifier rootAliasSixOid = pkcsExtTwoOid;
    ASN1ObjectIdentifier rootAliasSevenOid = pkcsExtSevenOid;
    ASN1ObjectIdentifier rootAliasEightOid = pkcsExtEightOid;
    
    /**
     * Leaves jump from 5 to 11 and 12; numbers 6 to 10 are not assigned here.
     */
    ASN1ObjectIdentifier tlsArc = pkcsArc.branch("4");
    ASN1ObjectIdentifier tlsOneOid = tlsArc.branch("1");
    ASN1ObjectIdentifier tlsTwoOid = tlsArc.branch("2");
    ASN1ObjectIdentifier tlsThreeOid = tlsArc.branch("3");
    ASN1ObjectIdentifier tlsFourOid = tlsArc.branch("4");
    ASN1ObjectIdentifier tlsFiveOid = tlsArc.branch("5");
    ASN1ObjectIdentifier tlsElevenOid = tlsArc.branch("11");
    ASN1ObjectIdentifier tlsTwelveOid = tlsArc.branch("12");
    
    /**
     * Third and fourth top-level arcs each carry one leaf, root.3.1 and root.4.1.
     */
    ASN1ObjectIdentifier ocspArc = rootOid.branch("3");
    ASN1ObjectIdentifier ocspOneOid = ocspArc.branch("1");
    
    ASN1ObjectIdentifier eddsaArc = rootOid.branch("4");
    ASN1ObjectIdentifier eddsaOneOid = eddsaArc.branch("1");
}
