package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ProtoRule extends GeneratedMessageLite<ProtoRule, ProtoRule.AnnouncementRuleBuilder> implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 5;
    public static final int DELAYAFTERSAMEANNOUNCEMENTSHOWNSEC_FIELD_NUMBER = 7;
    public static final int DELAYMS_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LIMITCAPS_FIELD_NUMBER = 6;
    private static volatile Parser<ProtoRule> PARSER = null;
    public static final int PRIORITY_FIELD_NUMBER = 2;
    public static final int TRIGGERS_FIELD_NUMBER = 3;
    private static final ProtoRule DEFAULT_INSTANCE = new ProtoRule();
    private Banner content_;
    private long delayAfterSameAnnouncementShownSec_;
    private long delayMs_;
    private ProtoLimitCaps limitCaps_;
    private long priority_;
    private String id_ = "";
    private Internal.ProtobufList<Action> triggers_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoRule.class, DEFAULT_INSTANCE);
    }

    private ProtoRule() {}

    public static AnnouncementRuleBuilder newBuilder() {
        return (AnnouncementRuleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class AnnouncementRuleBuilder extends GeneratedMessageLite.Builder<ProtoRule, AnnouncementRuleBuilder> implements MessageLiteOrBuilder {
        private AnnouncementRuleBuilder() {
            super(ProtoRule.DEFAULT_INSTANCE);
        }

        public AnnouncementRuleBuilder addAllTriggers(Iterable values) {
            copyOnWrite();
            instance.addAllTriggers(values);
            return this;
        }

        public AnnouncementRuleBuilder setContent(Banner value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }

        public AnnouncementRuleBuilder setDelayAfterSameAnnouncementShownSec(long value) {
            copyOnWrite();
            instance.setDelayAfterSameAnnouncementShownSec(value);
            return this;
        }

        public AnnouncementRuleBuilder setDelayMs(long value) {
            copyOnWrite();
            instance.setDelayMs(value);
            return this;
        }

        public AnnouncementRuleBuilder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public AnnouncementRuleBuilder setLimitCaps(ProtoLimitCaps value) {
            copyOnWrite();
            instance.setLimitCaps(value);
            return this;
        }

        public AnnouncementRuleBuilder setPriority(long value) {
            copyOnWrite();
            instance.setPriority(value);
            return this;
        }
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setPriority(long value) {
        this.priority_ = value;
    }

    private void addAllTriggers(Iterable values) {
        ensureTriggersIsMutable();
        AbstractMessageLite.addAll(values, triggers_);
    }

    private void ensureTriggersIsMutable() {
        Internal.ProtobufList<Action> tmp = this.triggers_;
        if (!tmp.isModifiable()) {
            this.triggers_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setDelayMs(long value) {
        this.delayMs_ = value;
    }

    private void setContent(Banner value) {
        value.getClass();
        this.content_ = value;
    }

    private void setLimitCaps(ProtoLimitCaps value) {
        value.getClass();
        this.limitCaps_ = value;
    }

    private void setDelayAfterSameAnnouncementShownSec(long value) {
        this.delayAfterSameAnnouncementShownSec_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoRule();
            case NEW_BUILDER:
                return new AnnouncementRuleBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"id_", "priority_", "triggers_", Action.class, "delayMs_", "content_", "limitCaps_", "delayAfterSameAnnouncementShownSec_"};
                String info = "\0\u0007\0\0\u0001\u0007\u0007\0\u0001\0\u0001\u0208\u0002\u0002\u0003\u001b\u0004\u0002\u0005\t\u0006\t\u0007\u0002";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtoRule> tmp = PARSER;
                if (tmp == null) {
                    synchronized (ProtoRule.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            Parser<ProtoRule> parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public String getId() {
        return this.id_;
    }

    public List<Action> getTriggersList() {
        return this.triggers_;
    }

    public Banner getContent() {
        Banner tmp = this.content_;
        return tmp == null ? Banner.getDefaultInstance() : tmp;
    }

    public long getDelayAfterSameAnnouncementShownSec() {
        return this.delayAfterSameAnnouncementShownSec_;
    }

    public long getDelayMs() {
        return this.delayMs_;
    }

    public ProtoLimitCaps getLimitCaps() {
        ProtoLimitCaps tmp = this.limitCaps_;
        return tmp == null ? ProtoLimitCaps.getDefaultInstance() : tmp;
    }

    public long getPriority() {
        return this.priority_;
    }
}
