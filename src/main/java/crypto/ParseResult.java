package crypto;

import java.util.Vector;

/** Outcome of a parse operation. */
public class ParseResult {
    /** Ordered list of parsed entries. */
    public Vector items = new Vector();

    /** Text kept when the input could not be parsed into entries. */
    public String text = "";

    /** Data sink handed to the parser. */
    public DataSink buffer = new DataSink();

    /** Index of the currently selected parsed item. */
    public int selectedIndex = -1;

    /** Offset reported by the parser. */
    public int position = -1;

    /**
     * Parses {@code data} using the given {@code format} hint.
     *
     * <p>Parsed entries are added to {@link #items}. If the parser reports that
     * nothing could be parsed, the input is stored as text in {@link #text}
     * and reported.</p>
     *
     * @param data   raw bytes to parse
     * @param format format hint passed to the parser
     */
    public void parse(byte[] data, String format) {
        // Single-element arrays act as out-parameters, since Java passes primitives by value; the
        // parser writes its results into slot 0.
        int[] outPos  = new int[] { 0 };
        boolean[] noParse = new boolean[] { false };
        CryptoUtil.parseInto(this, data, format, buffer, noParse, outPos);
        // The position is copied even when nothing was parsed, so it reflects whatever the parser
        // wrote.
        this.position = outPos[0];
        if (noParse[0]) {
            // The assignment inside the call both keeps the trimmed text in the text field and
            // reports that same string.
            CryptoUtil.report(text = ByteCodec.toTrimmedString(data));
        }
    }

    /**
     * Returns true when the selected item has a verifier.
     *
     * @return true if a verifier is present
     */
    public boolean hasBuffer() {
        return (currentItem() != null && currentItem().verifier != null);
    }

    /** @return the offset reported by the parser, or -1 if unknown. */
    public int getPosition() { return position; }

    /**
     * Returns the protocol-tree nodes for every item in {@link #items}.
     *
     * @return list of {@link ProtoElement} nodes
     */
    public Vector collectNodes() {
        Vector nodes = new Vector();
        for (int i = 0; i < items.size(); i++) {
            EngineRegistry e2 = (EngineRegistry) items.get(i);
            // Each item contributes from only its first non-null component, in the order verifier,
            // encoder, signer, decoder, cipher engine. An item with none of them adds nothing.
            if (e2.verifier != null) {
                for (int j = 0; j < e2.verifier.items.size(); j++)
                    nodes.add(new ProtoElement((ParsedCertificate) e2.verifier.items.get(j)));
            } else if (e2.encoder != null) {
                for (int j = 0; j < e2.encoder.items.size(); j++)
                    nodes.add(new ProtoElement((ParsedCertificate) e2.encoder.items.get(j)));
            } else if (e2.signer != null) {
                nodes.add(e2.signer);
            } else if (e2.decoder != null && e2.decoder.connection != null) {
                nodes.add(e2.decoder.connection);
            } else if (e2.cipherEngine != null) {
                for (int j = 0; j < e2.cipherEngine.items.size(); j++)
                    nodes.add(new ProtoElement((ParsedCertificate) e2.cipherEngine.items.get(j)));
            }
        }
        return nodes;
    }

    /**
     * Returns the underlying builder associated with the most relevant parsed item.
     *
     * <p>The priority order is: key factory → verifier → encoder → signer →
     * decoder → cipher engine.</p>
     *
     * @return the builder, or {@code null} if no builder is associated
     */
    public CertificateEntryBuilder findSource() {
        // The key factory outranks the verifier even though the verifier is what collectNodes
        // checks first.
        if (currentItem() != null && currentItem().keyFactory != null) {
            return currentItem().keyFactory;
        } else if (hasBuffer()) {
            return currentItem().verifier.builder; 
        } else if (currentItem() != null && currentItem().encoder != null) {
            return currentItem().encoder.payload.builder; 
        } else if (currentItem() != null && currentItem().signer != null) {
            return currentItem().signer.builder;
        } else if (currentItem() != null && currentItem().decoder != null) {
            // Unlike the other branches, this one returns the decoder's delegate instead of a
            // builder field.
            return currentItem().decoder.delegate;
        } else if (currentItem() != null && currentItem().cipherEngine != null) {
            return currentItem().cipherEngine.builder;
        } else return null;
    }

    /**
     * Returns the currently selected item, or the first item if the selection
     * index is out of range.
     *
     * @return parsed item, or {@code null} if {@link #items} is empty
     */
    public final EngineRegistry currentItem() {
        // Any out-of-range index, including the initial -1, falls back to the first item rather
        // than returning null.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            return (EngineRegistry) items.get(selectedIndex);
        } else if (items.size() > 0) {
            return (EngineRegistry) items.get(0);
        } else return null;
    }
}
