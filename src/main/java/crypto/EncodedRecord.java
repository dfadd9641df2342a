/*
 * Holds a record as a set of text fields, each in its own DataSink, and turns it into a string or
 * writes it into a sink. toString gathers the subclass's properties through collectProperties,
 * then each non-empty field in a fixed order, then extraProperties, and writes the whole list
 * through a JsonWriter. A non-empty rawText bypasses all of that and is emitted as it stands. The
 * constructor calls reset so every field starts empty, and checkRequiredKeys compares the keys
 * list against knownKeys.
 */
package crypto;

import java.util.Vector;

public abstract class EncodedRecord extends AbstractCodec
{
    /**
     * Component object properties
     */
    public DataSink summary = new DataSink();
    public DataSink priority = new DataSink();
    public DataSink description = new DataSink();
    public DataSink organizer = new DataSink();
    public DataSink location = new DataSink();
    public DataSink uid = new DataSink();
    public DataSink status = new DataSink();
    public DataSink attendee = new DataSink();
    public DataSink attachment = new DataSink();
    public DataSink comment = new DataSink();
    public DataSink recurrenceRule = new DataSink();
    public DataSink exceptionDates = new DataSink();
    /**
     * When non-empty, rawText replaces every other field in both toString and writeTo.
     */
    public DataSink rawText = new DataSink();
    /**
     * Holds ScopedKey entries whose key, value and version are copied into the output list after
     * all fixed fields.
     */
    public Vector extraProperties = new Vector();

    /**
     * Key lists, compared by checkRequiredKeys
     */
    public TokenSink keys = new TokenSink();
    public TokenSink knownKeys = new TokenSink();
    public TokenSink parsedKeys = new TokenSink();

    public Vector pending = new Vector();


    /**
     * Clears output first, so any earlier content is lost even when nothing is written. Only
     * strings of even length are transformed: "abcd" (length 4) goes through
     * ByteCodec.transformMode with mode 8. "abc" (length 3), or a null result from the transform,
     * leaves the buffer empty and sends zero bytes.
     */
    public final void writeEncodedString(String s, DataSink output)
    {
        StringBuffer buffer = new StringBuffer();

        output.reset();

        if (s.length()%2 == 0) //if string length is an even number of characters
        {
            byte[] input = ByteCodec.transformMode(8, s.getBytes());
            if(input != null)
            {
                buffer.append(DataSink.bytesToString(input, 0, input.length));
            }
        }

        // The count passed here is the buffer's character count.
        StringTable.sendRawBytes(DataSink.toBytes(buffer.toString()), 0, buffer.length(), output);
    }


    /**
     * Writes the component/property data that is currently stored in memory to the specified data sink object.
     *
     * @param output
     */
    public void writeTo(DataSink output)
    {
        if(rawText.buffer.length() > 0)
        {
            // Raw text is handed over through setPrefix together with its length, not sent as
            // bytes.
            output.setPrefix(rawText.buffer.toString(), rawText.buffer.length());
        }
        else
        {
            // Reached only when rawText is empty, so toString takes its property-list path here.
            String s = toString();
            byte[] bytes = s.getBytes();
            StringTable.sendRawBytes(bytes, 0, bytes.length, output);
        }
    }


    /**
     * Appends a key/value entry to the given property list.
     *
     * @param propertySet
     * @param key
     * @param value
     * @param keyNumber
     */
    public static void addProperty(Vector propertySet, String key, String value, int keyNumber)
    {
        // Builds one entry holding the key in first, the value in second and the given number in
        // version. add appends, so entries keep the order of the calls.
        ScopedKey property = new ScopedKey();
        property.first.setText(key);
        property.second.setText(value);
        property.version = keyNumber;
        propertySet.add(property);
    }


    public EncodedRecord()
    {
        // reset is final, so this call cannot reach an override. It runs after the field
        // initializers, so every sink it clears already exists.
        reset();
    }

    /**
     * Converts an in-memory, encoded container to a string.
     *
     * @return converted container
     */
    @Override
    public String toString()
    {
        // Both branches build their text in this sink and return its buffer contents.
        DataSink output = new DataSink();

        //when raw text is present, it is written out instead of the individual fields
        if(rawText.buffer.length() > 0)
        {
            StringTable.sendUtf8Bytes(rawText.buffer.toString(), output);
            return output.buffer.toString();
        }

        ScopedKey property = null;
        Vector properties = new Vector();

        // Subclass properties are collected first, so they are written before the fixed fields
        // below.
        collectProperties(properties); //implemented by subclasses

        if(uid.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 24, 3, 24), uid.buffer.toString(), 2);

        if(summary.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 27, 3, 53), summary.buffer.toString(), 2);

        if(priority.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 30, 4, 2), priority.buffer.toString(), 1);

        if(location.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 34, 3, 34), location.buffer.toString(), 2);

        if(organizer.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 37, 3, 69), organizer.buffer.toString(), 2);

        if(description.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 40, 3, 5), description.buffer.toString(), 2);

        if(comment.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 43, 3, 114), comment.buffer.toString(), 2);

        if(attendee.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 46, 3, 28), attendee.buffer.toString(), 2);

        if(attachment.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 49, 8, 77), attachment.buffer.toString(), 2);

        if(status.buffer.length() > 0)
            addProperty(properties, StringTable.decodeSegment("", 57, 3, 76), status.buffer.toString(), 1);

        if(recurrenceRule.buffer.length() > 0)
        {
            // Recurrence rule and exception dates are first passed through sendRawBytes into a
            // fresh sink, and the value is taken from that sink rather than from the field's own
            // buffer.
            DataSink output2 = new DataSink();
            StringTable.sendRawBytes(recurrenceRule.getBytes(), 0, recurrenceRule.buffer.length(), output2);
            addProperty(properties, "", output2.buffer.toString(), 2);
        }

        if(exceptionDates.buffer.length() > 0)
        {
            DataSink output2 = new DataSink();
            StringTable.sendRawBytes(exceptionDates.getBytes(), 0, exceptionDates.buffer.length(), output2);
            addProperty(properties, StringTable.decodeSegment("", 60, 3, 115), output2.buffer.toString(), 2);
        }

        for(int index = 0; index < extraProperties.size(); index++ ) //extra properties are appended after the known ones
        {
            // Each extra entry keeps its own key, value and version.
            property = (ScopedKey)extraProperties.get(index);
            addProperty(properties, property.first.buffer.toString(), property.second.buffer.toString(), property.version);
        }

        // The order matters: finish runs before any field is written, then writeField runs for
        // each entry, then flush3, and only after that is buffer6 read.
        JsonWriter json = new JsonWriter(this, this);

        json.finish();

        for(int index = 0; index < properties.size(); index++)
        {
            property = (ScopedKey)properties.get(index);
            json.writeField(property.first.buffer.toString(), property.second.buffer.toString(), property.version);
        }

        json.flush3();

        output.setText(json.buffer6.toString());
        return output.buffer.toString();
    }

    public final void reset()
    {
        // Clears every fixed field, extraProperties, parsedKeys, keys and knownKeys, while pending
        // is left unchanged.
        summary.reset();
        priority.reset();
        description.reset();
        organizer.reset();
        location.reset();
        uid.reset();
        status.reset();
        attendee.reset();
        attachment.reset();
        comment.reset();
        recurrenceRule.reset();
        exceptionDates.reset();
        rawText.reset();
        extraProperties.clear();
        parsedKeys.clear();

        keys.clear();
        knownKeys.clear();
    }

    /**
     * Implemented by subclasses to add their own properties to the list.
     *
     * @param propertySet
     */
    public abstract void collectProperties(Vector propertySet);

    /**
     * Checks that every entry in keys is also present in knownKeys.
     *
     * @return valid
     */
    public boolean checkRequiredKeys()
    {
        // An empty keys list passes. Otherwise each item is looked up in knownKeys with indexOf,
        // which compares with equals, and the first missing item returns false. For example, keys
        // [a, b] against knownKeys [a] fails on b. Duplicate items in keys are each checked and
        // pass as long as knownKeys holds one copy.
        if(keys.items.size() > 0)
        {
            for(int index = 0; index < keys.items.size(); index++ )
            {
                if(knownKeys.items.indexOf(keys.getItem(index)) < 0)
                {
                    return false;
                }
            }
        }

        return true;
    }
}
