/*
 * Holds one access mode inside a oneof that can instead carry a protobuf NullValue. value_ holds
 * the boxed number of whichever member is set, and valueCase_ records which one, with 0 meaning
 * neither. Callers either build one through AccessPolicyBuilder or parse it from a stream, and
 * then read the pair back with getMode and hasMode. dynamicMethod answers the lite runtime's
 * requests for instances, builders, schema and the parser.
 */
package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class AccessPolicy extends GeneratedMessageLite <AccessPolicy, AccessPolicy.AccessPolicyBuilder> implements MessageLiteOrBuilder {
    private AccessPolicy() {}

    private Object value_;
    private int valueCase_ = 0;

    public static final int DATA_FIELD_NUMBER = 2;
    public static final int NULL_FIELD_NUMBER = 1;

    /**
     * Returns ALLOWED when the null member is set or nothing is set, so hasMode is the only way to
     * tell an explicit ALLOWED from absence. A stored number with no constant, such as 7 from
     * parsed input, comes back as UNRECOGNIZED.
     */
    public AccessMode getMode() {
        if (valueCase_ == DATA_FIELD_NUMBER) {
            AccessMode result = AccessMode.forNumber(((Integer) value_).intValue());
            return (result == null) ? AccessMode.UNRECOGNIZED : result;
        }
        return AccessMode.ALLOWED;
    }

    private void setNullValue(NullValue nullValue) {
        // Both oneof members are stored as boxed integers in the same slot, and only valueCase_
        // tells them apart, so the two fields must change together.
        value_ = Integer.valueOf(nullValue.getNumber());
        valueCase_ = NULL_FIELD_NUMBER;
    }

    public boolean hasMode() {
        return (valueCase_ == DATA_FIELD_NUMBER);
    }

    public static AccessPolicy parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AccessPolicy) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccessPolicyBuilder newBuilder() {
        return (AccessPolicyBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    private void setMode(AccessMode value) {
        // Passing UNRECOGNIZED throws from getNumber before either field changes.
        this.value_ = Integer.valueOf(value.getNumber());
        this.valueCase_ = DATA_FIELD_NUMBER;
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {

        case NEW_MUTABLE_INSTANCE:
            return new AccessPolicy();

        case NEW_BUILDER:
            return new AccessPolicyBuilder();

        case BUILD_MESSAGE_INFO:
            Object[] objects = {

                    "value_",
                    "valueCase_"
            };
            return newMessageInfo(DEFAULT_INSTANCE,
                    "\000\002\001\000\001\002\002\000\000\000\001?\000\002?\000",
                    objects);

        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;

        case GET_PARSER:
            // Double-checked lazy creation: the volatile field allows a fast unlocked read, and
            // the second check inside the lock stops two threads from each installing a parser.
            Parser parser = PARSER;
            if (parser == null)
                synchronized ( (AccessPolicy.class)) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            return parser;

        case GET_MEMOIZED_IS_INITIALIZED:
            // The message has no required fields, so it always reports itself initialized and
            // ignores requests to store that result.
            return Byte.valueOf((byte)1);

        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class AccessPolicyBuilder extends GeneratedMessageLite.Builder <AccessPolicy, AccessPolicyBuilder> implements MessageLiteOrBuilder {
        private AccessPolicyBuilder() {
            super(AccessPolicy.DEFAULT_INSTANCE);
        }

        public AccessPolicyBuilder setMode(AccessMode value) {
            copyOnWrite();
            ((AccessPolicy)this.instance).setMode(value);
            return this;
        }

        public AccessPolicyBuilder setNullValue(NullValue value) {
            copyOnWrite();
            ((AccessPolicy)this.instance).setNullValue(value);
            return this;
        }

    }
    /**
     * Must be assigned before the static block below, because Java runs static initializers in
     * textual order and registration needs a non-null instance.
     */
    private static final AccessPolicy DEFAULT_INSTANCE = new AccessPolicy();

    private static volatile Parser<AccessPolicy> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(AccessPolicy.class, DEFAULT_INSTANCE);
    }
}
