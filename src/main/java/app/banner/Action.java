package app.banner;

import com.google.protobuf.MessageLiteOrBuilder;

public final class Action extends com.google.protobuf.GeneratedMessageLite<Action, Action.ActionBuilder>
        implements
                MessageLiteOrBuilder {
    private Action() {}

    // Oneof holder: typeCase_ is the field number of the value currently stored in type_
    private int typeCase_ = 0;
    private java.lang.Object type_;

    public enum TypeCase {
        BUTTON(1),
        SCREEN(2),
        NOW(3),
        TYPE_NOT_SET(0);
        private final int value;

        private TypeCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static TypeCase valueOf(int value) {
            return forNumber(value);
        }

        public static TypeCase forNumber(int value) {
            switch (value) {
                case 1:
                    return BUTTON;
                case 2:
                    return SCREEN;
                case 3:
                    return NOW;
                case 0:
                    return TYPE_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    };

    public TypeCase getTypeCase() {
        return TypeCase.forNumber(typeCase_);
    }

    public static final int BUTTON_FIELD_NUMBER = 1;

    public Button2 getButton() {
        if (typeCase_ == 1) {
            return (Button2) type_;
        }
        return Button2.getDefaultInstance();
    }

    private void setButton(Button2 value) {
        value.getClass();
        type_ = value;
        typeCase_ = 1;
    }

    public static final int SCREEN_FIELD_NUMBER = 2;

    public Screen getScreen() {
        if (typeCase_ == 2) {
            return (Screen) type_;
        }
        return Screen.getDefaultInstance();
    }

    private void setScreen(Screen value) {
        value.getClass();
        type_ = value;
        typeCase_ = 2;
    }

    public static final int NOW_FIELD_NUMBER = 3;

    public Screens getScreens() {
        if (typeCase_ == 3) {
            return (Screens) type_;
        }
        return Screens.getDefaultInstance();
    }

    private void setScreens(Screens value) {
        value.getClass();
        type_ = value;
        typeCase_ = 3;
    }

    public static final class Screens
            extends com.google.protobuf.GeneratedMessageLite<Screens, Screens.ScreensBuilder>
            implements
                    MessageLiteOrBuilder {
        private Screens() {
            screens_ = emptyProtobufList();
        }

        public static final int SCREENS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<Screen> screens_;

        public java.util.List<Screen> getScreensList() {
            return screens_;
        }

        private void ensureScreensIsMutable() {
            com.google.protobuf.Internal.ProtobufList<Screen> tmp = screens_;
            if (!tmp.isModifiable()) {
                screens_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void addAllScreens(
                Iterable<? extends Screen> values) {
            ensureScreensIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, screens_);
        }

        public static Screens getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class ScreensBuilder
                extends com.google.protobuf.GeneratedMessageLite.Builder<
                        Action.Screens, ScreensBuilder>
                implements
                        MessageLiteOrBuilder {
            // Construct using app.banner.Action.Screens.newBuilder()
            private ScreensBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public ScreensBuilder addAllScreens(
                    Iterable<? extends Screen> values) {
                copyOnWrite();
                instance.addAllScreens(values);
                return this;
            }
        }

        public static ScreensBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @java.lang.Override
        @SuppressWarnings({ "unchecked", "fallthrough" })
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Action.Screens();
                }
                case NEW_BUILDER: {
                    return new ScreensBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field layout read by the lite runtime
                    Object[] objects = new Object[] {
                            "screens_",
                            Screen.class,
                    };
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                            "\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Action.Screens> parser = PARSER;
                    if (parser == null) {
                        synchronized (Action.Screens.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Screens>(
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

        private static final Action.Screens DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Action.Screens();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Action.Screens.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<Action.Screens> PARSER;

    }

    public static final class Screen
            extends com.google.protobuf.GeneratedMessageLite<Screen, Screen.ScreenBuilder>
            implements
                    MessageLiteOrBuilder {
        private Screen() {
            key_ = "";
            parameters_ = emptyProtobufList();
        }

        public static final int KEY_FIELD_NUMBER = 1;
        private String key_;

        public String getKey() {
            return key_;
        }

        private void setKey(String value) {
            value.getClass();
            key_ = value;
        }

        public static final int PARAMETERS_FIELD_NUMBER = 2;
        private com.google.protobuf.Internal.ProtobufList<String> parameters_;

        public java.util.List<String> getParametersList() {
            return parameters_;
        }

        private void ensureParametersIsMutable() {
            com.google.protobuf.Internal.ProtobufList<String> tmp = parameters_;
            if (!tmp.isModifiable()) {
                parameters_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void addAllParameters(
                Iterable<String> values) {
            ensureParametersIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, parameters_);
        }

        public static Screen getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class ScreenBuilder
                extends com.google.protobuf.GeneratedMessageLite.Builder<
                        Action.Screen, ScreenBuilder>
                implements
                        MessageLiteOrBuilder {
            // Construct using app.banner.Action.Screen.newBuilder()
            private ScreenBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public ScreenBuilder setKey(String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }

            public ScreenBuilder addAllParameters(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllParameters(values);
                return this;
            }

        }

        public static ScreenBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @java.lang.Override
        @SuppressWarnings({ "unchecked", "fallthrough" })
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Action.Screen();
                }
                case NEW_BUILDER: {
                    return new ScreenBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field layout read by the lite runtime
                    Object[] objects = new Object[] {
                            "key_",
                            "parameters_",
                    };
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000" +
                            "\u0001\u0208\u0002\u021a";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Action.Screen> parser = PARSER;
                    if (parser == null) {
                        synchronized (Action.Screen.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Screen>(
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

        private static final Action.Screen DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Action.Screen();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Action.Screen.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<Action.Screen> PARSER;

    }

    public static final class Button2
            extends com.google.protobuf.GeneratedMessageLite<Button2, Button2.ButtonBuilder>
            implements
                    MessageLiteOrBuilder {

        private Button2() {
            key_ = "";
        }

        public static final int KEY_FIELD_NUMBER = 1;
        private String key_;

        public String getKey() {
            return key_;
        }

        private void setKey(String value) {
            value.getClass();
            key_ = value;
        }

        public static Button2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class ButtonBuilder
                extends com.google.protobuf.GeneratedMessageLite.Builder<
                        Button2, ButtonBuilder>
                implements
                        MessageLiteOrBuilder {
            // Construct using app.banner.Action.Button2.newBuilder()
            private ButtonBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public ButtonBuilder setKey(String value) {
                copyOnWrite();
                instance.setKey(value);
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
                    return new Button2();
                }
                case NEW_BUILDER: {
                    return new ButtonBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field layout read by the lite runtime
                    Object[] objects = new Object[] {
                            "key_",
                    };
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
                            "\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Button2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Button2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Button2>(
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

        private static final Button2 DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Button2();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Button2.class, DEFAULT_INSTANCE);
        }

        private static volatile com.google.protobuf.Parser<Button2> PARSER;

        public static ButtonBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

    }

    public static ActionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class ActionBuilder
            extends com.google.protobuf.GeneratedMessageLite.Builder<
                    Action, ActionBuilder>
            implements
                    MessageLiteOrBuilder {
        // Construct using app.banner.Action.newBuilder()
        private ActionBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public ActionBuilder setButton(Button2 value) {
            copyOnWrite();
            instance.setButton(value);
            return this;
        }

        public ActionBuilder setScreens(Screens value) {
            copyOnWrite();
            instance.setScreens(value);
            return this;
        }

        public ActionBuilder setScreen(Screen value) {
            copyOnWrite();
            instance.setScreen(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({ "unchecked", "fallthrough" })
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Action();
            }
            case NEW_BUILDER: {
                return new ActionBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field layout read by the lite runtime
                Object[] objects = new Object[] {
                        "type_",
                        "typeCase_",
                        Button2.class,
                        Screen.class,
                        Screens.class,
                };
                String info = "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
                        "\u0001<\u0000\u0002<\u0000\u0003<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Action> parser = PARSER;
                if (parser == null) {
                    synchronized (Action.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Action>(DEFAULT_INSTANCE);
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

    private static final Action DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Action();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Action.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<Action> PARSER;

}
