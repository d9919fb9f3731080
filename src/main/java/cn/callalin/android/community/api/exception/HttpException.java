/*
 * Unchecked exception with no state of its own; each of its four constructors forwards whatever
 * message and cause it gets to FallbackException.
 */
package cn.callalin.android.community.api.exception;

public class HttpException extends FallbackException {
    public HttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public HttpException(Throwable throwable) {
        super(throwable);
    }

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException() {

    }
}
