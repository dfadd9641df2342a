package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoLimitCaps extends GeneratedMessageLite<
    ProtoLimitCaps, ProtoLimitCaps.AnnouncementThrottleBuilder> implements MessageLiteOrBuilder {
  private ProtoLimitCaps() {
  }
  public static final int USERVIEWPERDAY_FIELD_NUMBER = 1;
  private long userViewPerDay_;
  public long getUserViewPerDay() {
    return userViewPerDay_;
  }
  private void setUserViewPerDay(long value) {
    
    userViewPerDay_ = value;
  }

  public static final int USERVIEWPERSESSION_FIELD_NUMBER = 2;
  private long userViewPerSession_;
  public long getUserViewPerSession() {
    return userViewPerSession_;
  }
  private void setUserViewPerSession(long value) {
    
    userViewPerSession_ = value;
  }

  public static final int DELAYAFTERPREVIOUSANNOUNCEMENTSEC_FIELD_NUMBER = 3;
  private long delayAfterPreviousAnnouncementSec_;
  public long getDelayAfterPreviousAnnouncementSec() {
    return delayAfterPreviousAnnouncementSec_;
  }
  private void setDelayAfterPreviousAnnouncementSec(long value) {
    
    delayAfterPreviousAnnouncementSec_ = value;
  }

  public static AnnouncementThrottleBuilder newBuilder() {
    return (AnnouncementThrottleBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public  static final class AnnouncementThrottleBuilder extends
      GeneratedMessageLite.Builder<
        ProtoLimitCaps, AnnouncementThrottleBuilder> implements
      MessageLiteOrBuilder {
    private AnnouncementThrottleBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public AnnouncementThrottleBuilder setUserViewPerDay(long value) {
      copyOnWrite();
      instance.setUserViewPerDay(value);
      return this;
    }

    public AnnouncementThrottleBuilder setUserViewPerSession(long value) {
      copyOnWrite();
      instance.setUserViewPerSession(value);
      return this;
    }

    public AnnouncementThrottleBuilder setDelayAfterPreviousAnnouncementSec(long value) {
      copyOnWrite();
      instance.setDelayAfterPreviousAnnouncementSec(value);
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
        return new ProtoLimitCaps();
      }
      case NEW_BUILDER: {
        return new AnnouncementThrottleBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "userViewPerDay_",
            "userViewPerSession_",
            "delayAfterPreviousAnnouncementSec_",
          };
          // Field layout descriptor read by the protobuf runtime
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002" +
              "\u0003\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ProtoLimitCaps> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoLimitCaps.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProtoLimitCaps>(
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


  private static final ProtoLimitCaps DEFAULT_INSTANCE;
  static {
    ProtoLimitCaps defaultInstance = new ProtoLimitCaps();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ProtoLimitCaps.class, defaultInstance);
  }

  public static ProtoLimitCaps getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ProtoLimitCaps> PARSER;
}
