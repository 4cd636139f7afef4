// Stand-in for the beacon SDK's GATT operation type (the SDK's own class can't be had here): one
// queued GATT operation, which GattOperationQueue cancels when it closes.
package com.estimote.sdk.connection.internal.operation;

public interface GattOperation {

    void cancel();
}
