/*
 * Holds two repeated lists of FilterRule messages, one of included rules and one of excluded
 * rules. Each private addAll step first swaps in a modifiable copy when the current list is
 * read-only, and then appends. FilterListBuilder copies its instance on write before calling those
 * steps, so the shared default instance is not altered. The getters hand back the stored list
 * itself.
 */
package app.banner;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class FilterList  extends GeneratedMessageLite < FilterList, FilterList.FilterListBuilder> implements MessageLiteOrBuilder {
    private FilterList() {}

    public static final int INCLUDED_FIELD_NUMBER = 1;

    /**
     * Starts from emptyProtobufList(), which ensureIncludedIsMutable replaces before the first
     * append if that list is not modifiable.
     */
    private Internal.ProtobufList<FilterRule> included_ = emptyProtobufList();

    public List <FilterRule> getIncludedList() {
        return this.included_;
    }

    public static final int EXCLUDED_FIELD_NUMBER = 2;

    private Internal.ProtobufList<FilterRule> excluded_ = emptyProtobufList();

    public List <FilterRule> getExcludedList() {
        return this.excluded_;
    }

    private void ensureIncludedIsMutable() {
        Internal.ProtobufList<FilterRule> tmp = this.included_;
        // A copy is made only when the list is not modifiable, so the first append pays for it and
        // later appends on the same instance reuse the copy.
        if (!tmp.isModifiable())
            this.included_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void addAllIncluded(Iterable values) {
        ensureIncludedIsMutable();
        // Items go after any already present, so two calls with 2 and then 3 rules leave 5.
        AbstractMessageLite.addAll(values, this.included_);
    }

    private void ensureExcludedIsMutable() {
        Internal.ProtobufList<FilterRule> tmp = this.excluded_;
        if (!tmp.isModifiable())
            this.excluded_ = GeneratedMessageLite.mutableCopy(tmp);
    }

    private void addAllExcluded(Iterable values) {
        ensureExcludedIsMutable();
        // Runs the same copy-then-append steps on excluded_ alone, leaving included_ as it was.
        AbstractMessageLite.addAll(values, this.excluded_);
    }

    public static FilterList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
 
    public static FilterListBuilder newBuilder() {
        return (FilterListBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static final class FilterListBuilder extends GeneratedMessageLite.Builder <FilterList, FilterListBuilder> implements MessageLiteOrBuilder {
        private FilterListBuilder() {
            super(FilterList.DEFAULT_INSTANCE);
        }

        public FilterListBuilder addAllIncluded(Iterable values) {
            // copyOnWrite gives the builder its own instance before the change, so messages
            // already built from it keep their lists.
            copyOnWrite();
            ((FilterList)this.instance).addAllIncluded(values);
            return this;
        }

        public FilterListBuilder addAllExcluded(Iterable values) {
            copyOnWrite();
            ((FilterList)this.instance).addAllExcluded(values);
            return this;
        }

    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {

        case NEW_MUTABLE_INSTANCE:
            return new FilterList();

        case NEW_BUILDER:
            return new FilterListBuilder();

        case BUILD_MESSAGE_INFO:
            // Each list name is paired with the FilterRule class so the runtime knows which
            // message type each element parses as.
            Object[] objects = {

                    "included_",
                    FilterRule.class,
                    "excluded_",
                    FilterRule.class
            };
            return newMessageInfo(DEFAULT_INSTANCE,
                    "\000\002\000\000\001\002\002\000\002\000\001\033\002\033",
                    objects);

        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;

        case GET_PARSER:
            // Lazily creates one parser; the recheck inside the lock keeps a racing thread from
            // installing a second one.
            Parser parser = PARSER;
            if (parser == null)
                synchronized ( (FilterList.class)) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            return parser;

        case GET_MEMOIZED_IS_INITIALIZED:
            return Byte.valueOf((byte)1);

        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Must come before the static block, since static initializers run in textual order and
     * registration needs this instance.
     */
    private static final FilterList DEFAULT_INSTANCE = new FilterList();

    private static volatile Parser<FilterList> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(FilterList.class, DEFAULT_INSTANCE);
    }

}
