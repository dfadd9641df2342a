/*
 * Delivers command batches to one bound MessageConsumer on the main looper. Batches that arrive
 * while no consumer is bound are buffered and replayed in arrival order once one is bound.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

class MainThreadDispatcher implements ConsumerBinding {

    private MessageConsumer consumer;
    private final Queue pending = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void unbind() {
        this.consumer = null;
    }

    @Override
    public void bind(MessageConsumer consumer) {
        this.consumer = consumer;
        // consumer is re-checked on each pass. If deliver unbinds the consumer, the drain stops
        // and the remaining batches stay queued.
        while (!pending.isEmpty() && this.consumer != null) {
            this.consumer.deliver((ru.terrakok.cicerone.commands.Command[]) pending.poll());
        }
    }

    void dispatchOnMain(ru.terrakok.cicerone.commands.Command[] messages) {

        // Messages posted while no consumer is bound are queued until bind() is called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (consumer != null) {
                    consumer.deliver(messages);
                } else {
                    pending.add(messages);
                }
            }
        });
    }
}
