package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.StringValue;

import java.util.List;

public final class CartItemProto extends GeneratedMessageLite<CartItemProto, CartItemProto.CartItemBuilder> implements MessageLiteOrBuilder {
    public static final int COUNT_FIELD_NUMBER = 3;
    public static final int DATE_FIELD_NUMBER = 6;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IS_RECOMMENDED_FIELD_NUMBER = 7;
    public static final int MERCHANTID_FIELD_NUMBER = 8;
    public static final int NOTE_FIELD_NUMBER = 4;
    public static final int OPTION_VALUES_FIELD_NUMBER = 5;
    private static volatile Parser<CartItemProto> PARSER = null;
    public static final int PRODUCT_ID_FIELD_NUMBER = 2;
    private static final CartItemProto DEFAULT_INSTANCE = new CartItemProto();
    private int count_;
    private long date_;
    private boolean isRecommended_;
    private StringValue merchantId_;
    private StringValue note_;
    private String id_ = "";
    private String productId_ = "";
    private Internal.ProtobufList<CartItemOptionValueProto> optionValues_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(CartItemProto.class, DEFAULT_INSTANCE);
    }

    private CartItemProto() {}

    public static CartItemBuilder newBuilder() {
        return (CartItemBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class CartItemBuilder extends GeneratedMessageLite.Builder<CartItemProto, CartItemBuilder> implements MessageLiteOrBuilder {
        private CartItemBuilder() {
            super(CartItemProto.DEFAULT_INSTANCE);
        }

        public CartItemBuilder addAllOptionValues(Iterable values) {
            copyOnWrite();
            instance.addAllOptionValues(values);
            return this;
        }

        public CartItemBuilder setCount(int value) {
            copyOnWrite();
            instance.setCount(value);
            return this;
        }

        public CartItemBuilder setDate(long value) {
            copyOnWrite();
            instance.setDate(value);
            return this;
        }

        public CartItemBuilder setId(String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public CartItemBuilder setRecommended(boolean value) {
            copyOnWrite();
            instance.setRecommended(value);
            return this;
        }

        public CartItemBuilder setMerchantId(StringValue value) {
            copyOnWrite();
            instance.setMerchantId(value);
            return this;
        }

        public CartItemBuilder setNote(StringValue value) {
            copyOnWrite();
            instance.setNote(value);
            return this;
        }

        public CartItemBuilder setProductId(String value) {
            copyOnWrite();
            instance.setProductId(value);
            return this;
        }
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setCount(int value) {
        this.count_ = value;
    }

    private void setDate(long value) {
        this.date_ = value;
    }

    private void setRecommended(boolean value) {
        this.isRecommended_ = value;
    }

    private void setMerchantId(StringValue value) {
        value.getClass();
        this.merchantId_ = value;
    }

    private void setNote(StringValue value) {
        value.getClass();
        this.note_ = value;
    }

    private void setProductId(String value) {
        value.getClass();
        this.productId_ = value;
    }

    private void addAllOptionValues(Iterable values) {
        ensureOptionValuesIsMutable();
        AbstractMessageLite.addAll(values, optionValues_);
    }

    private void ensureOptionValuesIsMutable() {
        Internal.ProtobufList<CartItemOptionValueProto> tmp = this.optionValues_;
        if (!tmp.isModifiable()) {
            this.optionValues_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CartItemProto();
            case NEW_BUILDER:
                return new CartItemBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"id_", "productId_", "count_", "note_", "optionValues_", CartItemOptionValueProto.class, "date_", "isRecommended_", "merchantId_"};
                String info = "\0\b\0\0\u0001\b\b\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\t\u0005\u001b\u0006\u0002\u0007\u0007\b\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CartItemProto> tmp = PARSER;
                if (tmp == null) {
                    synchronized (CartItemProto.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            Parser<CartItemProto> parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public int getCount() {
        return this.count_;
    }

    public long getDate() {
        return this.date_;
    }

    public boolean getIsRecommended() {
        return this.isRecommended_;
    }

    public StringValue getMerchantId() {
        StringValue tmp = this.merchantId_;
        return tmp == null ? StringValue.getDefaultInstance() : tmp;
    }

    public StringValue getNote() {
        StringValue tmp = this.note_;
        return tmp == null ? StringValue.getDefaultInstance() : tmp;
    }

    public List<CartItemOptionValueProto> getOptionValuesList() {
        return this.optionValues_;
    }

    public String getProductId() {
        return this.productId_;
    }

    public boolean hasMerchantId() {
        return this.merchantId_ != null;
    }

    public boolean hasNote() {
        return this.note_ != null;
    }
}
