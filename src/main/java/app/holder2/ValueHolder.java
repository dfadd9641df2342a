/*
 * One-slot store for an Announcement, kept in an AtomicReference. fetch stores the value, load
 * clears it, and refresh atomically returns the value and empties the slot, so two refresh calls
 * never both receive it. Each method returns at once without using its Continuation.
 */
package app.holder2;

import java.util.concurrent.atomic.AtomicReference;

import app.chat.model.Announcement;
import app.wallet.api.WalletDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ValueHolder implements WalletDataSource {
    private AtomicReference value = new AtomicReference();

    @Override
    public Object fetch(Announcement data, Continuation continuation) {
        // A later fetch replaces any unread value; values are not queued.
        this.value.set(data);
        return Unit.INSTANCE;
    }

    @Override
    public Object load(Continuation continuation) {
        this.value.set(null);
        return Unit.INSTANCE;
    }

    // Returns the stored value and clears it.
    @Override
    public Object refresh(Continuation continuation) {
        return this.value.getAndSet(null);
    }
}
