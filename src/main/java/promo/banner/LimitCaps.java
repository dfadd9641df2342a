package promo.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LimitCaps extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int DELAYAFTERPREVIOUSANNOUNCEMENTSEC_FIELD_NUMBER = 3;
    private static final LimitCaps DEFAULT_INSTANCE;
    private static volatile Parser<LimitCaps> PARSER = null;
    public static final int USERVIEWPERDAY_FIELD_NUMBER = 1;
    public static final int USERVIEWPERSESSION_FIELD_NUMBER = 2;
    private long delayAfterPreviousAnnouncementSec_;
    private long userViewPerDay_;
    private long userViewPerSession_;

    private LimitCaps() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(LimitCaps.DEFAULT_INSTANCE);
        }
    }

    static {
        LimitCaps defaultInstance = new LimitCaps();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LimitCaps.class, defaultInstance);
    }

    public static LimitCaps getDefault() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LimitCaps();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002", new Object[]{"userViewPerDay_", "userViewPerSession_", "delayAfterPreviousAnnouncementSec_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LimitCaps.class) {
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

    public long getDelayAfterPreviousAnnouncementSec() {
        return this.delayAfterPreviousAnnouncementSec_;
    }

    public long getUserViewPerDay() {
        return this.userViewPerDay_;
    }

    public long getUserViewPerSession() {
        return this.userViewPerSession_;
    }
}
