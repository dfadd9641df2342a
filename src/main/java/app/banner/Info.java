package app.banner;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code Info}
 */
public final  class Info extends
        GeneratedMessageLite<
                Info, Info.Builder> implements
                MessageLiteOrBuilder {
    private Info() {
        id_ = "";
        appLanguage_ = "";
        creationDate_ = "";
        email_ = "";
    }
    /**
     * <code>string id = 1;</code>
     */
    public static final int ID_FIELD_NUMBER = 1;
    private String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    /**
     * <code>string appLanguage = 2;</code>
     */
    public static final int APP_LANGUAGE_FIELD_NUMBER = 2;
    private String appLanguage_;
    /**
     * <code>string appLanguage = 2;</code>
     * @return The appLanguage.
     */
    public String getAppLanguage() {
        return appLanguage_;
    }
    /**
     * <code>string appLanguage = 2;</code>
     * @param value The appLanguage to set.
     */
    private void setAppLanguage(
            String value) {
        value.getClass();

        appLanguage_ = value;
    }

    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     */
    public static final int AVATAR_FIELD_NUMBER = 3;
    private com.google.protobuf.StringValue avatar_;
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     */
    public boolean hasAvatar() {
        return avatar_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     * @return The avatar.
     */
    public com.google.protobuf.StringValue getAvatar() {
        return avatar_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : avatar_;
    }
    /**
     * <code>.google.protobuf.StringValue avatar = 3;</code>
     */
    private void setAvatar(com.google.protobuf.StringValue value) {
        value.getClass();
        avatar_ = value;
    }

    /**
     * <code>string creationDate = 4;</code>
     */
    public static final int CREATION_DATE_FIELD_NUMBER = 4;
    private String creationDate_;
    /**
     * <code>string creationDate = 4;</code>
     * @return The creationDate.
     */
    public String getCreationDate() {
        return creationDate_;
    }
    /**
     * <code>string creationDate = 4;</code>
     * @param value The creationDate to set.
     */
    private void setCreationDate(
            String value) {
        value.getClass();

        creationDate_ = value;
    }

    /**
     * <code>string email = 5;</code>
     */
    public static final int EMAIL_FIELD_NUMBER = 5;
    private String email_;
    /**
     * <code>string email = 5;</code>
     * @return The email.
     */
    public String getEmail() {
        return email_;
    }
    /**
     * <code>string email = 5;</code>
     * @param value The email to set.
     */
    private void setEmail(
            String value) {
        value.getClass();

        email_ = value;
    }

    /**
     * <code>.google.protobuf.BoolValue isEmailVerified = 6;</code>
     */
    public static final int IS_EMAIL_VERIFIED_FIELD_NUMBER = 6;
    private com.google.protobuf.BoolValue isEmailVerified_;
    /**
     * <code>.google.protobuf.BoolValue isEmailVerified = 6;</code>
     */
    public boolean hasIsEmailVerified() {
        return isEmailVerified_ != null;
    }
    /**
     * <code>.google.protobuf.BoolValue isEmailVerified = 6;</code>
     * @return The isEmailVerified.
     */
    public com.google.protobuf.BoolValue getIsEmailVerified() {
        return isEmailVerified_ == null ? com.google.protobuf.BoolValue.getDefaultInstance() : isEmailVerified_;
    }
    /**
     * <code>.google.protobuf.BoolValue isEmailVerified = 6;</code>
     */
    private void setIsEmailVerified(com.google.protobuf.BoolValue value) {
        value.getClass();
        isEmailVerified_ = value;
    }

    /**
     * <code>.google.protobuf.StringValue firstName = 7;</code>
     */
    public static final int FIRST_NAME_FIELD_NUMBER = 7;
    private com.google.protobuf.StringValue firstName_;
    /**
     * <code>.google.protobuf.StringValue firstName = 7;</code>
     */
    public boolean hasFirstName() {
        return firstName_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue firstName = 7;</code>
     * @return The firstName.
     */
    public com.google.protobuf.StringValue getFirstName() {
        return firstName_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : firstName_;
    }
    /**
     * <code>.google.protobuf.StringValue firstName = 7;</code>
     */
    private void setFirstName(com.google.protobuf.StringValue value) {
        value.getClass();
        firstName_ = value;
    }

    /**
     * <code>.Sex gender = 8;</code>
     */
    public static final int GENDER_FIELD_NUMBER = 8;
    private Sex gender_;
    /**
     * <code>.Sex gender = 8;</code>
     * @return The gender.
     */
    public Sex getGender() {
        return gender_ == null ? Sex.getDefaultInstance() : gender_;
    }
    /**
     * <code>.Sex gender = 8;</code>
     */
    private void setGender(Sex value) {
        value.getClass();
        gender_ = value;
    }

    /**
     * <code>.google.protobuf.StringValue lastName = 9;</code>
     */
    public static final int LAST_NAME_FIELD_NUMBER = 9;
    private com.google.protobuf.StringValue lastName_;
    /**
     * <code>.google.protobuf.StringValue lastName = 9;</code>
     */
    public boolean hasLastName() {
        return lastName_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue lastName = 9;</code>
     * @return The lastName.
     */
    public com.google.protobuf.StringValue getLastName() {
        return lastName_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : lastName_;
    }
    /**
     * <code>.google.protobuf.StringValue lastName = 9;</code>
     */
    private void setLastName(com.google.protobuf.StringValue value) {
        value.getClass();
        lastName_ = value;
    }

    /**
     * <code>.google.protobuf.StringValue phoneNumber = 10;</code>
     */
    public static final int PHONE_NUMBER_FIELD_NUMBER = 10;
    private com.google.protobuf.StringValue phoneNumber_;
    /**
     * <code>.google.protobuf.StringValue phoneNumber = 10;</code>
     */
    public boolean hasPhoneNumber() {
        return phoneNumber_ != null;
    }
    /**
     * <code>.google.protobuf.StringValue phoneNumber = 10;</code>
     * @return The phoneNumber.
     */
    public com.google.protobuf.StringValue getPhoneNumber() {
        return phoneNumber_ == null ? com.google.protobuf.StringValue.getDefaultInstance() : phoneNumber_;
    }
    /**
     * <code>.google.protobuf.StringValue phoneNumber = 10;</code>
     */
    private void setPhoneNumber(com.google.protobuf.StringValue value) {
        value.getClass();
        phoneNumber_ = value;
    }

    public static Info getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Info();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "id_",
                        "appLanguage_",
                        "avatar_",
                        "creationDate_",
                        "email_",
                        "isEmailVerified_",
                        "firstName_",
                        "gender_",
                        "lastName_",
                        "phoneNumber_",
                };
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t" +
                                "\u0004\u0208\u0005\u0208\u0006\t\u0007\t\b\t\t\t\n\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Info> parser = PARSER;
                if (parser == null) {
                    synchronized (Info.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Info>(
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


    private static final Info DEFAULT_INSTANCE;
    static {
        Info defaultInstance = new Info();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Info.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<Info> PARSER;

    /**
     * Protobuf type {@code Info}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Info, Builder> implements
                    MessageLiteOrBuilder {
        // Construct using app.banner.Info.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        /**
         * <code>string appLanguage = 2;</code>
         * @param value The appLanguage to set.
         * @return This builder for chaining.
         */
        public Builder setAppLanguage(
                String value) {
            copyOnWrite();
            instance.setAppLanguage(value);
            return this;
        }

        /**
         * <code>.google.protobuf.StringValue avatar = 3;</code>
         */
        public Builder setAvatar(
                com.google.protobuf.StringValue value) {
            copyOnWrite();
            instance.setAvatar(value);
            return this;
        }


        /**
         * <code>string creationDate = 4;</code>
         * @param value The creationDate to set.
         * @return This builder for chaining.
         */
        public Builder setCreationDate(
                String value) {
            copyOnWrite();
            instance.setCreationDate(value);
            return this;
        }

        /**
         * <code>string email = 5;</code>
         * @param value The email to set.
         * @return This builder for chaining.
         */
        public Builder setEmail(
                String value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        /**
         * <code>.google.protobuf.BoolValue isEmailVerified = 6;</code>
         */
        public Builder setIsEmailVerified(
                com.google.protobuf.BoolValue value) {
            copyOnWrite();
            instance.setIsEmailVerified(value);
            return this;
        }


        /**
         * <code>.google.protobuf.StringValue firstName = 7;</code>
         */
        public Builder setFirstName(
                com.google.protobuf.StringValue value) {
            copyOnWrite();
            instance.setFirstName(value);
            return this;
        }


        /**
         * <code>.Sex gender = 8;</code>
         */
        public Builder setGender(Sex value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }


        /**
         * <code>.google.protobuf.StringValue lastName = 9;</code>
         */
        public Builder setLastName(
                com.google.protobuf.StringValue value) {
            copyOnWrite();
            instance.setLastName(value);
            return this;
        }


        /**
         * <code>.google.protobuf.StringValue phoneNumber = 10;</code>
         */
        public Builder setPhoneNumber(
                com.google.protobuf.StringValue value) {
            copyOnWrite();
            instance.setPhoneNumber(value);
            return this;
        }
    }

}
