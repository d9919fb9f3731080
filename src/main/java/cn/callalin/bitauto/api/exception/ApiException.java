package cn.callalin.bitauto.api.exception;

/**
 * An API call that failed, with its error code and message. Unchecked, so a blocking fetch can
 * report it to callers that choose to catch it.
 */
public class ApiException extends RuntimeException {

    private int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
