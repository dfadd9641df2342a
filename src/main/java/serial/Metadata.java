/*
 * Holds a name, a format, a list of strings, optional tag and value strings and a boolean flag,
 * and writes them in a fixed order: name, format, item count and items, tag presence and tag,
 * value presence and value, then the flag. readExternal reads the same order and calls the
 * setters, so each Set flag it touches becomes true. Name, format and flag are always written,
 * while tag and value are each preceded by a boolean telling whether they follow.
 */
package serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Externalizable record of a name, a format, a list of strings and optional values, each optional
 * value with a flag telling whether it was set.
 */
public class Metadata implements Externalizable {

    private String format = "";
    private boolean formatSet;
    private String value = "";
    private boolean valueSet;
    private String name = "";
    private String tag = "";
    private boolean tagSet;
    /**
     * getItem and writeExternal cast each entry to String, so only strings may be added.
     */
    private List items = new ArrayList();
    private boolean flag = false;
    private boolean nameSet;
    private boolean flagSet;

    public int countItems() {
        return getItemCount();
    }

    public String getFormat() {
        return format;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Casts the entry at index to String; an index outside 0 to getItemCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public String getItem(int index) {
        return (String) items.get(index);
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public Metadata setValue(String value) {
        this.valueSet = true;
        this.value = value;
        return this;
    }

    public Metadata setName(String name) {
        this.nameSet = true;
        this.name = name;
        return this;
    }

    public Metadata setTag(String tag) {
        this.tagSet = true;
        this.tag = tag;
        return this;
    }

    public Metadata setFormat(String format) {
        this.formatSet = true;
        this.format = format;
        return this;
    }

    public Metadata setFlag(boolean flag) {
        this.flagSet = true;
        this.flag = flag;
        return this;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        setName(input.readUTF());
        setFormat(input.readUTF());
        // Strings are appended after any items already held, and a count of zero or less reads
        // none.
        int size = input.readInt();
        for (int i = 0; i < size; i++) {
            items.add(input.readUTF());
        }
        if (input.readBoolean()) {
            setTag(input.readUTF());
        }
        if (input.readBoolean()) {
            setValue(input.readUTF());
        }
        setFlag(input.readBoolean());
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeUTF(name);
        output.writeUTF(format);
        int size = countItems();
        output.writeInt(size);
        for (int i = 0; i < size; i++) {
            output.writeUTF((String) items.get(i));
        }
        output.writeBoolean(tagSet);
        if (tagSet) {
            output.writeUTF(tag);
        }
        output.writeBoolean(valueSet);
        if (valueSet) {
            output.writeUTF(value);
        }
        // Writes the value of flag; readExternal passes it to setFlag, so flagSet is true after
        // any read.
        output.writeBoolean(flag);
    }
}
