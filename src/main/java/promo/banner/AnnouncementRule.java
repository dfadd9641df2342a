package promo.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class AnnouncementRule extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 5;
    private static final AnnouncementRule DEFAULT_INSTANCE;
    public static final int DELAYAFTERSAMEANNOUNCEMENTSHOWNSEC_FIELD_NUMBER = 7;
    public static final int DELAYMS_FIELD_NUMBER = 4;
    public static final int LIMITCAPS_FIELD_NUMBER = 6;
    private static volatile Parser<AnnouncementRule> PARSER = null;
    public static final int PRIORITY_FIELD_NUMBER = 2;
    public static final int RULEID_FIELD_NUMBER = 1;
    public static final int TRIGGERS_FIELD_NUMBER = 3;
    private PromoBanner content_;
    private long delayAfterSameAnnouncementShownSec_;
    private long delayMs_;
    private LimitCaps limitCaps_;
    private long priority_;
    private String ruleId_ = "";
    private Internal.ProtobufList<Trigger> triggers_ = GeneratedMessageLite.emptyProtobufList();

    private AnnouncementRule() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(AnnouncementRule.DEFAULT_INSTANCE);
        }
    }

    static {
        AnnouncementRule defaultInstance = new AnnouncementRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AnnouncementRule.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AnnouncementRule();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001Ȉ\u0002\u0002\u0003\u001b\u0004\u0002\u0005\t\u0006\t\u0007\u0002", new Object[]{"ruleId_", "priority_", "triggers_", Trigger.class, "delayMs_", "content_", "limitCaps_", "delayAfterSameAnnouncementShownSec_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AnnouncementRule.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public PromoBanner getContent() {
        PromoBanner promoBanner = this.content_;
        return promoBanner == null ? PromoBanner.defaultInstance() : promoBanner;
    }

    public long getDelayAfterSameAnnouncementShownSec() {
        return this.delayAfterSameAnnouncementShownSec_;
    }

    public long getDelayMs() {
        return this.delayMs_;
    }

    public LimitCaps getLimitCaps() {
        LimitCaps limitCaps = this.limitCaps_;
        return limitCaps == null ? LimitCaps.getDefault() : limitCaps;
    }

    public long getPriority() {
        return this.priority_;
    }

    public String getRuleId() {
        return this.ruleId_;
    }

    public List getTriggersList() {
        return this.triggers_;
    }
}
