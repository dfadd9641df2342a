package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

public final class RuleSet extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    private static final RuleSet DEFAULT_INSTANCE;
    private static volatile Parser<RuleSet> PARSER;
    public static final int RULES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<BrandConfig> rules_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(RuleSet.class, DEFAULT_INSTANCE = new RuleSet());
    }

    private RuleSet() {
    }

    private void addAllRules(final Iterable<? extends BrandConfig> list) {
        this.ensureRulesIsMutable();
        AbstractMessageLite.addAll((Iterable)list, (List)this.rules_);
    }

    private void ensureRulesIsMutable() {
        final Internal.ProtobufList<BrandConfig> rules_ = this.rules_;
        if (!rules_.isModifiable()) {
            this.rules_ = GeneratedMessageLite.mutableCopy(rules_);
        }
    }

    public static RuleSetBuilder newBuilder() {
        return (RuleSetBuilder)RuleSet.DEFAULT_INSTANCE.createBuilder();
    }

    public static RuleSet parseFromStream(final InputStream inputStream) throws InvalidProtocolBufferException {
        return (RuleSet)GeneratedMessageLite.parseFrom(RuleSet.DEFAULT_INSTANCE, inputStream);
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, final Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new RuleSet();
            }
            case NEW_BUILDER: {
                return new RuleSetBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout descriptor read by the protobuf-lite runtime
                final Object[] array = { "rules_", BrandConfig.class };
                return GeneratedMessageLite.newMessageInfo(RuleSet.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return RuleSet.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                final Parser<RuleSet> parser = RuleSet.PARSER;
                if (parser == null) {
                    synchronized (RuleSet.class) {
                        final Parser<RuleSet> parser2 = RuleSet.PARSER;
                        if (parser2 == null) {
                            final DefaultInstanceBasedParser parser3 = new DefaultInstanceBasedParser(RuleSet.DEFAULT_INSTANCE);
                            RuleSet.PARSER = (Parser<RuleSet>)parser3;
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

    public List<BrandConfig> getRulesList() {
        return (List<BrandConfig>)this.rules_;
    }

    public static final class RuleSetBuilder extends Builder implements MessageLiteOrBuilder
    {
        private RuleSetBuilder() {
            super(RuleSet.DEFAULT_INSTANCE);
        }

        public RuleSetBuilder addAllRules(final Iterable<? extends BrandConfig> list) {
            this.copyOnWrite();
            ((RuleSet)this.instance).addAllRules((Iterable)list);
            return this;
        }
    }
}
