package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code DateRange}
 */
public final  class DateRange extends
        GeneratedMessageLite<
                DateRange, DateRange.Builder> implements
                MessageLiteOrBuilder {
    private DateRange() {
        begin_ = "";
        end_ = "";
    }
    public static final int BEGIN_FIELD_NUMBER = 1;
    private String begin_;
    /**
     * <code>string begin = 1;</code>
     * @return The begin.
     */
    public String getBegin() {
        return begin_;
    }
    /**
     * <code>string begin = 1;</code>
     * @param value The begin to set.
     */
    private void setBegin(
            String value) {
        value.getClass();

        begin_ = value;
    }

    public static final int END_FIELD_NUMBER = 2;
    private String end_;
    /**
     * <code>string end = 2;</code>
     * @return The end.
     */
    public String getEnd() {
        return end_;
    }
    /**
     * <code>string end = 2;</code>
     * @param value The end to set.
     */
    private void setEnd(
            String value) {
        value.getClass();

        end_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DateRange();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "begin_",
                        "end_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<DateRange> parser = PARSER;
                if (parser == null) {
                    synchronized (DateRange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<DateRange>(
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


    private static final DateRange DEFAULT_INSTANCE;
    static {
        DateRange defaultInstance = new DateRange();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DateRange.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<DateRange> PARSER;

    /**
     * Protobuf type {@code DateRange}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DateRange, Builder> implements
                    MessageLiteOrBuilder {
        // Construct using app.banner.DateRange.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string begin = 1;</code>
         * @param value The begin to set.
         * @return This builder for chaining.
         */
        public Builder setBegin(
                String value) {
            copyOnWrite();
            instance.setBegin(value);
            return this;
        }

        /**
         * <code>string end = 2;</code>
         * @param value The end to set.
         * @return This builder for chaining.
         */
        public Builder setEnd(
                String value) {
            copyOnWrite();
            instance.setEnd(value);
            return this;
        }
    }

}
