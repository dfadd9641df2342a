package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Banner extends GeneratedMessageLite<Banner, Banner.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIONBUTTONS_FIELD_NUMBER = 8;
    public static final int COLOR_FIELD_NUMBER = 9;
    public static final int COUNTDOWN_FIELD_NUMBER = 4;
    public static final int DESCRIPTION_FIELD_NUMBER = 5;
    private static final Banner DEFAULT_INSTANCE;
    public static final int GRADIENT_FIELD_NUMBER = 10;
    public static final int IMAGES_FIELD_NUMBER = 11;
    public static final int IMAGE_FIELD_NUMBER = 1;
    public static final int INFOBLOCK_FIELD_NUMBER = 6;
    public static final int MERCHANTS_FIELD_NUMBER = 2;
    private static volatile Parser<Banner> PARSER = null;
    public static final int PROMOCODE_FIELD_NUMBER = 7;
    public static final int TITLE_FIELD_NUMBER = 3;
    private Object background_;
    private int backgroundCase_ = 0;
    private int bitField0_;
    private Internal.ProtobufList<ActionButton> actionButtons_ = emptyProtobufList();
    private Countdown countdown_;
    private Description description_;
    private MapFieldLite<String, Image> images_ = MapFieldLite.emptyMapField();
    private Image image_;
    private InfoBlock infoBlock_;
    private Merchants merchants_;
    private PromoCode promocode_;
    private Text title_;

    private Banner() {
    }

    private MapFieldLite<String, Image> internalImages() {
        return this.images_;
    }

    private MapFieldLite<String, Image> mutableInternalImages() {
        if (!this.images_.isMutable()) {
            this.images_ = this.images_.mutableCopy();
        }
        return this.images_;
    }

    private Map<String, Image> getMutableImagesMap() {
        return mutableInternalImages();
    }

    static {
        DEFAULT_INSTANCE = new Banner();
        GeneratedMessageLite.registerDefaultInstance(Banner.class, DEFAULT_INSTANCE);
    }

    public static final class Image extends GeneratedMessageLite<Image, Image.Builder> implements MessageLiteOrBuilder {
        public static final int ASPECTRATIO_FIELD_NUMBER = 2;
        private static final Image DEFAULT_INSTANCE;
        public static final int IMAGEURL_FIELD_NUMBER = 1;
        private static volatile Parser<Image> PARSER = null;
        private double aspectRatio_;
        private String imageUrl_ = "";

        private Image() {
        }

        public String getImageUrl() {
            return this.imageUrl_;
        }

        private void setImageUrl(String value) {
            if (value != null) {
                this.imageUrl_ = value;
                return;
            }
            throw null;
        }

        public double getAspectRatio() {
            return this.aspectRatio_;
        }

        private void setAspectRatio(double value) {
            this.aspectRatio_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Image getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Image, Image.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Image.DEFAULT_INSTANCE);
            }

            public Builder setImageUrl2(String value) {
                copyOnWrite();
                ((Image) this.instance).setImageUrl(value);
                return this;
            }

            public Builder setAspectRatio(double value) {
                copyOnWrite();
                ((Image) this.instance).setAspectRatio(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Image();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\0",
                            new Object[]{"imageUrl_", "aspectRatio_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Image> parser = PARSER;
                    if (parser == null) {
                        synchronized (Image.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Image defaultInstance = new Image();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Image.class, defaultInstance);
        }
    }

    public static final class Point extends GeneratedMessageLite<Point, Point.Builder> implements MessageLiteOrBuilder {
        private static final Point DEFAULT_INSTANCE;
        private static volatile Parser<Point> PARSER;
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        private float x_;
        private float y_;

        private Point() {
        }

        public float getX() {
            return this.x_;
        }

        private void setX(float value) {
            this.x_ = value;
        }

        public float getY() {
            return this.y_;
        }

        private void setY(float value) {
            this.y_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Point getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Point, Point.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Point.DEFAULT_INSTANCE);
            }

            public Builder setX(float value) {
                copyOnWrite();
                ((Point) this.instance).setX(value);
                return this;
            }

            public Builder setY(float value) {
                copyOnWrite();
                ((Point) this.instance).setY(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Point();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0001\u0002\u0001",
                            new Object[]{"x_", "y_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Point> parser = PARSER;
                    if (parser == null) {
                        synchronized (Point.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Point defaultInstance = new Point();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Point.class, defaultInstance);
        }
    }

    public static final class GradientStop extends GeneratedMessageLite<GradientStop, GradientStop.Builder> implements MessageLiteOrBuilder {
        public static final int COLOR_FIELD_NUMBER = 2;
        private static final GradientStop DEFAULT_INSTANCE;
        private static volatile Parser<GradientStop> PARSER;
        public static final int STOP_FIELD_NUMBER = 1;
        private int color_;
        private float stop_;

        private GradientStop() {
        }

        public float getStop() {
            return this.stop_;
        }

        private void setStop(float value) {
            this.stop_ = value;
        }

        public int getColor() {
            return this.color_;
        }

        private void setColor(int value) {
            this.color_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GradientStop, GradientStop.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(GradientStop.DEFAULT_INSTANCE);
            }

            public Builder setStop(float value) {
                copyOnWrite();
                ((GradientStop) this.instance).setStop(value);
                return this;
            }

            public Builder setColor(int value) {
                copyOnWrite();
                ((GradientStop) this.instance).setColor(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GradientStop();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0001\u0002\u0004",
                            new Object[]{"stop_", "color_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GradientStop> parser = PARSER;
                    if (parser == null) {
                        synchronized (GradientStop.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GradientStop defaultInstance = new GradientStop();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GradientStop.class, defaultInstance);
        }
    }

    public static final class Gradient extends GeneratedMessageLite<Gradient, Gradient.Builder> implements MessageLiteOrBuilder {
        private static final Gradient DEFAULT_INSTANCE;
        public static final int FROM_FIELD_NUMBER = 1;
        private static volatile Parser<Gradient> PARSER;
        public static final int STEPS_FIELD_NUMBER = 3;
        public static final int TO_FIELD_NUMBER = 2;
        private Point from_;
        private Internal.ProtobufList<GradientStop> steps_ = emptyProtobufList();
        private Point to_;

        private Gradient() {
        }

        public Point getFrom() {
            return this.from_ == null ? Point.getDefaultInstance() : this.from_;
        }

        private void setFrom(Point value) {
            if (value != null) {
                this.from_ = value;
                return;
            }
            throw null;
        }

        public Point getTo() {
            return this.to_ == null ? Point.getDefaultInstance() : this.to_;
        }

        private void setTo(Point value) {
            if (value != null) {
                this.to_ = value;
                return;
            }
            throw null;
        }

        public List<GradientStop> getStepsList() {
            return this.steps_;
        }

        private void addAllSteps(Iterable<? extends GradientStop> values) {
            ensureStepsIsMutable();
            AbstractMessageLite.addAll(values, this.steps_);
        }

        private void ensureStepsIsMutable() {
            Internal.ProtobufList<GradientStop> tmp = this.steps_;
            if (!tmp.isModifiable()) {
                this.steps_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Gradient getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Gradient, Gradient.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Gradient.DEFAULT_INSTANCE);
            }

            public Builder setFrom(Point value) {
                copyOnWrite();
                ((Gradient) this.instance).setFrom(value);
                return this;
            }

            public Builder setTo(Point value) {
                copyOnWrite();
                ((Gradient) this.instance).setTo(value);
                return this;
            }

            public Builder addAllSteps(Iterable<? extends GradientStop> values) {
                copyOnWrite();
                ((Gradient) this.instance).addAllSteps(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Gradient();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\t\u0002\t\u0003\u001b",
                            new Object[]{"from_", "to_", "steps_", GradientStop.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Gradient> parser = PARSER;
                    if (parser == null) {
                        synchronized (Gradient.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Gradient defaultInstance = new Gradient();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Gradient.class, defaultInstance);
        }
    }

    public static final class ActionButton extends GeneratedMessageLite<ActionButton, ActionButton.Builder> implements MessageLiteOrBuilder {
        public static final int BUTTONBACKGROUNDCOLOR_FIELD_NUMBER = 2;
        public static final int BUTTONTEXT_FIELD_NUMBER = 1;
        private static final ActionButton DEFAULT_INSTANCE;
        public static final int LINK_FIELD_NUMBER = 3;
        private static volatile Parser<ActionButton> PARSER = null;
        private int bitField0_;
        private int buttonBackgroundColor_;
        private Text buttonText_;
        private String link_ = "";

        private ActionButton() {
        }

        public int getButtonBackgroundColor() {
            return this.buttonBackgroundColor_;
        }

        private void setButtonBackgroundColor(int value) {
            this.buttonBackgroundColor_ = value;
        }

        public Text getButtonText() {
            return this.buttonText_ == null ? Text.getDefaultInstance() : this.buttonText_;
        }

        private void setButtonText(Text value) {
            if (value != null) {
                this.buttonText_ = value;
                return;
            }
            throw null;
        }

        public String getLink() {
            return this.link_;
        }

        public boolean hasLink() {
            return (this.bitField0_ & 1) != 0;
        }

        private void setLink(String value) {
            if (value != null) {
                this.bitField0_ |= 1;
                this.link_ = value;
                return;
            }
            throw null;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ActionButton, ActionButton.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ActionButton.DEFAULT_INSTANCE);
            }

            public Builder setButtonBackgroundColor(int value) {
                copyOnWrite();
                ((ActionButton) this.instance).setButtonBackgroundColor(value);
                return this;
            }

            public Builder setButtonText(Text value) {
                copyOnWrite();
                ((ActionButton) this.instance).setButtonText(value);
                return this;
            }

            public Builder setLink(String value) {
                copyOnWrite();
                ((ActionButton) this.instance).setLink(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ActionButton();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u1208\0",
                            new Object[]{"bitField0_", "buttonText_", "buttonBackgroundColor_", "link_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ActionButton> parser = PARSER;
                    if (parser == null) {
                        synchronized (ActionButton.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ActionButton defaultInstance = new ActionButton();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ActionButton.class, defaultInstance);
        }
    }

    public static final class PromoCode extends GeneratedMessageLite<PromoCode, PromoCode.Builder> implements MessageLiteOrBuilder {
        public static final int BORDERCOLOR_FIELD_NUMBER = 4;
        private static final PromoCode DEFAULT_INSTANCE;
        public static final int ICONCOLOR_FIELD_NUMBER = 3;
        private static volatile Parser<PromoCode> PARSER = null;
        public static final int TEXTCOLOR_FIELD_NUMBER = 2;
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int VALIDAFTERSHOWNSEC_FIELD_NUMBER = 5;
        private int bitField0_;
        private int borderColor_;
        private int iconColor_;
        private int textColor_;
        private String text_ = "";
        private long validAfterShownSec_;

        private PromoCode() {
        }

        public String getText() {
            return this.text_;
        }

        private void setText(String value) {
            if (value != null) {
                this.text_ = value;
                return;
            }
            throw null;
        }

        public int getBorderColor() {
            return this.borderColor_;
        }

        private void setBorderColor(int value) {
            this.borderColor_ = value;
        }

        public int getIconColor() {
            return this.iconColor_;
        }

        private void setIconColor(int value) {
            this.iconColor_ = value;
        }

        public int getTextColor() {
            return this.textColor_;
        }

        private void setTextColor(int value) {
            this.textColor_ = value;
        }

        public long getValidAfterShownSec() {
            return this.validAfterShownSec_;
        }

        public boolean hasValidAfterShownSec() {
            return (this.bitField0_ & 1) != 0;
        }

        private void setValidAfterShownSec(long value) {
            this.bitField0_ |= 1;
            this.validAfterShownSec_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PromoCode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PromoCode, PromoCode.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PromoCode.DEFAULT_INSTANCE);
            }

            public Builder setText5(String value) {
                copyOnWrite();
                ((PromoCode) this.instance).setText(value);
                return this;
            }

            public Builder setBorderColor(int value) {
                copyOnWrite();
                ((PromoCode) this.instance).setBorderColor(value);
                return this;
            }

            public Builder setIconColor(int value) {
                copyOnWrite();
                ((PromoCode) this.instance).setIconColor(value);
                return this;
            }

            public Builder setTextColor(int value) {
                copyOnWrite();
                ((PromoCode) this.instance).setTextColor(value);
                return this;
            }

            public Builder setValidAfterShownSec(long value) {
                copyOnWrite();
                ((PromoCode) this.instance).setValidAfterShownSec(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PromoCode();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u1002\0",
                            new Object[]{"bitField0_", "text_", "textColor_", "iconColor_", "borderColor_", "validAfterShownSec_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PromoCode> parser = PARSER;
                    if (parser == null) {
                        synchronized (PromoCode.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            PromoCode defaultInstance = new PromoCode();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PromoCode.class, defaultInstance);
        }
    }

    public static final class InfoBlock extends GeneratedMessageLite<InfoBlock, InfoBlock.Builder> implements MessageLiteOrBuilder {
        public static final int INFOBACKGROUNDCOLOR_FIELD_NUMBER = 2;
        private static final InfoBlock DEFAULT_INSTANCE;
        public static final int INFOICONCOLOR_FIELD_NUMBER = 3;
        public static final int INFO_FIELD_NUMBER = 1;
        private static volatile Parser<InfoBlock> PARSER = null;
        private int infoBackgroundColor_;
        private int infoIconColor_;
        private Text info_;

        private InfoBlock() {
        }

        public Text getInfo() {
            return this.info_ == null ? Text.getDefaultInstance() : this.info_;
        }

        private void setInfo(Text value) {
            if (value != null) {
                this.info_ = value;
                return;
            }
            throw null;
        }

        public int getInfoBackgroundColor() {
            return this.infoBackgroundColor_;
        }

        private void setInfoBackgroundColor(int value) {
            this.infoBackgroundColor_ = value;
        }

        public int getInfoIconColor() {
            return this.infoIconColor_;
        }

        private void setInfoIconColor(int value) {
            this.infoIconColor_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static InfoBlock getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<InfoBlock, InfoBlock.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(InfoBlock.DEFAULT_INSTANCE);
            }

            public Builder setInfo(Text value) {
                copyOnWrite();
                ((InfoBlock) this.instance).setInfo(value);
                return this;
            }

            public Builder setInfoBackgroundColor(int value) {
                copyOnWrite();
                ((InfoBlock) this.instance).setInfoBackgroundColor(value);
                return this;
            }

            public Builder setInfoIconColor(int value) {
                copyOnWrite();
                ((InfoBlock) this.instance).setInfoIconColor(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InfoBlock();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\u0004\u0003\u0004",
                            new Object[]{"info_", "infoBackgroundColor_", "infoIconColor_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<InfoBlock> parser = PARSER;
                    if (parser == null) {
                        synchronized (InfoBlock.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            InfoBlock defaultInstance = new InfoBlock();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(InfoBlock.class, defaultInstance);
        }
    }

    public static final class Description extends GeneratedMessageLite<Description, Description.Builder> implements MessageLiteOrBuilder {
        public static final int ISCENTERED_FIELD_NUMBER = 2;
        private static final Description DEFAULT_INSTANCE;
        private static volatile Parser<Description> PARSER = null;
        public static final int TEXT_FIELD_NUMBER = 1;
        private boolean isCentered_;
        private Text text_;

        private Description() {
        }

        public Text getText4() {
            return this.text_ == null ? Text.getDefaultInstance() : this.text_;
        }

        private void setText3(Text value) {
            if (value != null) {
                this.text_ = value;
                return;
            }
            throw null;
        }

        public boolean getIsCentered() {
            return this.isCentered_;
        }

        private void setIsCentered(boolean value) {
            this.isCentered_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Description getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Description, Description.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Description.DEFAULT_INSTANCE);
            }

            public Builder setText4(Text value) {
                copyOnWrite();
                ((Description) this.instance).setText3(value);
                return this;
            }

            public Builder setIsCentered(boolean value) {
                copyOnWrite();
                ((Description) this.instance).setIsCentered(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Description();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\t\u0002\u0007",
                            new Object[]{"text_", "isCentered_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Description> parser = PARSER;
                    if (parser == null) {
                        synchronized (Description.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Description defaultInstance = new Description();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Description.class, defaultInstance);
        }
    }

    public static final class Text extends GeneratedMessageLite<Text, Text.TextBuilder> implements MessageLiteOrBuilder {
        private static final Text DEFAULT_INSTANCE;
        private static volatile Parser<Text> PARSER;
        public static final int TEXTCOLOR_FIELD_NUMBER = 2;
        public static final int TEXT_FIELD_NUMBER = 1;
        private int textColor_;
        private MapFieldLite<String, String> text_ = MapFieldLite.emptyMapField();

        private Text() {
        }

        public static Text getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private Map<String, String> getMutableTextMap() {
            return mutableInternalText();
        }

        private MapFieldLite<String, String> mutableInternalText() {
            if (!this.text_.isMutable()) {
                this.text_ = this.text_.mutableCopy();
            }
            return this.text_;
        }

        private MapFieldLite<String, String> internalText() {
            return this.text_;
        }

        public Map<String, String> getTextMap() {
            return Collections.unmodifiableMap(internalText());
        }

        public int getTextColor() {
            return this.textColor_;
        }

        private void setTextColor(int value) {
            this.textColor_ = value;
        }

        public static TextBuilder newBuilder() {
            return (TextBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class TextBuilder extends GeneratedMessageLite.Builder<Text, TextBuilder> implements MessageLiteOrBuilder {
            private TextBuilder() {
                super(Text.DEFAULT_INSTANCE);
            }

            public TextBuilder putAllText(Map<String, String> values) {
                copyOnWrite();
                ((Text) this.instance).getMutableTextMap().putAll(values);
                return this;
            }

            public TextBuilder setTextColor(int value) {
                copyOnWrite();
                ((Text) this.instance).setTextColor(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Text();
                case NEW_BUILDER:
                    return new TextBuilder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\u0001\0\0\u00012\u0002\u0004",
                            new Object[]{"text_", TextEntryHolder.textEntry, "textColor_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Text> parser = PARSER;
                    if (parser == null) {
                        synchronized (Text.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Text defaultInstance = new Text();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Text.class, defaultInstance);
        }

        // Default entry describing the string-to-string text map
        private abstract static class TextEntryHolder {
            static final MapEntryLite<String, String> textEntry = MapEntryLite
                    .newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }

    public static final class Countdown extends GeneratedMessageLite<Countdown, Countdown.Builder> implements MessageLiteOrBuilder {
        private static final Countdown DEFAULT_INSTANCE;
        public static final int ENDDATE_FIELD_NUMBER = 2;
        private static volatile Parser<Countdown> PARSER = null;
        public static final int STARTDATE_FIELD_NUMBER = 1;
        private long endDate_;
        private long startDate_;

        private Countdown() {
        }

        public long getStartDate() {
            return this.startDate_;
        }

        private void setStartDate(long value) {
            this.startDate_ = value;
        }

        public long getEndDate() {
            return this.endDate_;
        }

        private void setEndDate(long value) {
            this.endDate_ = value;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Countdown getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Countdown, Countdown.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Countdown.DEFAULT_INSTANCE);
            }

            public Builder setStartDate(long value) {
                copyOnWrite();
                ((Countdown) this.instance).setStartDate(value);
                return this;
            }

            public Builder setEndDate(long value) {
                copyOnWrite();
                ((Countdown) this.instance).setEndDate(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Countdown();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0002\u0002\u0002",
                            new Object[]{"startDate_", "endDate_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Countdown> parser = PARSER;
                    if (parser == null) {
                        synchronized (Countdown.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Countdown defaultInstance = new Countdown();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Countdown.class, defaultInstance);
        }
    }

    public static final class Merchants extends GeneratedMessageLite<Merchants, Merchants.Builder> implements MessageLiteOrBuilder {
        private static final Merchants DEFAULT_INSTANCE;
        public static final int MERCHANTIMAGELINKS_FIELD_NUMBER = 2;
        public static final int MERCHANTNAME_FIELD_NUMBER = 1;
        public static final int OVERMERCHANTCOUNT_FIELD_NUMBER = 3;
        private static volatile Parser<Merchants> PARSER = null;
        private int bitField0_;
        private Internal.ProtobufList<String> merchantImageLinks_ = emptyProtobufList();
        private Text merchantName_;
        private Text overMerchantCount_;

        private Merchants() {
        }

        public static Merchants getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Text getMerchantName() {
            return this.merchantName_ == null ? Text.getDefaultInstance() : this.merchantName_;
        }

        private void setMerchantName(Text value) {
            if (value != null) {
                this.merchantName_ = value;
                return;
            }
            throw null;
        }

        public List<String> getMerchantImageLinksList() {
            return this.merchantImageLinks_;
        }

        private void addAllMerchantImageLinks(Iterable<String> values) {
            ensureMerchantImageLinksIsMutable();
            AbstractMessageLite.addAll(values, this.merchantImageLinks_);
        }

        private void ensureMerchantImageLinksIsMutable() {
            Internal.ProtobufList<String> tmp = this.merchantImageLinks_;
            if (!tmp.isModifiable()) {
                this.merchantImageLinks_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public Text getOverMerchantCount() {
            return this.overMerchantCount_ == null ? Text.getDefaultInstance() : this.overMerchantCount_;
        }

        public boolean hasOverMerchantCount() {
            return (this.bitField0_ & 1) != 0;
        }

        private void setOverMerchantCount(Text value) {
            if (value != null) {
                this.bitField0_ |= 1;
                this.overMerchantCount_ = value;
                return;
            }
            throw null;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Merchants, Merchants.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(Merchants.DEFAULT_INSTANCE);
            }

            public Builder setMerchantName(Text value) {
                copyOnWrite();
                ((Merchants) this.instance).setMerchantName(value);
                return this;
            }

            public Builder addAllMerchantImageLinks(Iterable<String> values) {
                copyOnWrite();
                ((Merchants) this.instance).addAllMerchantImageLinks(values);
                return this;
            }

            public Builder setOverMerchantCount(Text value) {
                copyOnWrite();
                ((Merchants) this.instance).setOverMerchantCount(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Merchants();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\u0001\u0001\u0003\u0003\0\u0001\0\u0001\t\u0002\u021a\u0003\u1009\0",
                            new Object[]{"bitField0_", "merchantName_", "merchantImageLinks_", "overMerchantCount_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Merchants> parser = PARSER;
                    if (parser == null) {
                        synchronized (Merchants.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Merchants defaultInstance = new Merchants();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Merchants.class, defaultInstance);
        }
    }

    public enum BackgroundCase {
        COLOR(9),
        GRADIENT(10),
        BACKGROUND_NOT_SET(0);

        private final int value;

        private BackgroundCase(int value2) {
            this.value = value2;
        }

        public static BackgroundCase forNumber(int value2) {
            if (value2 == 0) {
                return BACKGROUND_NOT_SET;
            }
            if (value2 == 9) {
                return COLOR;
            }
            if (value2 != 10) {
                return null;
            }
            return GRADIENT;
        }

        @Deprecated
        public static BackgroundCase valueOf(int value2) {
            return forNumber(value2);
        }

        public int getNumber() {
            return this.value;
        }
    }

    public BackgroundCase getBackgroundCase() {
        return BackgroundCase.forNumber(this.backgroundCase_);
    }

    public Image getImage() {
        return this.image_ == null ? Image.getDefaultInstance() : this.image_;
    }

    public boolean hasImage() {
        return (this.bitField0_ & 1) != 0;
    }

    private void setImage(Image value) {
        if (value != null) {
            this.image_ = value;
            this.bitField0_ |= 1;
            return;
        }
        throw null;
    }

    public Merchants getMerchants() {
        return this.merchants_ == null ? Merchants.getDefaultInstance() : this.merchants_;
    }

    public boolean hasMerchants() {
        return (this.bitField0_ & 2) != 0;
    }

    private void setMerchants(Merchants value) {
        if (value != null) {
            this.merchants_ = value;
            this.bitField0_ |= 2;
            return;
        }
        throw null;
    }

    public Text getTitle() {
        return this.title_ == null ? Text.getDefaultInstance() : this.title_;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    private void setTitle(Text value) {
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 4;
            return;
        }
        throw null;
    }

    public Countdown getCountdown() {
        return this.countdown_ == null ? Countdown.getDefaultInstance() : this.countdown_;
    }

    public boolean hasCountdown() {
        return (this.bitField0_ & 8) != 0;
    }

    private void setCountdown(Countdown value) {
        if (value != null) {
            this.countdown_ = value;
            this.bitField0_ |= 8;
            return;
        }
        throw null;
    }

    public Description getDescription() {
        return this.description_ == null ? Description.getDefaultInstance() : this.description_;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 16) != 0;
    }

    private void setDescription(Description value) {
        if (value != null) {
            this.description_ = value;
            this.bitField0_ |= 16;
            return;
        }
        throw null;
    }

    public InfoBlock getInfoBlock() {
        return this.infoBlock_ == null ? InfoBlock.getDefaultInstance() : this.infoBlock_;
    }

    public boolean hasInfoBlock() {
        return (this.bitField0_ & 32) != 0;
    }

    private void setInfoBlock(InfoBlock value) {
        if (value != null) {
            this.infoBlock_ = value;
            this.bitField0_ |= 32;
            return;
        }
        throw null;
    }

    public PromoCode getPromocode() {
        return this.promocode_ == null ? PromoCode.getDefaultInstance() : this.promocode_;
    }

    public boolean hasPromocode() {
        return (this.bitField0_ & 64) != 0;
    }

    private void setPromocode(PromoCode value) {
        if (value != null) {
            this.promocode_ = value;
            this.bitField0_ |= 64;
            return;
        }
        throw null;
    }

    public List<ActionButton> getActionButtonsList() {
        return this.actionButtons_;
    }

    private void addAllActionButtons(Iterable<? extends ActionButton> values) {
        ensureActionButtonsIsMutable();
        AbstractMessageLite.addAll(values, this.actionButtons_);
    }

    private void ensureActionButtonsIsMutable() {
        Internal.ProtobufList<ActionButton> tmp = this.actionButtons_;
        if (!tmp.isModifiable()) {
            this.actionButtons_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public int getColor() {
        if (this.backgroundCase_ == 9) {
            return ((Integer) this.background_).intValue();
        }
        return 0;
    }

    private void setColor(int value) {
        this.backgroundCase_ = 9;
        this.background_ = Integer.valueOf(value);
    }

    public Gradient getGradient() {
        if (this.backgroundCase_ == 10) {
            return (Gradient) this.background_;
        }
        return Gradient.getDefaultInstance();
    }

    private void setGradient(Gradient value) {
        if (value != null) {
            this.background_ = value;
            this.backgroundCase_ = 10;
            return;
        }
        throw null;
    }

    public Map<String, Image> getImagesMap() {
        return Collections.unmodifiableMap(internalImages());
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Banner, Banner.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Banner.DEFAULT_INSTANCE);
        }

        public Builder setImage(Image value) {
            copyOnWrite();
            ((Banner) this.instance).setImage(value);
            return this;
        }

        public Builder setMerchants(Merchants value) {
            copyOnWrite();
            ((Banner) this.instance).setMerchants(value);
            return this;
        }

        public Builder setTitle(Text value) {
            copyOnWrite();
            ((Banner) this.instance).setTitle(value);
            return this;
        }

        public Builder setCountdown(Countdown value) {
            copyOnWrite();
            ((Banner) this.instance).setCountdown(value);
            return this;
        }

        public Builder setDescription(Description value) {
            copyOnWrite();
            ((Banner) this.instance).setDescription(value);
            return this;
        }

        public Builder setInfoBlock(InfoBlock value) {
            copyOnWrite();
            ((Banner) this.instance).setInfoBlock(value);
            return this;
        }

        public Builder setPromocode(PromoCode value) {
            copyOnWrite();
            ((Banner) this.instance).setPromocode(value);
            return this;
        }

        public Builder addAllActionButtons(Iterable<? extends ActionButton> values) {
            copyOnWrite();
            ((Banner) this.instance).addAllActionButtons(values);
            return this;
        }

        public Builder setColor(int value) {
            copyOnWrite();
            ((Banner) this.instance).setColor(value);
            return this;
        }

        public Builder setGradient(Gradient value) {
            copyOnWrite();
            ((Banner) this.instance).setGradient(value);
            return this;
        }

        public Builder putAllImages(Map<String, Image> values) {
            copyOnWrite();
            ((Banner) this.instance).getMutableImagesMap().putAll(values);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Banner();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u000b\u0001\u0001\u0001\u000b\u000b\u0001\u0001\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u001b\t7\0\n<\0\u000b2",
                        new Object[]{"background_", "backgroundCase_", "bitField0_", "image_", "merchants_", "title_", "countdown_", "description_", "infoBlock_", "promocode_", "actionButtons_", ActionButton.class, Gradient.class, "images_", ImagesEntryHolder.imagesEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Banner> parser = PARSER;
                if (parser == null) {
                    synchronized (Banner.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Default entry describing the string-to-image map
    private abstract static class ImagesEntryHolder {
        static final MapEntryLite<String, Image> imagesEntry = MapEntryLite.newDefaultInstance(
                WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Image.getDefaultInstance());
    }

    public static Banner getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
