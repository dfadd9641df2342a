/*
 * Dagger factory for a MessageContentMapper. Its get resolves a ContentResolver and a Moshi
 * instance from two providers on every call and passes them, with the LocalDataSourceFactory, to
 * createDataSource. The static provide does the same work for callers that already hold all three
 * values.
 */
package app.conversation.injection;

import android.content.ContentResolver;

import answer.MessageContentMapper;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentResolverProvider implements dagger.internal.Factory  {
    private final LocalDataSourceFactory factory;

    // Raw provider whose value get casts to ContentResolver, so a provider yielding another type
    // fails with ClassCastException when get runs.
    private final dagger.internal.Provider resolver;

    // Raw provider read as a Moshi instance, with the same cast at get time.
    private final dagger.internal.Provider reader;

    public ContentResolverProvider(LocalDataSourceFactory factory, dagger.internal.Provider resolver, dagger.internal.Provider reader) {
        this.factory = factory;
        this.resolver = resolver;
        this.reader = reader;
    }

    public static ContentResolverProvider create(LocalDataSourceFactory factory, dagger.internal.Provider resolver,
                                                 dagger.internal.Provider reader) {
        return new ContentResolverProvider(factory, resolver, reader);
    }

    // Throws NullPointerException from checkNotNullFromProvides when createDataSource returns
    // null.
    public static MessageContentMapper provide(LocalDataSourceFactory $this$provide,
                                               ContentResolver resolver, com.squareup.moshi.Moshi reader) {
        // Builds a mapper from the resolver and the reader, then passes it through dagger.internal.Preconditions.e.
        return (MessageContentMapper)dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.createDataSource(resolver, reader));
    }

    @Override
    public MessageContentMapper get() {
        return provide(factory, (ContentResolver) resolver.get(), (com.squareup.moshi.Moshi) reader.get());
    }
}
