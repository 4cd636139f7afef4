// Stand-in for the beacon SDK's CloudException (the SDK's own class can't be had here): a failed
// call to the SDK's cloud service.
package com.estimote.sdk.exception;

public class CloudException extends RuntimeException {

    /** The HTTP status the cloud answered with, or 0 when there was no answer. */
    public final int statusCode;

    public CloudException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public CloudException(Throwable cause) {
        super(cause);
        this.statusCode = 0;
    }
}
