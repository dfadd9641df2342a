/*
 * Provider that turns a ValueStream into an RxJava Observable through the given
 * AddressObservableMapper.
 */
package addresspicker;

import app.chat.state.ValueStream;
import dagger.internal.Preconditions;
import app.provide.Provider;
import io.reactivex.Observable;

public abstract class RepositoryProvider implements Provider {
    public static Observable provideAddressRepository(AddressFragments.AddressObservableMapper mapper, ValueStream stream) {
        // If the mapper returns null, Dagger's checkNotNullFromProvides fails with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(mapper.toObservable(stream));
    }
}
