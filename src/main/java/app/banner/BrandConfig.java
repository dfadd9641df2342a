package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BrandConfig extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    public static final int BRAND_FIELD_NUMBER = 1;

    private static final BrandConfig DEFAULT_INSTANCE;
    public static final int PREFIXES_FIELD_NUMBER = 2;
    private static volatile Parser<BrandConfig> PARSER;
    public static final int RANGES_FIELD_NUMBER = 3;
    private String brand_ = "";
    private Internal.ProtobufList<String> prefixes_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<DateRange> ranges_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(BrandConfig.class, DEFAULT_INSTANCE = new BrandConfig());
    }

    private BrandConfig() {
    }

    private void addAllPrefixes(final Iterable<String> list) {
        this.ensurePrefixesIsMutable();
        AbstractMessageLite.addAll((Iterable)list, (List)this.prefixes_);
    }

    private void addAllRanges(final Iterable<? extends DateRange> list) {
        this.ensureRangesIsMutable();
        AbstractMessageLite.addAll((Iterable)list, (List)this.ranges_);
    }

    private void ensurePrefixesIsMutable() {
        final Internal.ProtobufList<String> prefixes_ = this.prefixes_;
        if (!prefixes_.isModifiable()) {
            this.prefixes_ = GeneratedMessageLite.mutableCopy(prefixes_);
        }
    }

    private void ensureRangesIsMutable() {
        final Internal.ProtobufList<DateRange> ranges_ = this.ranges_;
        if (!ranges_.isModifiable()) {
            this.ranges_ = GeneratedMessageLite.mutableCopy(ranges_);
        }
    }

    public static BrandConfigBuilder newBuilder() {
        return (BrandConfigBuilder)BrandConfig.DEFAULT_INSTANCE.createBuilder();
    }

    private void setBrand(final String s) {
        s.getClass();
        this.brand_ = s;
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new BrandConfig();
            }
            case NEW_BUILDER: {
                return new BrandConfigBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout descriptor read by the protobuf-lite runtime
                final Object[] array = { "brand_", "prefixes_", "ranges_", DateRange.class };
                return GeneratedMessageLite.newMessageInfo(BrandConfig.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\u0208\u0002\u021a\u0003\u001b", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return BrandConfig.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                final Parser<BrandConfig> parser = BrandConfig.PARSER;
                if (parser == null) {
                    synchronized (BrandConfig.class) {
                        final Parser<BrandConfig> parser2 = BrandConfig.PARSER;
                        if (parser2 == null) {
                            final DefaultInstanceBasedParser parser3 = new DefaultInstanceBasedParser(BrandConfig.DEFAULT_INSTANCE);
                            BrandConfig.PARSER = (Parser<BrandConfig>)parser3;
                            return parser3;
                        }
                        return parser2;
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public String getBrand() {
        return this.brand_;
    }

    public List<String> getPrefixesList() {
        return (List<String>)this.prefixes_;
    }

    public List<DateRange> getRangesList() {
        return (List<DateRange>)this.ranges_;
    }

    public static final class BrandConfigBuilder extends Builder implements MessageLiteOrBuilder
    {
        private BrandConfigBuilder() {
            super(BrandConfig.DEFAULT_INSTANCE);
        }

        public BrandConfigBuilder addAllPrefixes(final Iterable<String> list) {
            this.copyOnWrite();
            ((BrandConfig)this.instance).addAllPrefixes((Iterable)list);
            return this;
        }

        public BrandConfigBuilder addAllRanges(final Iterable<? extends DateRange> list) {
            this.copyOnWrite();
            ((BrandConfig)this.instance).addAllRanges((Iterable)list);
            return this;
        }

        public BrandConfigBuilder setBrand(final String brand) {
            this.copyOnWrite();
            ((BrandConfig)this.instance).setBrand(brand);
            return this;
        }
    }
}
