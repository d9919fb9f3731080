package cn.callalin.android.community.api.exception;

/**
 * Base of the API exceptions (unchecked, so API calls need no throws clause); HttpException, ApiException
 * and InternalException extend it.
 */
public class FallbackException extends RuntimeException {
    public FallbackException() {
    }

    public FallbackException(String detailMessage) {
        super(detailMessage);
    }

    public FallbackException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public FallbackException(Throwable throwable) {
        super(throwable);
    }
}
