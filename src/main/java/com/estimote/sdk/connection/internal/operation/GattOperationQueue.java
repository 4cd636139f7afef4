/*
 * Keeps the state of a queue of GATT operations: a Handler on the main looper for timeouts, a
 * concurrent queue of pending operations, the operation in progress and the connection it runs on.
 * The public close() is the only entry point shown. It passes through reset() to clearState(),
 * which cancels any running operation, drops the connection, removes the timeout callback and
 * empties the queue. Both private methods are synchronized on the instance, so a clear cannot
 * interleave with another synchronized call.
 */
package com.estimote.sdk.connection.internal.operation;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class GattOperationQueue {
    private Handler handler = new Handler(Looper.getMainLooper());
    private ConcurrentLinkedQueue<Object> operations = new ConcurrentLinkedQueue<>();
    private Runnable timeoutRunnable;

    private BluetoothGatt gatt;
    private GattOperation operation;

    /**
     * Clears all state on close.
     */
    private synchronized void reset() {
        clearState();
    }

    private synchronized void clearState() {
        // No operation is running on an idle queue.
        if (this.operation != null) {
            this.operation.cancel();
        }
        this.gatt = null;
        // Removes the pending timeout from the main-thread handler, so it does not run after the
        // queue has been cleared.
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.operations.clear();
    }

    public final void close() {
        this.reset();
    }

    /**
     * Integer codes for the queue's states: idle is 1, pending is 2 and done is 3, all assigned in
     * the static block below.
     */
    static final class States {
        public static final int STATE_IDLE;
        private static int STATE_PENDING;
        private static int STATE_DONE;

        protected States() {
        }

        static {
            STATE_IDLE = 1;
            STATE_PENDING = 2;
            STATE_DONE = 3;
        }
    }
}
