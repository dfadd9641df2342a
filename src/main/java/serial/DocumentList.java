/*
 * Writes a list of Document objects as an int count followed by each Document's own form, and
 * reads it back by creating one Document per count, filling it from the stream and appending it.
 */
package serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Externalizable list of {@link Document} entries.
 */
public class DocumentList implements Externalizable {

    private List documents = new ArrayList();

    public int size() {
        return documents.size();
    }

    public List getDocuments() {
        return documents;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        // Entries are appended, so reading into a list that already has Documents keeps them, and
        // a count of zero or less reads nothing.
        int size = input.readInt();
        for (int i = 0; i < size; i++) {
            Document document = new Document();
            document.readExternal(input);
            documents.add(document);
        }
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        int size = size();
        output.writeInt(size);
        for (int i = 0; i < size; i++) {
            ((Document) documents.get(i)).writeExternal(output);
        }
    }
}
