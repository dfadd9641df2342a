package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CartItemOptionValueProto extends GeneratedMessageLite<
    CartItemOptionValueProto, CartItemOptionValueProto.CartItemBuilder> implements MessageLiteOrBuilder {
  private CartItemOptionValueProto() {
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_ = "";
  public String getId() {
    return id_;
  }
  private void setId(
      String value) {
    value.getClass();
  
    id_ = value;
  }

  public static final int QUANTITY_FIELD_NUMBER = 2;
  private int quantity_;
  public int getQuantity() {
    return quantity_;
  }
  private void setQuantity(int value) {
    
    quantity_ = value;
  }

  public static CartItemBuilder newBuilder() {
    return (CartItemBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public  static final class CartItemBuilder extends
      GeneratedMessageLite.Builder<
        CartItemOptionValueProto, CartItemBuilder> implements
      MessageLiteOrBuilder {
    private CartItemBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public CartItemBuilder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    public CartItemBuilder setQuantity(int value) {
      copyOnWrite();
      instance.setQuantity(value);
      return this;
    }
  }
  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CartItemOptionValueProto();
      }
      case NEW_BUILDER: {
        return new CartItemBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "quantity_",
          };
          // Field layout descriptor read by the protobuf runtime
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CartItemOptionValueProto> parser = PARSER;
        if (parser == null) {
          synchronized (CartItemOptionValueProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CartItemOptionValueProto>(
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


  private static final CartItemOptionValueProto DEFAULT_INSTANCE;
  static {
    CartItemOptionValueProto defaultInstance = new CartItemOptionValueProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      CartItemOptionValueProto.class, defaultInstance);
  }

  private static volatile Parser<CartItemOptionValueProto> PARSER;
}
