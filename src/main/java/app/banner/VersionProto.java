package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class VersionProto extends GeneratedMessageLite<
    VersionProto, VersionProto.VersionProtoBuilder> implements MessageLiteOrBuilder {
  private VersionProto() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private String version_ = "";
  public String getVersion() {
    return version_;
  }
  private void setVersion(
      String value) {
    value.getClass();
  
    version_ = value;
  }

  public static final int UPDATE_URL_FIELD_NUMBER = 2;
  private LocalizedTextProto updateUrl_;
  public LocalizedTextProto getUpdateUrl() {
    return updateUrl_ == null ? LocalizedTextProto.getDefaultInstance() : updateUrl_;
  }
  private void setUpdateUrl(LocalizedTextProto value) {
    value.getClass();
  updateUrl_ = value;
    
    }

  public static final int TITLE_FIELD_NUMBER = 3;
  private LocalizedTextProto title_;
  public LocalizedTextProto getTitle() {
    return title_ == null ? LocalizedTextProto.getDefaultInstance() : title_;
  }
  private void setTitle(LocalizedTextProto value) {
    value.getClass();
  title_ = value;
    
    }

  public static final int DESCRIPTION_FIELD_NUMBER = 4;
  private LocalizedTextProto description_;
  public LocalizedTextProto getDescription() {
    return description_ == null ? LocalizedTextProto.getDefaultInstance() : description_;
  }
  private void setDescription(LocalizedTextProto value) {
    value.getClass();
  description_ = value;
    
    }

  public static final int ACTION_TITLE_FIELD_NUMBER = 5;
  private LocalizedTextProto actionTitle_;
  public LocalizedTextProto getActionTitle() {
    return actionTitle_ == null ? LocalizedTextProto.getDefaultInstance() : actionTitle_;
  }
  private void setActionTitle(LocalizedTextProto value) {
    value.getClass();
  actionTitle_ = value;
    
    }

  public static final int CONDITIONS_FIELD_NUMBER = 6;
  private ConditionsProto conditions_;
  public ConditionsProto getConditions() {
    return conditions_ == null ? ConditionsProto.getDefaultInstance() : conditions_;
  }
  public boolean hasConditions() {
    return conditions_ != null;
  }
  private void setConditions(ConditionsProto value) {
    value.getClass();
  conditions_ = value;
    
    }

  public static VersionProtoBuilder newBuilder() {
    return (VersionProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public  static final class VersionProtoBuilder extends
      GeneratedMessageLite.Builder<
        VersionProto, VersionProtoBuilder> implements
      MessageLiteOrBuilder {
    private VersionProtoBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public VersionProtoBuilder setVersion(
        String value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }

    public VersionProtoBuilder setUpdateUrl(LocalizedTextProto value) {
      copyOnWrite();
      instance.setUpdateUrl(value);
      return this;
      }

    public VersionProtoBuilder setTitle(LocalizedTextProto value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
      }

    public VersionProtoBuilder setDescription(LocalizedTextProto value) {
      copyOnWrite();
      instance.setDescription(value);
      return this;
      }

    public VersionProtoBuilder setActionTitle(LocalizedTextProto value) {
      copyOnWrite();
      instance.setActionTitle(value);
      return this;
      }

    public VersionProtoBuilder setConditions(ConditionsProto value) {
      copyOnWrite();
      instance.setConditions(value);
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
        return new VersionProto();
      }
      case NEW_BUILDER: {
        return new VersionProtoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "version_",
            "updateUrl_",
            "title_",
            "description_",
            "actionTitle_",
            "conditions_",
          };
          // Field layout descriptor read by the protobuf runtime
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\t" +
              "\u0003\t\u0004\t\u0005\t\u0006\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<VersionProto> parser = PARSER;
        if (parser == null) {
          synchronized (VersionProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<VersionProto>(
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


  private static final VersionProto DEFAULT_INSTANCE;
  static {
    VersionProto defaultInstance = new VersionProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      VersionProto.class, defaultInstance);
  }

  public static VersionProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VersionProto> PARSER;
}
