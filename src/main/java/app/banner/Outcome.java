package app.banner;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.NullValue;

public final class Outcome extends com.google.protobuf.GeneratedMessageLite<Outcome, Outcome.OutcomeBuilder>
        implements
                MessageLiteOrBuilder {
    private Outcome() {
    }

    // Oneof holder: field 1 is a NullValue stored as its number, field 2 a Detail message
    private int valueCase_ = 0;
    private java.lang.Object value_;

    public enum ValueCase {
        NULL(1),
        DATA(2),
        VALUE_NOT_SET(0);
        private final int value;

        private ValueCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static ValueCase valueOf(int value) {
            return forNumber(value);
        }

        public static ValueCase forNumber(int value) {
            switch (value) {
                case 2:
                    return DATA;
                case 1:
                    return NULL;
                case 0:
                    return VALUE_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    };

    public ValueCase
            getValueCase() {
        return ValueCase.forNumber(
                valueCase_);
    }

    public static final int NULL_FIELD_NUMBER = 1;

    private void setNull(NullValue value) {
        value_ = value.getNumber();
        valueCase_ = 1;
    }

    public static final int DATA_FIELD_NUMBER = 2;

    public Detail
            getDetail() {
        if (valueCase_ == 2) {
            return (Detail) value_;
        }
        return Detail.getDefaultInstance();
    }

    private void setDetail(Detail value) {
        value.getClass();
        value_ = value;
        valueCase_ = 2;
    }

    public static OutcomeBuilder newBuilder() {
        return (OutcomeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class OutcomeBuilder
            extends com.google.protobuf.GeneratedMessageLite.Builder<
                    Outcome, OutcomeBuilder>
            implements
                    MessageLiteOrBuilder {
        // Construct using app.banner.Outcome.newBuilder()
        private OutcomeBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public OutcomeBuilder setNull(NullValue value) {
            copyOnWrite();
            instance.setNull(value);
            return this;
        }

        public OutcomeBuilder setDetail(Detail value) {
            copyOnWrite();
            instance.setDetail(value);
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
                return new Outcome();
            }
            case NEW_BUILDER: {
                return new OutcomeBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout read by the lite runtime
                Object[] objects = new Object[] {
                        "value_",
                        "valueCase_",
                        Detail.class,
                };
                String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                        "\u0001?\u0000\u0002<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Outcome> parser = PARSER;
                if (parser == null) {
                    synchronized (Outcome.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Outcome>(
                                    DEFAULT_INSTANCE);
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

    private static final Outcome DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Outcome();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Outcome.class, DEFAULT_INSTANCE);
    }

    public static Outcome parseStream(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    private static volatile com.google.protobuf.Parser<Outcome> PARSER;

}
