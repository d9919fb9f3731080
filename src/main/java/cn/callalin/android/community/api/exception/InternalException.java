package cn.callalin.android.community.api.exception;

/**
 * The answer could not be read (not JSON, or not the expected shape).
 */
public class InternalException extends FallbackException {
    public InternalException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public InternalException(String detailMessage) {
        super(detailMessage);
    }
}
