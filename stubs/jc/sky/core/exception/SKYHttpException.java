// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core.exception;

/** An HTTP call failed: no connection, a non-2xx answer or an empty body. */
public class SKYHttpException extends RuntimeException {
    public SKYHttpException(String message) {
        super(message);
    }

    public SKYHttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
