package promo.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Trigger extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int BUTTON_FIELD_NUMBER = 1;
    private static final Trigger DEFAULT_INSTANCE;
    public static final int NOW_FIELD_NUMBER = 3;
    private static volatile Parser<Trigger> PARSER = null;
    public static final int SCREEN_FIELD_NUMBER = 2;
    private Object type_;
    private int typeCase_ = 0;

    private Trigger() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(Trigger.DEFAULT_INSTANCE);
        }
    }

    public enum TriggerCase {
        BUTTON(1),
        SCREEN(2),
        NOW(3),
        TYPE_NOT_SET(0);
        
        private final int value;

        @Deprecated
        public static TriggerCase valueOf(int value2) {
            return forNumber(value2);
        }

        private TriggerCase(int value2) {
            this.value = value2;
        }

        public static TriggerCase forNumber(int value2) {
            if (value2 == 0) {
                return TYPE_NOT_SET;
            }
            if (value2 == 1) {
                return BUTTON;
            }
            if (value2 == 2) {
                return SCREEN;
            }
            if (value2 != 3) {
                return null;
            }
            return NOW;
        }

        public int getNumber() {
            return this.value;
        }
    }

    static {
        Trigger defaultInstance = new Trigger();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Trigger.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Trigger();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", new Object[]{"type_", "typeCase_", Button2.class, Screen.class, ScreenList.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Trigger.class) {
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

    public Button2 getButton() {
        return this.typeCase_ == 1 ? (Button2) this.type_ : Button2.getDefault();
    }

    public ScreenList getNow() {
        return this.typeCase_ == 3 ? (ScreenList) this.type_ : ScreenList.getDefault();
    }

    public Screen getScreen() {
        return this.typeCase_ == 2 ? (Screen) this.type_ : Screen.getDefault();
    }

    public TriggerCase getTriggerCase() {
        return TriggerCase.forNumber(this.typeCase_);
    }
}
