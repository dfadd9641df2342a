/*
 * Lets pause() stop workers from starting tasks they have just taken from the queue until resume()
 * is called; tasks that are already running keep going. The isPaused flag is read and written only
 * while mPauseLock is held. resume() wakes every waiting worker through the mUnpaused condition.
 */
package com.ixbevex.toyou.android.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// Thread pool whose task execution can be paused and resumed.
public final class PausableThreadPoolExecutor extends ThreadPoolExecutor {

    private static final int KEEP_ALIVE_TIME = 60;
    private static final int BUFFER_SIZE = 10;
    private boolean isPaused;
    private final ReentrantLock mPauseLock = new ReentrantLock();
    private final Condition mUnpaused = mPauseLock.newCondition();

    public PausableThreadPoolExecutor(int corePoolSize,
                                      int maximumPoolSize,
                                      int queueCapacity) {
        // Idle threads beyond the core size end after 60 seconds. Once queueCapacity tasks are
        // waiting and all maximumPoolSize threads are busy, the default policy rejects further
        // submissions.
        super(corePoolSize, maximumPoolSize, KEEP_ALIVE_TIME, TimeUnit.SECONDS, new ArrayBlockingQueue<>(queueCapacity));
    }

    public PausableThreadPoolExecutor(int poolSize) {
        // Gives a fixed-size pool: a poolSize of 4 means 4 threads and room for 10 queued tasks.
        this(poolSize, poolSize, BUFFER_SIZE);
    }

    // Blocks the worker thread while the pool is paused.
    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        mPauseLock.lock();
        try {
            // The loop rechecks the flag after each wake-up, which covers spurious wakeups and a
            // pause() that comes again before this worker regains the lock.
            while (isPaused)
                mUnpaused.await();
        } catch (InterruptedException ie) {
            // An interrupt ends the wait early, and the task then runs even while paused.
            // Re-setting the interrupt flag keeps the interrupt visible to the task.
            t.interrupt();
        } finally {
            mPauseLock.unlock();
        }
    }

    public void pause() {
        mPauseLock.lock();
        try {
            isPaused = true;
        } finally {
            mPauseLock.unlock();
        }
    }

    public void resume() {
        mPauseLock.lock();
        try {
            isPaused = false;
            mUnpaused.signalAll();
        } finally {
            mPauseLock.unlock();
        }
    }
}
