/*
 * Turns a Flowable into a Single. subscribeActual attaches an ElementObserver that requests
 * everything and keeps the first element. At completion it emits that element, or the default if
 * nothing arrived. A second element cancels the source with an error, and an empty source with a
 * null default fails with NoSuchElementException.
 */
package single;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscription;

/** Signals the only element of the discrete source or a default item. */
public final class SingleElement extends Single implements FuseToFlowable {

    final Flowable source;
    final Object defaultValue;

    public SingleElement(Flowable source, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.subscribe(new ElementObserver(observer, defaultValue));
    }

    @Override
    public Flowable fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableSingle(source, defaultValue, true));
    }

    static final class ElementObserver implements FlowableSubscriber, Disposable {
        final SingleObserver downstream;
        final Object defaultValue;

        Subscription upstream;

        /**
         * Holds the first element. A non-null value means one element has already arrived, which
         * is how onNext detects a second.
         */
        Object value;

        boolean done;

        ElementObserver(SingleObserver actual, Object defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }


        @Override
        public void onNext(Object t) {
            if (done) {
                return;
            }
            // For a source emitting A then B: A is stored. B finds value set, so upstream is
            // cancelled and an IllegalArgumentException is sent. The done flag then drops any
            // later signals.
            if (value != null) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            value = t;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);

                // Requests without limit, because both a possible second element and the
                // completion must be seen before the result is known.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onError(Throwable t) {
            // A terminal signal has already gone downstream, so a late error goes to the global
            // RxJavaPlugins handler instead.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            Object v = value;
            value = null;
            // For an empty source, the default is used. A null default leaves v null, which takes
            // the NoSuchElementException branch.
            if (v == null) {
                v = defaultValue;
            }
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }
    }

}
