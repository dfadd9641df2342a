package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ProtoRuleSet extends GeneratedMessageLite<ProtoRuleSet, ProtoRuleSet.RuleSetBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<ProtoRuleSet> PARSER = null;
    public static final int RULES_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final ProtoRuleSet DEFAULT_INSTANCE = new ProtoRuleSet();
    private String version_ = "";
    private Internal.ProtobufList<ProtoRule> rules_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoRuleSet.class, DEFAULT_INSTANCE);
    }

    private ProtoRuleSet() {}

    public static ProtoRuleSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RuleSetBuilder newBuilder() {
        return (RuleSetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class RuleSetBuilder extends GeneratedMessageLite.Builder<ProtoRuleSet, RuleSetBuilder> implements MessageLiteOrBuilder {
        private RuleSetBuilder() {
            super(ProtoRuleSet.DEFAULT_INSTANCE);
        }

        public RuleSetBuilder addAllRules(Iterable values) {
            copyOnWrite();
            instance.addAllRules(values);
            return this;
        }

        public RuleSetBuilder setVersion(String value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }
    }

    private void setVersion(String value) {
        value.getClass();
        this.version_ = value;
    }

    private void addAllRules(Iterable values) {
        ensureRulesIsMutable();
        AbstractMessageLite.addAll(values, rules_);
    }

    private void ensureRulesIsMutable() {
        Internal.ProtobufList<ProtoRule> tmp = this.rules_;
        if (!tmp.isModifiable()) {
            this.rules_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoRuleSet();
            case NEW_BUILDER:
                return new RuleSetBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"version_", "rules_", ProtoRule.class};
                String info = "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtoRuleSet> tmp = PARSER;
                if (tmp == null) {
                    synchronized (ProtoRuleSet.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            Parser<ProtoRuleSet> parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            tmp = parser;
                            PARSER = parser;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getVersion() {
        return this.version_;
    }

    public List<ProtoRule> getRulesList() {
        return this.rules_;
    }
}
