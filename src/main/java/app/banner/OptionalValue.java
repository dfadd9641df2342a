/*
 * Holds a oneof with two members, a protobuf NullValue or a DataPayload message, stored in the
 * shared slot value_ while valueCase_ names the active member. Both setters overwrite the same
 * pair, so setting either member drops the other. The builder copies on write before it calls
 * them. getValueCase and getData read the pair back, and parseFrom fills it from a stream through
 * the parser that dynamicMethod supplies.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class OptionalValue  extends GeneratedMessageLite < OptionalValue, OptionalValue.OptionalValueBuilder> implements MessageLiteOrBuilder {
    private OptionalValue() {}

    private Object value_;
    /**
     * 0 means neither member is set; the setters only ever store 1 or 2.
     */
    private int valueCase_ = 0;

    /**
     * Its numbers equal the field numbers below, which lets getValueCase pass valueCase_ straight
     * to forNumber.
     */
    public enum ValueCase {
        NULL(1),
        DATA(2),
        VALUE_NOT_SET(0);

        private final int value;

        private ValueCase(int value) {
        this.value = value;
        }

        @Deprecated
        public static ValueCase valueOf(int value) {
        return forNumber(value);
        }

        public static ValueCase forNumber(int value) {
        switch (value) {
        case 1:
            return NULL;

        case 2:
            return DATA;

        case 0:
            return VALUE_NOT_SET;
        }
        
        // Unknown numbers yield null; because the setters store only 1 or 2 and the field starts
        // at 0, getValueCase gets a constant back for any value they set.
        return null;
        }

        public int getNumber() {
        return this.value;
        }

    }

    public ValueCase getValueCase() {
        return ValueCase.forNumber(this.valueCase_);
    }

    public static final int NULL_FIELD_NUMBER = 1;

    public static final int DATA_FIELD_NUMBER = 2;

    private void setNullValue(NullValue nullValue) {
        // The null member is kept as its boxed enum number in the same slot that would otherwise
        // hold the DataPayload.
        this.value_ = Integer.valueOf(nullValue.getNumber());
        this.valueCase_ = NULL_FIELD_NUMBER;
    }

    private void setData(DataPayload value) {
        // Dereferencing the argument throws NullPointerException on null before either field
        // changes, so a failed call leaves the previous member in place.
        value.getClass();
        this.value_ = value;
        this.valueCase_ = DATA_FIELD_NUMBER;
    }

    public DataPayload getData() {
        if (this.valueCase_ == DATA_FIELD_NUMBER)
            return (DataPayload)this.value_;
        // When the null member or nothing is set, callers get DataPayload's default instance
        // instead of null; after setNullValue, for example, getData returns that default.
        return DataPayload.getDefaultInstance();
    }

    public static OptionalValueBuilder newBuilder() {
        return (OptionalValueBuilder)
            DEFAULT_INSTANCE.createBuilder();
    }

    public static OptionalValue parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (OptionalValue)parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static final class OptionalValueBuilder extends GeneratedMessageLite
            .Builder <OptionalValue, OptionalValueBuilder> implements MessageLiteOrBuilder {
        private OptionalValueBuilder() {
            super(OptionalValue.DEFAULT_INSTANCE);
        }

        public OptionalValueBuilder setNullValue(NullValue value) {
            copyOnWrite();
            ((OptionalValue)this.instance).setNullValue(value);
            return this;
        }

        public OptionalValueBuilder setData(DataPayload value) {
            copyOnWrite();
            ((OptionalValue)this.instance).setData(value);
            return this;
        }

    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:
            return new OptionalValue();
        case NEW_BUILDER:
            return new OptionalValueBuilder();
        case BUILD_MESSAGE_INFO:
            // Besides the two oneof field names, the runtime needs the DataPayload class to parse
            // member 2 as a message.
            Object[] objects = {
                "value_",
                "valueCase_",
                DataPayload.class
            };
            return newMessageInfo(DEFAULT_INSTANCE,
                    "\000\002\001\000\001\002\002\000\000\000\001?\000\002<\000", objects);
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null)
                synchronized ( (OptionalValue.class)) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
            return Byte.valueOf((byte)1);
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final OptionalValue DEFAULT_INSTANCE = new OptionalValue();

    private static volatile Parser<OptionalValue> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                OptionalValue.class, DEFAULT_INSTANCE);
    }

}
