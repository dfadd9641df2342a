/*
 * Formats an ASN.1 tag class and tag number as bracketed text, such as "[APPLICATION 5]".
 */
package crypto.asn1;

public abstract class Asn1Tags {

    public static String describeTag(
            int tagClass,
            int tagNumber
    ) {
        StringBuilder builder;
        // Only the exact values 64, 128 and 192 select application, context and private. Any other
        // class value, including 0 and combined bits, prints as universal. For example,
        // describeTag(128, 3) returns "[CONTEXT 3]".
        switch (tagClass) {
            case 64:
                builder = new StringBuilder();
                builder.append("[APPLICATION ");
                break;

            case 128:
                builder = new StringBuilder();
                builder.append("[CONTEXT ");
                break;

            case 192:
                builder = new StringBuilder();
                builder.append("[PRIVATE ");
                break;

            default:
                builder = new StringBuilder();
                builder.append("[UNIVERSAL ");
                break;
        }

        builder.append(tagNumber).append("]");
        return builder.toString();
    }
}
