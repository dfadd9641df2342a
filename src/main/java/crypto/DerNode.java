/*
 * Encodes and decodes ASN.1 tag-length-value elements through one class whose fields serve a
 * writing side, a cursor-reading side and a parsed-tree side. Writers built by the no-argument
 * constructor append to buffer. They either write complete headers with writeTagLength or open an
 * element with startConstructed and patch its length in endConstructed, so those two calls must
 * pair up like brackets. Readers move pos through data with readHeader and readByte, and
 * readContent follows indefinite-length elements through an inner cursor whose final position is
 * copied back to its parent. parseHeader and parseHeaderAt compute element bounds without touching
 * any cursor, and parseChildren uses them to split one element into child nodes.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads and writes ASN.1 BER/DER encoded elements.
 */
public class DerNode {
    /**
     * Bytes a reading node decodes; the reading constructors keep the caller's array itself, and
     * extractContent and reset replace it.
     */
    public byte[] data = Bytes.EMPTY_BYTES;
    /**
     * Read cursor into data: readHeader leaves it on the first content byte, and readContent
     * leaves it just past the element.
     */
    public int pos = 0;
    /**
     * Together with index, caches where seek last stopped: markPos is the offset of the element
     * numbered index, counting elements from offset 0.
     */
    public int markPos = 0;
    public int index = 0;
    public int end = 0;
    /**
     * Whole tag byte of the last header read, class bits and the constructed bit 0x20 included.
     */
    public int identifier = 0;
    /**
     * Content length from the last definite header; indefinite headers and end-of-contents markers
     * leave the previous value in place.
     */
    public int length = 0;
    /**
     * Set by readHeader when the length byte is 0x80, meaning the content runs until a 00 00
     * marker.
     */
    public boolean indefinite = false;
    /**
     * Copied from the parent by the three-argument constructor; when set, hasMoreElements skips
     * its length check and readContent steps over the closing marker.
     */
    public boolean parentIndefinite = false;
    public boolean endOfContents = false;
    /**
     * Tag byte that toBlock and writeNode put in front of buffer; 0 means the buffer is emitted
     * bare. The reading constructors store their second argument here.
     */
    public int tag = 0;
    /**
     * Output of the writing side; only the no-argument constructor and reset create it, so write
     * methods need one of those to have run first.
     */
    public ByteArrayOutputStream buffer = null;
    public DerNode parent = null;
    /**
     * When false, toBlock emits this node in indefinite form with a closing 00 00 even if
     * prefixLength is 0.
     */
    public boolean definite = true;
    /**
     * Position carried in from writeBlock, rebased to this node's output; a nonzero value forces
     * toBlock into indefinite form.
     */
    public int prefixLength = 0;
    /**
     * Buffer offsets, as Integer, of headers opened by startConstructed and not yet closed;
     * endConstructed pops the latest.
     */
    public Vector stack = new Vector();
    /**
     * Filled by parseChildren only for a constructed element; null otherwise, which childCount
     * reports as 0.
     */
    public Vector children = null;

    /**
     * Inner cursor for readContent: it shares bytes with p instead of copying, reads to the array
     * end, and inherits p's indefinite flag so it stops at and skips a 00 00 marker. Callers set
     * pos.
     */
    public DerNode(byte[] bytes, int offset, DerNode p) {
        data = bytes;
        tag = offset;
        parentIndefinite = p.indefinite;
        end = bytes.length;
        parent = p;
    }

    /** Extracts every run of decimal digits from the text, e.g. "1.2.840" gives {1, 2, 840}. */
    public static int[] parseNumbers(String text) {
        int[] numbers = new int[255];
        int cursor = 0;
        int end = text.length();
        int count = 0;
        while (cursor < end) {
            while (cursor < end) {
                if (Character.isDigit(text.charAt(cursor))) break;
                ++cursor;
            }
            int valueStart = cursor;
            while (cursor < end) {
                if (!Character.isDigit(text.charAt(cursor))) break;
                ++cursor;
            }
            // The first loop stops only at a digit or the end, so an empty run means the text
            // ended in non-digits.
            if (valueStart == cursor) {
                continue;
            }
            // Parsing as long lets arcs up to 4294967295 through; the cast keeps their low 32
            // bits, so 4294967295 becomes -1, which toOidString prints back unsigned. Longer digit
            // runs make parseLong throw NumberFormatException.
            long value = Long.parseLong(text.substring(valueStart, cursor));
            numbers[count++] = (int)value;
        }
        int[] result = new int[count];
        System.arraycopy(numbers, 0, result, 0, count);
        return result;
    }

    /**
     * Reading node over the whole array; the second argument becomes tag, so toBlock or writeNode
     * re-emit it under that tag byte.
     */
    public DerNode(byte[] bytes, int offset) {
        data = bytes;
        tag = offset;
        end = bytes.length;
    }

    public DerNode(byte[] data) {
        this.data = data;
        this.end = data.length;
    }

    /**
     * Seeks to the sibling numbered offset and returns a reading node over a copy of its content,
     * tagged with its tag byte; pos ends past that element while markPos stays at its start.
     */
    public DerNode seekSubNode(int offset) throws ChannelException {
        this.seek(offset);
        byte[] content = this.readContent();
        return new DerNode(content, this.identifier);
    }

    /**
     * Appends a block made by another node's toBlock. A nonzero block offset is shifted by the
     * bytes already buffered, e.g. offset 5 after 10 bytes gives 15; a zero offset leaves
     * prefixLength as it was.
     */
    public void writeBlock(ByteSlice block) throws ChannelException {
        if (block.offset > 0) {
            this.prefixLength = block.offset + this.buffer.size();
        }
        // The catch exists because OutputStream.write(byte[]) declares IOException; the cause's
        // code and description go into the ChannelException.
        try {
            this.buffer.write(block.data);
        }
        catch (IOException e) {
            String desc = ChannelException.describe(e);
            int code = ChannelException.codeOf(e);
            throw new ChannelException(e, code, desc);
        }
    }

    /**
     * Length comes from content; null content is rejected with code 445 before any byte is
     * written.
     */
    public void writeTagged(byte[] content, int tag) throws ChannelException {
        if (content == null) {
            throw new ChannelException(null, 445, StringCodec.decode("", 328, 15, 86));
        }
        try {
            DerNode.writeTagLength(this.buffer, tag, content.length);
            this.buffer.write(content);
        }
        catch (IOException e) {
            throw new ChannelException(e, ChannelException.describe(e));
        }
    }

    /**
     * Peeks at the next header without consuming it: true when pos is before end, the header is
     * not an end-of-contents marker, and either the parent is indefinite or the declared length
     * fits after the header.
     */
    public boolean hasMoreElements() throws ChannelException {
        boolean result;
        int savedPos = this.pos;
        int savedLength = this.length;
        int savedIdentifier = this.identifier;
        try {
            result = false;
            if (this.pos < this.end) {
                this.readHeader();
                if (!this.endOfContents) {
                    // The fit check is against the whole array, not end.
                    if (!this.parentIndefinite && this.length > this.data.length - this.pos) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }
        }
        catch (ChannelException exc) {
            // Code 447 comes from readByte running out of input, so a header cut off at end means
            // no more elements; other failures propagate.
            if (exc.code != 447) {
                throw exc;
            }
            result = false;
        }
        // Only pos, length and identifier are restored; indefinite and endOfContents keep the
        // peeked header's values.
        this.pos = savedPos;
        this.length = savedLength;
        this.identifier = savedIdentifier;
        return result;
    }

    /**
     * Returns the byte as 0 to 255; at or past end it throws code 447 without moving pos.
     */
    public int readByte() throws ChannelException {
        int offset = this.pos;
        if (offset >= this.end) {
            throw new ChannelException(null, 447, StringCodec.decode("", 315, 13, 11));
        }
        byte[] a = this.data;
        this.pos = offset + 1;
        return a[offset] & 0xFF;
    }

    /**
     * Prepends a zero unused-bits count, so only whole-byte bit strings are written: {0xAB} with
     * tag 3 gives 03 02 00 AB.
     */
    public void writeBitString(byte[] bytes, int tag) throws ChannelException {
        if (bytes == null || bytes.length == 0) {
            throw new ChannelException(null, 445, StringCodec.decode("", 358, 15, 27));
        }
        byte[] merged = new byte[bytes.length + 1];
        merged[0] = 0;
        System.arraycopy(bytes, 0, merged, 1, bytes.length);
        this.writeTagged(merged, tag);
    }

    public void writeRaw(byte[] data) throws ChannelException {
        try {
            this.buffer.write(data);
        }
        catch (IOException e) {
            throw new ChannelException(e, ChannelException.describe(e));
        }
    }

    /**
     * Depth first: this node, then each child. Every level copies its children's bytes, so nested
     * data is copied once per level.
     */
    public void parseAll() {
        this.parseChildren();
        int count = this.childCount();
        int i = 0;
        while (i < count) {
            DerNode node = this.getChild(i);
            node.parseAll();
            ++i;
        }
    }

    /**
     * Any non-digit separator works since parseNumbers only collects digit runs; "1.2.840" gives
     * 06 03 2A 86 48.
     */
    public void writeOid(String text) throws ChannelException {
        this.writeOidParts(DerNode.parseNumbers(text), 6);
    }

    public DerNode findChild(int tag) {
        int count = this.childCount();
        int i = 0;
        while (i < count) {
            if (this.getChild(i).identifier == tag) {
                return this.getChild(i);
            }
            ++i;
        }
        return null;
    }

    /**
     * Counts sibling elements from offset 0 of data until pos is at the start of the element
     * numbered index.
     */
    public void seek(int index) throws ChannelException {
        // Moving backwards restarts from the first element, since positions are only known going
        // forward.
        if (index < this.index) {
            this.markPos = 0;
            this.index = 0;
        }
        this.pos = this.markPos;
        // Each step reads a header and skips its length: with markPos at element 2, seek(4) reads
        // two headers, and seek(1) restarts at 0 and reads one.
        while (this.index < index) {
            this.readHeader();
            this.pos += this.length;
            ++this.index;
        }
        this.markPos = this.pos;
    }

    /**
     * Minimal two's complement in one to four bytes: 128 gives tag 02 00 80, -1 gives tag 01 FF.
     */
    public void writeIntegerValue(int value, int tag) throws ChannelException {
        int length = 4;
        // drop leading bytes that only repeat the sign
        block0: while (length > 1) {
            // The mask covers the top nine bits; when all are 0 or all 1 the top byte only repeats
            // the next byte's sign bit. For 128 the shifts stop at 0x00800000, leaving two bytes;
            // length never drops below 1, so 0 writes 00.
            switch (value & 0xFF800000) {
                case 0: 
                case 0xFF800000: {
                    // This break only leaves the switch, so the byte is dropped; break block0 ends
                    // the loop.
                    break;
                }
                default: {
                    break block0;
                }
            }
            --length;
            value <<= 8;
        }
        try {
            DerNode.writeTagLength(this.buffer, tag, length);
            while (length > 0) {
                this.buffer.write((byte)((value & 0xFF000000) >>> 24));
                --length;
                value <<= 8;
            }
        }
        catch (IOException e) {
            throw new ChannelException(e, ChannelException.describe(e));
        }
    }

    /**
     * Parses the element spanning pos to end and, if constructed, splits its content into one
     * child per nested element. Trailing bytes after the element or a malformed nested header
     * throw code 446.
     */
    public void parseChildren() {
        int[] headerTag = new int[1];
        int[] contentStart = new int[1];
        int[] contentEnd = new int[1];
        int[] elementStart = new int[1];
        int[] elementEnd = new int[1];
        boolean ok = this.parseHeaderAt(this.pos, this.end, headerTag, contentStart, contentEnd, elementStart, elementEnd);
        if (!ok) {
            throw new ChannelException(null, 446, StringCodec.decode("", 424, 13, 92));
        }
        if (elementEnd[0] != this.end) {
            throw new ChannelException(null, 446, StringCodec.decode("", 437, 14, 30));
        }
        this.identifier = headerTag[0];
        if ((0x20 & this.identifier) == 32) {
            this.children = new Vector();
            int readPos = contentStart[0];
            int contentLimit = contentEnd[0];
            // For indefinite content contentEnd already excludes the closing marker, so it is
            // never parsed as a child.
            while (readPos < contentLimit) {
                boolean ok2 = this.parseHeaderAt(readPos, contentLimit, headerTag, contentStart, contentEnd, elementStart, elementEnd);
                if (!ok2) {
                    throw new ChannelException(null, 446, StringCodec.decode("", 451, 13, 4));
                }
                // Each child copies its full encoding, header included, so its own parseChildren
                // finds exactly one element.
                byte[] childData = ByteCodec.copyRange(this.data, elementStart[0], elementEnd[0] - elementStart[0]);
                DerNode childNode = new DerNode(childData);
                // Setting identifier here lets findChild match children that are not parsed yet.
                childNode.identifier = headerTag[0];
                this.children.add(childNode);
                readPos = elementEnd[0];
            }
        }
    }

    /**
     * Inserts 00 when the first byte has its top bit set so the value is not read as negative, but
     * only for inputs longer than one byte: {0x80, 0x01} with tag 2 gives 02 03 00 80 01, while
     * {0x80} stays 02 01 80.
     */
    public void writeUnsigned(byte[] bytes, int tag) throws ChannelException {
        if (bytes == null) {
            throw new ChannelException(null, 445, StringCodec.decode("", 343, 15, 111));
        }
        boolean needsPadding = false;
        if (bytes.length > 1) {
            if ((bytes[0] & 0xFF) >= 128) {
                needsPadding = true;
            }
        }
        try {
            DerNode.writeTagLength(this.buffer, tag, bytes.length + (needsPadding ? 1 : 0));
            if (needsPadding) {
                this.buffer.write(0);
            }
            this.buffer.write(bytes);
        }
        catch (IOException e) {
            throw new ChannelException(e, ChannelException.describe(e));
        }
    }

    /**
     * The content is built in a separate stream first because the header needs its length.
     */
    public final void writeOidParts(int[] parts, int tag) throws ChannelException {
        int length = parts.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int start = 1;
        // The first two arcs share one byte as first*40+second, e.g. 1 and 2 give 42; with fewer
        // than two arcs a lone 00 is the whole content.
        if (length < 2) {
            out.write(0);
        } else {
            int first = parts[0] * 40 + parts[1];
            out.write(first);
            start = 2;
        }
        int i = start;
        while (i < length) {
            int value = parts[i];
            int index = i + 1;
            // Arcs 0 to 126 fit in one byte with the continuation bit clear.
            if (value >= 0 && value < 127) {
                out.write(value);
            } else {
                // base-128 encoding, most significant group first
                int bitCount = 0;
                // Finds the highest 7-bit group holding a set bit: the mask walks 0x7F, 0x3F80,
                // 0x1FC000, 0xFE00000, then 0xF0000000 once the int drops its top bits, then 0,
                // which ends the scan.
                int mask = 127;
                int maxMask = 127;
                int maxMaskBits = 0;
                while (mask != 0) {
                    if ((value & mask) != 0) {
                        maxMask = mask;
                        maxMaskBits = bitCount;
                    }
                    mask <<= 7;
                    bitCount += 7;
                }
                mask = maxMask;
                bitCount = maxMaskBits;
                // Writes groups from the highest down with bit 0x80 set; for 840 the highest group
                // is 0x3F80 at bit 7, giving 0x86.
                while (mask != 127) {
                    // Shifting 0xF0000000 right by 7 gives only the four bits 0x1E00000, so the
                    // mask is widened back to bits 21 to 27 and five-group arcs keep all 32 bits.
                    if (mask == 0x1E00000) {
                        mask = 0xFE00000;
                    }
                    out.write(0x80 | (value & mask) >>> bitCount);
                    mask >>>= 7;
                    bitCount -= 7;
                }
                // The last group has no continuation bit, e.g. 0x48 for 840.
                out.write(value & mask);
            }
            i = index;
        }
        byte[] oidBytes = out.toByteArray();
        try {
            DerNode.writeTagLength(this.buffer, tag, oidBytes.length);
            this.buffer.write(oidBytes);
        }
        catch (IOException e) {
            String desc = ChannelException.describe(e);
            int code = ChannelException.codeOf(e);
            throw new ChannelException(e, code, desc);
        }
    }

    /**
     * Requires parseChildren to have run on a constructed element.
     */
    public DerNode getChild(int index) {
        return (DerNode)this.children.get(index);
    }

    /**
     * Wraps the node's buffer in a definite header when its tag is nonzero; unlike toBlock it
     * ignores definite and prefixLength.
     */
    public void writeNode(DerNode node) throws ChannelException {
        try {
            if (node.tag != 0) {
                DerNode.writeTagLength(this.buffer, node.tag, node.buffer.size());
            }
            this.buffer.write(node.buffer.toByteArray());
        }
        catch (IOException e) {
            throw new ChannelException(e, ChannelException.describe(e));
        }
    }

    /**
     * Short form below 128, else 0x80 plus the count of significant length bytes, then those bytes
     * big-endian: 300 gives 82 01 2C.
     */
    public static void writeTagLength(ByteArrayOutputStream out, int tag, int length) throws IOException {
        out.write(tag);
        if (length < 128) {
            out.write(length);
        } else {
            int sizeBytes = 0;
            int bit = 0;
            while (bit < 4) {
                if (length >>> bit * 8 != 0) {
                    sizeBytes = bit + 1;
                }
                ++bit;
            }
            out.write(sizeBytes | 0x80);
            int shift = sizeBytes;
            while (shift > 0) {
                out.write(length >>> shift * 8 - 8 & 0xFF);
                --shift;
            }
        }
    }

    /**
     * allowTrailing lets the element end before the array does.
     */
    public static boolean isSingleTlv(byte[] encoded, boolean allowTrailing) {
        int length = encoded.length;
        int[] headerTag = new int[1];
        int[] contentStart = new int[1];
        int[] contentEnd = new int[1];
        int[] elementStart = new int[1];
        int[] elementEnd = new int[1];
        boolean ok = DerNode.parseHeader(encoded, 0, length, headerTag, contentStart, contentEnd, elementStart, elementEnd);
        if (!ok) {
            return false;
        }
        if (allowTrailing) {
            return elementStart[0] == 0 && elementEnd[0] <= length;
        }
        return elementStart[0] == 0 && elementEnd[0] == length;
    }

    /**
     * Parses the element starting at pos and reports its tag, content bounds and element bounds.
     * Indefinite lengths are resolved by searching for the end-of-contents marker.
     */
    public static boolean parseHeader(byte[] data, int pos, int end, int[] headerTag, int[] contentStart, int[] contentEnd, int[] elementStart, int[] elementEnd) {
        elementStart[0] = pos;
        if (pos < 0 || end - pos < 2 || data.length - pos < 2) {
            return false;
        }
        int tagByte = headerTag[0] = data[pos] & 0xFF;
        int cursor = pos + 2;
        int vlen = data[pos + 1] & 0xFF;
        // 00 00 is the end-of-contents marker: a two-byte element with empty content, which the
        // indefinite search below looks for.
        if (tagByte == 0 && vlen == 0) {
            contentStart[0] = cursor;
            contentEnd[0] = cursor;
            elementEnd[0] = cursor;
            return true;
        }
        boolean isInfinite = false;
        if ((vlen & 0x80) > 0) {
            // More than four length bytes cannot fit in an int; zero means indefinite.
            int byteCount = (char)(vlen & 0x7F);
            if (byteCount > 4) {
                return false;
            }
            vlen = 0;
            if (byteCount == 0) {
                isInfinite = true;
            } else if (byteCount > end - cursor) {
                return false;
            } else {
                int i = 0;
                while (i < byteCount) {
                    vlen = vlen << 8 | data[cursor] & 0xFF;
                    ++i;
                    ++cursor;
                }
            }
        }
        // Four length bytes with the top bit set overflow to a negative int.
        if (vlen < 0) {
            return false;
        }
        contentStart[0] = cursor;
        if (isInfinite) {
            // Constructed content is walked element by element, recursing, until a two-byte
            // element with tag 0: 30 80 02 01 05 00 00 gives content 2 to 5 and element end 7.
            if ((headerTag[0] & 0x20) == 32) {
                int[] innerTag = new int[1];
                int[] innerContentStart = new int[1];
                int[] innerContentEnd = new int[1];
                int[] innerElementStart = new int[1];
                int[] innerElementEnd = new int[1];
                while (cursor < end && DerNode.parseHeader(data, cursor, end, innerTag, innerContentStart, innerContentEnd, innerElementStart, innerElementEnd)) {
                    if (innerTag[0] == 0 && innerElementEnd[0] - innerElementStart[0] == 2) {
                        contentEnd[0] = innerElementEnd[0] - 2;
                        elementEnd[0] = innerElementEnd[0];
                        return true;
                    }
                    cursor = innerElementEnd[0];
                }
                return false;
            }
            // Primitive content has no nested elements, so it is scanned for two adjacent bytes
            // that are each 0x00 or 0x20.
            while (cursor < end - 1) {
                if ((data[cursor] & 0xFFFFFFDF) == 0 && (data[cursor + 1] & 0xFFFFFFDF) == 0) {
                    contentEnd[0] = cursor;
                    elementEnd[0] = cursor + 2;
                    return true;
                }
                ++cursor;
            }
            return false;
        }
        // 30 03 02 01 05 gives content 2 to 5 and element end 5.
        if (vlen <= end - cursor) {
            int endOfValue = cursor + vlen;
            contentEnd[0] = endOfValue;
            elementEnd[0] = endOfValue;
            return true;
        }
        return false;
    }

    /**
     * Same algorithm as parseHeader over this.data, except that more than four length bytes or a
     * negative length throw code 446 instead of returning false.
     */
    public final boolean parseHeaderAt(int pos, int end, int[] headerTag, int[] contentStart, int[] contentEnd, int[] elementStart, int[] elementEnd) {
        elementStart[0] = pos;
        if (pos < 0 || end - pos < 2 || this.data.length - pos < 2) {
            return false;
        }
        int tagByte = headerTag[0] = this.data[pos] & 0xFF;
        int cursor = pos + 2;
        int vlen = this.data[pos + 1] & 0xFF;
        if (tagByte == 0 && vlen == 0) {
            contentStart[0] = cursor;
            contentEnd[0] = cursor;
            elementEnd[0] = cursor;
            return true;
        }
        boolean isInfinite = false;
        if ((vlen & 0x80) > 0) {
            byte byteCount = (byte)(vlen & 0x7F);
            if (byteCount > 4) {
                throw new ChannelException(null, 446, StringCodec.decode("", 464, 15, 76));
            }
            vlen = 0;
            if (byteCount == 0) {
                isInfinite = true;
            } else if (byteCount > end - cursor) {
                return false;
            } else {
                int i = 0;
                while (i < byteCount) {
                    vlen = vlen << 8 | this.data[cursor] & 0xFF;
                    ++i;
                    ++cursor;
                }
            }
        }
        if (vlen < 0) {
            throw new ChannelException(null, 446, StringCodec.decode("", 479, 15, 93));
        }
        contentStart[0] = cursor;
        if (isInfinite) {
            if ((headerTag[0] & 0x20) == 32) {
                int[] innerTag = new int[1];
                int[] innerContentStart = new int[1];
                int[] innerContentEnd = new int[1];
                int[] innerElementStart = new int[1];
                int[] innerElementEnd = new int[1];
                while (cursor < end && this.parseHeaderAt(cursor, end, innerTag, innerContentStart, innerContentEnd, innerElementStart, innerElementEnd)) {
                    if (innerTag[0] == 0 && innerElementEnd[0] - innerElementStart[0] == 2) {
                        contentEnd[0] = innerElementEnd[0] - 2;
                        elementEnd[0] = innerElementEnd[0];
                        return true;
                    }
                    cursor = innerElementEnd[0];
                }
                return false;
            }
            while (cursor < end - 1) {
                if ((this.data[cursor] & 0xFFFFFFDF) == 0 && (this.data[cursor + 1] & 0xFFFFFFDF) == 0) {
                    contentEnd[0] = cursor;
                    elementEnd[0] = cursor + 2;
                    return true;
                }
                ++cursor;
            }
            return false;
        }
        if (vlen <= end - cursor) {
            int endOfValue = cursor + vlen;
            contentEnd[0] = endOfValue;
            elementEnd[0] = endOfValue;
            return true;
        }
        return false;
    }

    public DerNode() {
        this.buffer = new ByteArrayOutputStream();
    }

    public int childCount() {
        return this.children == null ? 0 : this.children.size();
    }

    /** Writes a tag with an indefinite length placeholder; endConstructed fills it in. */
    public void startConstructed(int tag) {
        int offset = this.buffer.size();
        // The recorded offset is where the tag byte lands, so the length byte is at offset + 1.
        this.stack.add((Object)offset);
        try {
            // -128 is the byte 0x80, an indefinite length, kept if the element is closed in
            // indefinite form.
            byte[] header = new byte[]{(byte)tag, -128};
            this.buffer.write(header);
        }
        catch (Exception e) {
            throw new ChannelException(e, ChannelException.describe(e));
        }
    }

    /**
     * Indefinite closing appends 00 00 and keeps the 0x80; definite closing rewrites it with the
     * content length, growing the header for long form. With nothing open it throws code 445.
     */
    public void endConstructed(boolean indefinite) {
        if (this.stack.size() <= 0) {
            throw new ChannelException(null, 445, StringCodec.decode("", 494, 19, 85));
        }
        // Popping the latest offset closes elements innermost first; outer headers lie before
        // inner ones, so splicing length bytes into an inner header never moves them, and the
        // outer length then counts those bytes.
        int offset = (Integer)this.stack.lastElement();
        this.stack.removeElementAt(this.stack.size() - 1);
        if (indefinite) {
            try {
                byte[] ending = new byte[]{0, 0};
                this.buffer.write(ending);
            }
            catch (Exception e) {
                throw new ChannelException(e, ChannelException.describe(e));
            }
        } else {
            byte[] lengthBytes;
            int headerSize = offset + 2;
            int contentSize = this.buffer.size() - headerSize;
            byte[] data = this.buffer.toByteArray();
            if (contentSize < 128) {
                data[offset + 1] = (byte)contentSize;
            } else {
                // Length bytes fill from the right: 300 gives 01 2C with lengthSize 2, and the
                // header becomes tag 82 01 2C.
                lengthBytes = new byte[4];
                int lengthSize = 0;
                while (contentSize > 0) {
                    lengthBytes[3 - lengthSize] = (byte)(contentSize & 0xFF);
                    contentSize >>= 8;
                    ++lengthSize;
                }
                data[offset + 1] = (byte)(0x80 | lengthSize);
                byte[] newData = new byte[data.length + lengthSize];
                System.arraycopy(data, 0, newData, 0, (int)headerSize);
                System.arraycopy(lengthBytes, 4 - lengthSize, newData, headerSize, lengthSize);
                System.arraycopy(data, headerSize, newData, headerSize + lengthSize, data.length - (offset + 2));
                data = newData;
            }
            // ByteArrayOutputStream cannot insert bytes, so the patched copy replaces the whole
            // buffer.
            this.buffer.reset();
            try {
                this.buffer.write(data);
            }
            catch (Exception e) {
                throw new ChannelException(e, ChannelException.describe(e));
            }
        }
    }

    /**
     * Copies the content of the element at pos into a new reading node tagged with its tag byte;
     * pos moves past the element.
     */
    public DerNode getSubNode() throws ChannelException {
        byte[] content = this.readContent();
        return new DerNode(content, this.identifier);
    }

    /**
     * Content 2A 86 48 gives "1.2.840".
     */
    public String toOidString() throws ChannelException {
        int[] oid = this.readOid();
        StringBuffer sb = new StringBuffer();
        int n = oid.length;
        int i = 0;
        while (i < n) {
            long value = oid[i] & 0xFFFFFFFFL;
            sb.append(value);
            if (i < n - 1) {
                sb.append('.');
            }
            ++i;
        }
        return sb.toString();
    }

    /**
     * Narrows this node to the content of the element at pos: data becomes a copy and cursor and
     * seek cache restart at 0, so later reads walk its nested elements. 30 03 02 01 05 leaves 02
     * 01 05.
     */
    public void extractContent() throws ChannelException {
        this.readHeader();
        int copyStart = this.pos;
        int copyLength = this.length;
        if (copyLength > this.data.length - copyStart) {
            throw new ChannelException(null, 447, StringCodec.decode("", 0, 13, 91));
        }
        byte[] copy = new byte[copyLength];
        System.arraycopy(this.data, copyStart, copy, 0, copyLength);
        this.data = copy;
        this.end = this.length;
        this.index = 0;
        this.markPos = 0;
        this.pos = 0;
    }

    public int peekByte() throws ChannelException {
        int p = this.pos;
        if (p >= this.end) {
            throw new ChannelException(null, 447, StringCodec.decode("", 302, 13, 61));
        }
        return this.data[p] & 0xFF;
    }

    /**
     * Accepts only the low tag number form and up to four length bytes.
     */
    public void readHeader() throws ChannelException {
        int tmp = this.readByte();
        // high tag number form is not supported
        if (((this.identifier = tmp) & 0x1F) == 0x1F) {
            throw new ChannelException(null, 305, StringCodec.decode("", 252, 20, 98));
        }
        int lengthByte = this.readByte();
        // Masking off 0x20 makes 00 00, or 0x20 in either byte, count as the marker; length and
        // indefinite then keep their previous values.
        this.endOfContents = (this.identifier & 0xFFFFFFDF) == 0 && (lengthByte & 0xFFFFFFDF) == 0;
        if (this.endOfContents) {
            return;
        }
        if ((lengthByte & 0x80) > 0) {
            byte tmpLen = (byte)(lengthByte & 0xFFFFFF7F);
            this.indefinite = tmpLen == 0;
            if (this.indefinite) {
                return;
            }
            if (tmpLen > 4) {
                throw new ChannelException(null, 446, StringCodec.decode("", 272, 15, 38));
            }
            this.length = 0;
            int i = 0;
            while (i < tmpLen) {
                // Big-endian: 82 01 2C gives 300.
                this.length = this.length << 8 | this.readByte();
                ++i;
            }
        } else {
            this.indefinite = false;
            this.length = lengthByte;
        }
        if (this.length < 0) {
            throw new ChannelException(null, 446, StringCodec.decode("", 287, 15, 111));
        }
    }

    /**
     * definite, indefinite, parentIndefinite, endOfContents, prefixLength and children are not
     * reset.
     */
    public void reset() {
        this.buffer = new ByteArrayOutputStream();
        this.data = Bytes.EMPTY_BYTES;
        this.tag = 0;
        this.parent = null;
        this.pos = 0;
        this.markPos = 0;
        this.index = 0;
        this.end = 0;
        this.identifier = 0;
        this.length = 0;
        this.stack.clear();
    }

    /**
     * With a tag, a definite node and no carried position, the buffer gets a definite header and
     * the offset is not set.
     */
    public ByteSlice toBlock() throws ChannelException {
        ByteSlice result = new ByteSlice();
        if (this.tag != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // Indefinite form: tag, 80, buffer, 00 00, with the offset moved past the two-byte
                // header, e.g. prefixLength 15 becomes 17.
                if (this.prefixLength > 0 || !this.definite) {
                    out.write(this.tag);
                    out.write(128);
                    result.offset = this.prefixLength + 2;
                } else {
                    DerNode.writeTagLength(out, this.tag, this.buffer.size());
                }
                out.write(this.buffer.toByteArray());
                if (result.offset != 0) {
                    byte[] termination = new byte[2];
                    out.write(termination);
                }
                result.data = out.toByteArray();
            }
            catch (IOException e) {
                throw new ChannelException(e, ChannelException.describe(e));
            }
        } else {
            result.data = this.buffer.toByteArray();
            result.offset = this.prefixLength;
        }
        return result;
    }

    public int readInteger() throws ChannelException {
        int value;
        this.readHeader();
        if (this.length > 4) {
            int diff = this.length - 4;
            int i = 0;
            while (i < diff) {
                if (this.readByte() != 0) {
                    throw new ChannelException(null, 446, StringCodec.decode("", 13, 15, 65));
                }
                ++i;
            }
        }
        // Starting from -1 for a negative first byte sign-extends: 02 02 FF 7F gives -1, then
        // -129; 02 01 7F gives 127.
        value = (this.peekByte() & 0x80) != 0 ? -1 : 0;
        int i = 0;
        while (i < this.length) {
            value = value << 8 | this.readByte();
            ++i;
        }
        return value;
    }

    /**
     * Strips the leading unused-bits count, which must be 0 to 7 and is not applied to the last
     * byte; a lone count gives an empty array.
     */
    public byte[] readBitString() throws ChannelException {
        int length;
        byte[] value = this.readContent();
        if (this.length == 0 || value[0] > 7) {
            throw new ChannelException(null, 446, StringCodec.decode("", 116, 15, 72));
        }
        if (value.length == 1) {
            return Bytes.EMPTY_BYTES;
        }
        byte[] newValue = new byte[length = value.length - 1];
        System.arraycopy(value, 1, newValue, 0, length);
        return newValue;
    }

    public boolean atEnd() throws ChannelException {
        return !this.hasMoreElements();
    }

    /**
     * Definite content is copied straight out, checked against the whole array rather than end;
     * indefinite content is gathered from its nested elements.
     */
    public byte[] readContent() throws ChannelException {
        this.readHeader();
        if (!this.indefinite) {
            int copyStart = this.pos;
            int copyLength = this.length;
            if (copyLength > this.data.length - copyStart) {
                throw new ChannelException(null, 447, StringCodec.decode("", 73, 13, 54));
            }
            byte[] copy = new byte[copyLength];
            System.arraycopy(this.data, copyStart, copy, 0, copyLength);
            this.pos += this.length;
            return copy;
        }
        if ((this.identifier | 0x20) == 0) {
            throw new ChannelException(null, 446, StringCodec.decode("", 86, 15, 126));
        }
        // indefinite length: concatenate the contents of all nested elements
        this.pos -= 2;
        this.readHeader();
        DerNode inner = new DerNode(this.data, this.identifier, this);
        inner.pos = this.pos;
        if (!this.indefinite) {
            inner.end = this.pos + this.length;
        }
        ByteArrayBuilder buffer = new ByteArrayBuilder(256);
        // For 24 80 04 02 AA BB 04 01 CC 00 00 the loop hands AA BB, then CC, to the builder and
        // stops at the 00 00 header.
        while (!inner.atEnd()) {
            buffer.appendByte(inner.readContent());
        }
        if (!inner.atEnd()) {
            throw new ChannelException(null, 446, StringCodec.decode("", 58, 15, 68));
        }
        if (inner.parentIndefinite) {
            inner.pos += 2;
        }
        // parent is this node, so its pos lands after the whole element, 11 in the example above.
        if (inner.parent != null) {
            inner.parent.pos = inner.pos;
        }
        return buffer.toByteArray();
    }

    /**
     * Empty content returns {0}.
     */
    public int[] readOid() throws ChannelException {
        int[] oidValues = new int[255];
        this.readHeader();
        int remaining = this.length;
        if (remaining == 0) {
            return new int[]{0};
        }
        // Slot 0 stays free for the split of the first encoded value.
        int valueCount = 1;
        while (remaining > 0) {
            int value = 0;
            while (true) {
                int result = this.readByte();
                // The top seven bits must be clear before each 7-bit shift, so the largest
                // accepted arc is 4294967295, held as -1.
                if ((0xFE000000 & value) != 0) {
                    throw new ChannelException(null, 446, StringCodec.decode("", 131, 39, 72));
                }
                value = (value << 7) + (result & 0xFFFFFF7F);
                --remaining;
                if ((result & 0x80) == 0) {
                    // At most 254 encoded values fit the 255-slot array.
                    if (valueCount == 255) {
                        throw new ChannelException(null, 446, StringCodec.decode("", 170, 32, 18) + "" + StringCodec.decode("", 202, 19, 92));
                    }
                    oidValues[valueCount++] = value;
                    break;
                }
            }
        }
        int[] normalized = new int[valueCount];
        System.arraycopy(oidValues, 0, normalized, 0, valueCount);
        // the first encoded value holds the first two arcs
        int firstValue = normalized[1];
        // Content 2A 86 48 decodes to 42 and 840, and 42 splits into 1 and 2, giving {1, 2, 840}.
        normalized[0] = firstValue / 40;
        normalized[1] = firstValue % 40;
        return normalized;
    }
}
