/*
 * Holds an optional name, two lists of Integer values and an optional label, and writes them as
 * name flag and name, first count and ints, second count and ints, then label flag and label;
 * readExternal reads the same order back. The two lists are always written, with a count of zero
 * when empty. Each optional string is written only when its flag is true.
 */
package serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Externalizable record of an optional name, two integer lists and an optional label.
 */
public class Section implements Externalizable {

    private String name = "";
    private boolean nameSet;
    private List first = new ArrayList();
    private List second = new ArrayList();
    private String label = "";
    private boolean labelSet;

    public String getName() {
        return name;
    }

    /**
     * Unboxes the Integer at index in the first list; an index out of range throws
     * IndexOutOfBoundsException.
     */
    public int getValue(int index) {
        return ((Integer) first.get(index)).intValue();
    }

    public int size() {
        return first.size();
    }

    /**
     * Returns the list itself; entries added through it must be Integer, because writeExternal
     * casts each one.
     */
    public List getFirst() {
        return first;
    }

    public int countSecond() {
        return second.size();
    }

    public List getSecond() {
        return second;
    }

    public Section setName(String name) {
        this.nameSet = true;
        this.name = name;
        return this;
    }

    public Section setLabel(String label) {
        this.labelSet = true;
        this.label = label;
        return this;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        if (input.readBoolean()) {
            setName(input.readUTF());
        }
        int size = input.readInt();
        for (int i = 0; i < size; i++) {
            // Values are appended, so reading twice into one Section joins both lists of values.
            first.add(Integer.valueOf(input.readInt()));
        }
        int countSecond = input.readInt();
        for (int i = 0; i < countSecond; i++) {
            second.add(Integer.valueOf(input.readInt()));
        }
        if (input.readBoolean()) {
            setLabel(input.readUTF());
        }
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeBoolean(nameSet);
        if (nameSet) {
            output.writeUTF(name);
        }
        int size = size();
        output.writeInt(size);
        for (int i = 0; i < size; i++) {
            output.writeInt(((Integer) first.get(i)).intValue());
        }
        int countSecond = countSecond();
        output.writeInt(countSecond);
        for (int i = 0; i < countSecond; i++) {
            output.writeInt(((Integer) second.get(i)).intValue());
        }
        output.writeBoolean(labelSet);
        if (labelSet) {
            output.writeUTF(label);
        }
    }
}
