package promo.banner;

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

public final class PromoBanner extends GeneratedMessageLite<PromoBanner, PromoBanner.PromoBannerBuilder> implements MessageLiteOrBuilder {
    public static final int ACTIONBUTTONS_FIELD_NUMBER = 8;
    public static final int COLOR_FIELD_NUMBER = 9;
    public static final int COUNTDOWN_FIELD_NUMBER = 4;
    public static final int DESCRIPTION_FIELD_NUMBER = 5;
    private static final PromoBanner DEFAULT_INSTANCE;
    public static final int GRADIENT_FIELD_NUMBER = 10;
    public static final int IMAGES_FIELD_NUMBER = 11;
    public static final int IMAGE_FIELD_NUMBER = 1;
    public static final int INFOBLOCK_FIELD_NUMBER = 6;
    public static final int MERCHANTS_FIELD_NUMBER = 2;
    public static final int PROMOCODE_FIELD_NUMBER = 7;
    private static volatile Parser<PromoBanner> PARSER = null;
    public static final int TITLE_FIELD_NUMBER = 3;
    private Object backgroundColor_;
    private int backgroundColorCase_ = 0;
    private int bitField0_;
    private DateRange countdown_;
    private TextBlock description_;
    private Internal.ProtobufList<AppStateInfoWrapper> actionButtons_ = emptyProtobufList();
    private Image image_;
    private MapFieldLite<String, Image> images_ = MapFieldLite.emptyMapField();
    private InfoBlock infoBlock_;
    private Merchants merchants_;
    private PromoCode promocode_;
    private AnalyticsConstants title_;

    static {
        PromoBanner promoBanner = new PromoBanner();
        DEFAULT_INSTANCE = promoBanner;
        GeneratedMessageLite.registerDefaultInstance(PromoBanner.class, promoBanner);
    }

    private PromoBanner() {
    }

    private MapFieldLite<String, Image> internalGetImages() {
        return this.images_;
    }

    public static PromoBanner defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public BackgroundColorCase getBackgroundColorCase() {
        return BackgroundColorCase.forNumber(this.backgroundColorCase_);
    }

    public boolean hasImage() {
        return (this.bitField0_ & 1) != 0;
    }

    public Image getImage() {
        Image image = this.image_;
        return image == null ? Image.defaultInstance() : image;
    }

    public boolean hasMerchants() {
        return (this.bitField0_ & 2) != 0;
    }

    public Merchants getMerchants() {
        Merchants merchants = this.merchants_;
        return merchants == null ? Merchants.defaultInstance() : merchants;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public AnalyticsConstants getTitle() {
        AnalyticsConstants analyticsConstants = this.title_;
        return analyticsConstants == null ? AnalyticsConstants.defaultInstance() : analyticsConstants;
    }

    public boolean hasCountdown() {
        return (this.bitField0_ & 8) != 0;
    }

    public DateRange getCountdown() {
        DateRange dateRange = this.countdown_;
        return dateRange == null ? DateRange.defaultInstance() : dateRange;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 16) != 0;
    }

    public TextBlock getDescription() {
        TextBlock textBlock = this.description_;
        return textBlock == null ? TextBlock.defaultInstance() : textBlock;
    }

    public boolean hasInfoBlock() {
        return (this.bitField0_ & 32) != 0;
    }

    public InfoBlock getInfoBlock() {
        InfoBlock infoBlock = this.infoBlock_;
        return infoBlock == null ? InfoBlock.defaultInstance() : infoBlock;
    }

    public boolean hasPromocode() {
        return (this.bitField0_ & 64) != 0;
    }

    public PromoCode getPromocode() {
        PromoCode promoCode = this.promocode_;
        return promoCode == null ? PromoCode.defaultInstance() : promoCode;
    }

    public List<AppStateInfoWrapper> getActionButtonsList() {
        return this.actionButtons_;
    }

    public String getColor() {
        return this.backgroundColorCase_ == 9 ? (String) this.backgroundColor_ : "";
    }

    public Gradient getGradient() {
        if (this.backgroundColorCase_ == 10) {
            return (Gradient) this.backgroundColor_;
        }
        return Gradient.defaultInstance();
    }

    public Map<String, Image> getImagesMap() {
        return Collections.unmodifiableMap(internalGetImages());
    }

    public static final class PromoBannerBuilder extends GeneratedMessageLite.Builder<PromoBanner, PromoBannerBuilder> implements MessageLiteOrBuilder {
        private PromoBannerBuilder() {
            super(PromoBanner.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PromoBanner();
            case NEW_BUILDER:
                return new PromoBannerBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"backgroundColor_", "backgroundColorCase_", "bitField0_", "image_", "merchants_", "title_", "countdown_", "description_", "infoBlock_", "promocode_", "actionButtons_", AppStateInfoWrapper.class, Gradient.class, "images_", ImageDefaults.defaultEntry};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0001\u0001\u0001\u000b\u000b\u0001\u0001\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u001b\t\u023b\u0000\n<\u0000\u000b2", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PromoBanner> parser = PARSER;
                if (parser == null) {
                    synchronized (PromoBanner.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    // Default map entry used when parsing the images map.
    private static abstract class ImageDefaults {
        static final MapEntryLite<String, Image> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Image.defaultInstance());
    }

    public enum BackgroundColorCase {
        COLOR(9),
        GRADIENT(10),
        BACKGROUNDCOLOR_NOT_SET(0);
        
        private final int value;

        private BackgroundColorCase(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static BackgroundColorCase valueOf(int value) {
            return forNumber(value);
        }

        // Maps a field number of the oneof to its case; unknown numbers give null.
        public static BackgroundColorCase forNumber(int value) {
            if (value == 0) {
                return BACKGROUNDCOLOR_NOT_SET;
            }
            if (value == 9) {
                return COLOR;
            }
            if (value != 10) {
                return null;
            }
            return GRADIENT;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Gradient extends GeneratedMessageLite<Gradient, Gradient.GradientBuilder> implements MessageLiteOrBuilder {
        private static final Gradient DEFAULT_INSTANCE;
        public static final int FROM_FIELD_NUMBER = 1;
        public static final int GRADIENTPOINTS_FIELD_NUMBER = 3;
        private static volatile Parser<Gradient> PARSER = null;
        public static final int TO_FIELD_NUMBER = 2;
        private Point from_;
        private Internal.ProtobufList<GradientPoint> gradientPoints_ = emptyProtobufList();
        private Point to_;

        static {
            Gradient gradient = new Gradient();
            DEFAULT_INSTANCE = gradient;
            GeneratedMessageLite.registerDefaultInstance(Gradient.class, gradient);
        }

        private Gradient() {
        }

        public static Gradient defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Point getFrom() {
            Point point = this.from_;
            return point == null ? Point.defaultInstance() : point;
        }

        public Point getTo() {
            Point point = this.to_;
            return point == null ? Point.defaultInstance() : point;
        }

        public List<GradientPoint> getGradientPointsList() {
            return this.gradientPoints_;
        }

        public static final class GradientBuilder extends GeneratedMessageLite.Builder<Gradient, GradientBuilder> implements MessageLiteOrBuilder {
            private GradientBuilder() {
                super(Gradient.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Gradient();
                case NEW_BUILDER:
                    return new GradientBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"from_", "to_", "gradientPoints_", GradientPoint.class};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\t\u0003\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Gradient> parser = PARSER;
                    if (parser == null) {
                        synchronized (Gradient.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public static final class GradientPoint extends GeneratedMessageLite<GradientPoint, GradientPoint.GradientPointBuilder> implements MessageLiteOrBuilder {
        public static final int COLOR_FIELD_NUMBER = 2;
        private static final GradientPoint DEFAULT_INSTANCE;
        private static volatile Parser<GradientPoint> PARSER = null;
        public static final int STOP_FIELD_NUMBER = 1;
        private String color_ = "";
        private long stop_;

        static {
            GradientPoint gradientPoint = new GradientPoint();
            DEFAULT_INSTANCE = gradientPoint;
            GeneratedMessageLite.registerDefaultInstance(GradientPoint.class, gradientPoint);
        }

        private GradientPoint() {
        }

        public String getColor() {
            return this.color_;
        }

        public long getStop() {
            return this.stop_;
        }

        public static final class GradientPointBuilder extends GeneratedMessageLite.Builder<GradientPoint, GradientPointBuilder> implements MessageLiteOrBuilder {
            private GradientPointBuilder() {
                super(GradientPoint.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GradientPoint();
                case NEW_BUILDER:
                    return new GradientPointBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"stop_", "color_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GradientPoint> parser = PARSER;
                    if (parser == null) {
                        synchronized (GradientPoint.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public static final class Point extends GeneratedMessageLite<Point, Point.PointBuilder> implements MessageLiteOrBuilder {
        private static final Point DEFAULT_INSTANCE;
        private static volatile Parser<Point> PARSER = null;
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        private long x_;
        private long y_;

        static {
            Point point = new Point();
            DEFAULT_INSTANCE = point;
            GeneratedMessageLite.registerDefaultInstance(Point.class, point);
        }

        private Point() {
        }

        public static Point defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public long getX() {
            return this.x_;
        }

        public long getY() {
            return this.y_;
        }

        public static final class PointBuilder extends GeneratedMessageLite.Builder<Point, PointBuilder> implements MessageLiteOrBuilder {
            private PointBuilder() {
                super(Point.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Point();
                case NEW_BUILDER:
                    return new PointBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"x_", "y_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Point> parser = PARSER;
                    if (parser == null) {
                        synchronized (Point.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public static final class Image extends GeneratedMessageLite<Image, Image.ImageBuilder> implements MessageLiteOrBuilder {
        public static final int ASPECTRATIO_FIELD_NUMBER = 2;
        private static final Image DEFAULT_INSTANCE;
        public static final int IMAGEURL_FIELD_NUMBER = 1;
        private static volatile Parser<Image> PARSER = null;
        private double aspectRatio_;
        private String imageUrl_ = "";

        static {
            Image image = new Image();
            DEFAULT_INSTANCE = image;
            GeneratedMessageLite.registerDefaultInstance(Image.class, image);
        }

        private Image() {
        }

        public static Image defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public String getImageUrl() {
            return this.imageUrl_;
        }

        public double getAspectRatio() {
            return this.aspectRatio_;
        }

        public static final class ImageBuilder extends GeneratedMessageLite.Builder<Image, ImageBuilder> implements MessageLiteOrBuilder {
            private ImageBuilder() {
                super(Image.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Image();
                case NEW_BUILDER:
                    return new ImageBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"imageUrl_", "aspectRatio_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0000", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Image> parser = PARSER;
                    if (parser == null) {
                        synchronized (Image.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public static final class Merchants extends GeneratedMessageLite<Merchants, Merchants.MerchantsBuilder> implements MessageLiteOrBuilder {
        private static final Merchants DEFAULT_INSTANCE;
        public static final int MERCHANTIMAGELINKS_FIELD_NUMBER = 2;
        public static final int MERCHANTNAME_FIELD_NUMBER = 1;
        public static final int OVERMERCHANTCOUNT_FIELD_NUMBER = 3;
        private static volatile Parser<Merchants> PARSER = null;
        private int bitField0_;
        private Internal.ProtobufList<String> merchantImageLinks_ = emptyProtobufList();
        private AnalyticsConstants merchantName_;
        private AnalyticsConstants overMerchantCount_;

        static {
            Merchants merchants = new Merchants();
            DEFAULT_INSTANCE = merchants;
            GeneratedMessageLite.registerDefaultInstance(Merchants.class, merchants);
        }

        private Merchants() {
        }

        public static Merchants defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public boolean hasMerchantName() {
            return this.merchantName_ != null;
        }

        public AnalyticsConstants getMerchantName() {
            AnalyticsConstants analyticsConstants = this.merchantName_;
            return analyticsConstants == null ? AnalyticsConstants.defaultInstance() : analyticsConstants;
        }

        public List<String> getMerchantImageLinksList() {
            return this.merchantImageLinks_;
        }

        public AnalyticsConstants getOverMerchantCount() {
            AnalyticsConstants analyticsConstants = this.overMerchantCount_;
            return analyticsConstants == null ? AnalyticsConstants.defaultInstance() : analyticsConstants;
        }

        public static final class MerchantsBuilder extends GeneratedMessageLite.Builder<Merchants, MerchantsBuilder> implements MessageLiteOrBuilder {
            private MerchantsBuilder() {
                super(Merchants.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Merchants();
                case NEW_BUILDER:
                    return new MerchantsBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "merchantName_", "merchantImageLinks_", "overMerchantCount_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u021a\u0003\u1009\u0000", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Merchants> parser = PARSER;
                    if (parser == null) {
                        synchronized (Merchants.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public static final class TextBlock extends GeneratedMessageLite<TextBlock, TextBlock.TextBlockBuilder> implements MessageLiteOrBuilder {
        private static final TextBlock DEFAULT_INSTANCE;
        public static final int ISCENTERED_FIELD_NUMBER = 2;
        private static volatile Parser<TextBlock> PARSER = null;
        public static final int TEXT_FIELD_NUMBER = 1;
        private boolean isCentered_;
        private AnalyticsConstants text_;

        static {
            TextBlock textBlock = new TextBlock();
            DEFAULT_INSTANCE = textBlock;
            GeneratedMessageLite.registerDefaultInstance(TextBlock.class, textBlock);
        }

        private TextBlock() {
        }

        public static TextBlock defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public AnalyticsConstants getText() {
            AnalyticsConstants analyticsConstants = this.text_;
            return analyticsConstants == null ? AnalyticsConstants.defaultInstance() : analyticsConstants;
        }

        public boolean isCentered() {
            return this.isCentered_;
        }

        public static final class TextBlockBuilder extends GeneratedMessageLite.Builder<TextBlock, TextBlockBuilder> implements MessageLiteOrBuilder {
            private TextBlockBuilder() {
                super(TextBlock.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TextBlock();
                case NEW_BUILDER:
                    return new TextBlockBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"text_", "isCentered_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0007", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<TextBlock> parser = PARSER;
                    if (parser == null) {
                        synchronized (TextBlock.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public static final class DateRange extends GeneratedMessageLite<DateRange, DateRange.DateRangeBuilder> implements MessageLiteOrBuilder {
        private static final DateRange DEFAULT_INSTANCE;
        public static final int ENDDATE_FIELD_NUMBER = 2;
        private static volatile Parser<DateRange> PARSER = null;
        public static final int STARTDATE_FIELD_NUMBER = 1;
        private long endDate_;
        private long startDate_;

        static {
            DateRange dateRange = new DateRange();
            DEFAULT_INSTANCE = dateRange;
            GeneratedMessageLite.registerDefaultInstance(DateRange.class, dateRange);
        }

        private DateRange() {
        }

        public static DateRange defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public long getStartDate() {
            return this.startDate_;
        }

        public long getEndDate() {
            return this.endDate_;
        }

        public static final class DateRangeBuilder extends GeneratedMessageLite.Builder<DateRange, DateRangeBuilder> implements MessageLiteOrBuilder {
            private DateRangeBuilder() {
                super(DateRange.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DateRange();
                case NEW_BUILDER:
                    return new DateRangeBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"startDate_", "endDate_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<DateRange> parser = PARSER;
                    if (parser == null) {
                        synchronized (DateRange.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public static final class InfoBlock extends GeneratedMessageLite<InfoBlock, InfoBlock.InfoBlockBuilder> implements MessageLiteOrBuilder {
        private static final InfoBlock DEFAULT_INSTANCE;
        public static final int INFOBACKGROUNDCOLOR_FIELD_NUMBER = 2;
        public static final int INFOICONCOLOR_FIELD_NUMBER = 3;
        public static final int INFO_FIELD_NUMBER = 1;
        private static volatile Parser<InfoBlock> PARSER;
        private AnalyticsConstants info_;
        private String infoBackgroundColor_ = "";
        private String infoIconColor_ = "";

        static {
            InfoBlock infoBlock = new InfoBlock();
            DEFAULT_INSTANCE = infoBlock;
            GeneratedMessageLite.registerDefaultInstance(InfoBlock.class, infoBlock);
        }

        private InfoBlock() {
        }

        public static InfoBlock defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public AnalyticsConstants getInfo() {
            AnalyticsConstants analyticsConstants = this.info_;
            return analyticsConstants == null ? AnalyticsConstants.defaultInstance() : analyticsConstants;
        }

        public String getInfoBackgroundColor() {
            return this.infoBackgroundColor_;
        }

        public String getInfoIconColor() {
            return this.infoIconColor_;
        }

        public static final class InfoBlockBuilder extends GeneratedMessageLite.Builder<InfoBlock, InfoBlockBuilder> implements MessageLiteOrBuilder {
            private InfoBlockBuilder() {
                super(InfoBlock.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InfoBlock();
                case NEW_BUILDER:
                    return new InfoBlockBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"info_", "infoBackgroundColor_", "infoIconColor_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<InfoBlock> parser = PARSER;
                    if (parser == null) {
                        synchronized (InfoBlock.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public static final class PromoCode extends GeneratedMessageLite<PromoCode, PromoCode.PromoCodeBuilder> implements MessageLiteOrBuilder {
        public static final int BORDERCOLOR_FIELD_NUMBER = 4;
        private static final PromoCode DEFAULT_INSTANCE;
        public static final int ICONCOLOR_FIELD_NUMBER = 3;
        private static volatile Parser<PromoCode> PARSER = null;
        public static final int TEXTCOLOR_FIELD_NUMBER = 2;
        public static final int TEXT_FIELD_NUMBER = 1;
        public static final int VALIDAFTERSHOWNSEC_FIELD_NUMBER = 5;
        private int bitField0_;
        private long validAfterShownSec_;
        private String text_ = "";
        private String textColor_ = "";
        private String iconColor_ = "";
        private String borderColor_ = "";

        static {
            PromoCode promoCode = new PromoCode();
            DEFAULT_INSTANCE = promoCode;
            GeneratedMessageLite.registerDefaultInstance(PromoCode.class, promoCode);
        }

        private PromoCode() {
        }

        public static PromoCode defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class PromoCodeBuilder extends GeneratedMessageLite.Builder<PromoCode, PromoCodeBuilder> implements MessageLiteOrBuilder {
            private PromoCodeBuilder() {
                super(PromoCode.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PromoCode();
                case NEW_BUILDER:
                    return new PromoCodeBuilder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "text_", "textColor_", "iconColor_", "borderColor_", "validAfterShownSec_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u1002\u0000", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PromoCode> parser = PARSER;
                    if (parser == null) {
                        synchronized (PromoCode.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public boolean hasText() {
            return !this.text_.isEmpty();
        }

        public String getText() {
            return this.text_;
        }

        public String getTextColor() {
            return this.textColor_;
        }

        public String getIconColor() {
            return this.iconColor_;
        }

        public String getBorderColor() {
            return this.borderColor_;
        }

        public long getValidAfterShownSec() {
            return this.validAfterShownSec_;
        }
    }
}
