package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

public final class CartProto extends GeneratedMessageLite<CartProto, CartProto.CartItemListBuilder> implements MessageLiteOrBuilder {
    public static final int CART_ITEM_FIELD_NUMBER = 1;
    private static volatile Parser<CartProto> PARSER = null;
    private static final CartProto DEFAULT_INSTANCE = new CartProto();
    private Internal.ProtobufList<CartItemProto> cartItem_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(CartProto.class, DEFAULT_INSTANCE);
    }

    private CartProto() {}

    public static CartProto parseFromStream(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CartItemListBuilder newBuilder() {
        return (CartItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class CartItemListBuilder extends GeneratedMessageLite.Builder<CartProto, CartItemListBuilder> implements MessageLiteOrBuilder {
        private CartItemListBuilder() {
            super(CartProto.DEFAULT_INSTANCE);
        }

        public CartItemListBuilder addAllCartItem(Iterable values) {
            copyOnWrite();
            instance.addAllCartItem(values);
            return this;
        }
    }

    private void addAllCartItem(Iterable values) {
        ensureCartItemIsMutable();
        AbstractMessageLite.addAll(values, cartItem_);
    }

    private void ensureCartItemIsMutable() {
        Internal.ProtobufList<CartItemProto> tmp = this.cartItem_;
        if (!tmp.isModifiable()) {
            this.cartItem_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CartProto();
            case NEW_BUILDER:
                return new CartItemListBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"cartItem_", CartItemProto.class};
                String info = "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CartProto> tmp = PARSER;
                if (tmp == null) {
                    synchronized (CartProto.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            Parser<CartProto> parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public List<CartItemProto> getCartItemList() {
        return this.cartItem_;
    }
}
