/*
 * Decodes a constructed element, tag 0x31 by default, as a run of children made by the subclass's
 * newChild. readDefiniteContent resumes the last child if it is still incomplete, otherwise it
 * starts a new one. It adds each finished child's header and length to totalLength and completes
 * when that total reaches length, or in indefinite form when two zero bytes follow.
 */
package crypto;

import java.util.Vector;

public abstract class ConstructedEncoder extends ProtoValue {
    /**
     * Sum of headerLength + length over the finished children, compared with this element's own
     * length.
     */
    public int totalLength;

    public Vector children;

    public abstract ProtoValue newChild();

    public ConstructedEncoder() {
        this.totalLength = 0;
        this.children = new Vector();
        this.expectedTag = 0x31;
    }

    public int readDefiniteContent(byte[] data, int offset) {
        ProtoValue child;
        while(!this.complete) {
            //look for a child to decode into
            if(this.children.size() > 0) {
                // An incomplete last child means the previous call ran out of input inside it, so
                // decoding continues there instead of starting another child.
                if(!getChild(this.children.size() - 1).complete) {
                    child = getChild(this.children.size() - 1);
                } else {
                    child = this.newChild();
                    this.children.add(child);
                }
            } else {
                child = this.newChild();
                this.children.add(child);
            }
            //decode into it
            child.checkTag = false;
            offset = child.decodeElement(data, offset);

            if(child.complete) {
                child.expectedTag = child.tagByte;
                this.totalLength += child.headerLength + child.length;
                if(this.indefinite) {
                    // Both end-of-contents bytes must already be in data; if they are not, the
                    // loop goes on and starts a new child at offset.
                    if(data.length > offset + 1 && (data[offset] & 0x00ff) == 0 && unsignedByte(data, offset+1) == 0) {
                        this.complete = true;
                        offset = offset + 2;
                    }
                } else {
                    // Definite form example: with length 10 and children of 4 and 6 total bytes,
                    // the element completes after the second child.
                    if(this.totalLength >= this.length) {
                        this.complete = true;
                    }
                }
            } else {
                // The child ran out of input, so return and let the caller supply more.
                return offset;
            }
        }
        return offset;
    }

    public ProtoValue getChild(int index) {
        return (ProtoValue)this.children.get(index);
    }
}
