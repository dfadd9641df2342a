package app.banner;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;

public final class Sex extends com.google.protobuf.GeneratedMessageLite<Sex, Sex.SexBuilder>
        implements
                MessageLiteOrBuilder {
    private Sex() {

    }

    // Oneof holder: field 1 is a NullValue, field 2 a Gender, both stored as their numbers
    private int valueCase_ = 0;
    private java.lang.Object value_;

    public static final int NULL_FIELD_NUMBER = 1;

    private void setNull(NullValue value) {
        value_ = value.getNumber();
        valueCase_ = 1;
    }

    public static final int DATA_FIELD_NUMBER = 2;

    public Gender getGender() {
        if (valueCase_ == 2) {
            Gender result = Gender.forNumber((Integer) value_);
            return result == null ? Gender.UNRECOGNIZED : result;
        }
        return Gender.MALE;
    }

    public boolean hasGender() {
        return valueCase_ == 2;
    }

    private void setGender(Gender value) {
        value_ = value.getNumber();
        valueCase_ = 2;
    }

    public static SexBuilder newBuilder() {
        return (SexBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class SexBuilder
            extends com.google.protobuf.GeneratedMessageLite.Builder<
                    Sex, SexBuilder>
            implements
                    MessageLiteOrBuilder {
        // Construct using app.banner.Sex.newBuilder()
        private SexBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public SexBuilder setNull(NullValue value) {
            copyOnWrite();
            instance.setNull(value);
            return this;
        }

        public SexBuilder setGender(Gender value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }
    }

    @java.lang.Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Sex();
            }
            case NEW_BUILDER: {
                return new SexBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout read by the lite runtime
                Object[] objects = new Object[] {
                        "value_",
                        "valueCase_",
                };
                String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                        "\u0001?\u0000\u0002?\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Sex> parser = PARSER;
                if (parser == null) {
                    synchronized (Sex.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Sex>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Sex DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Sex();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Sex.class, DEFAULT_INSTANCE);
    }

    public static Sex getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Sex> PARSER;

}
