/*
 * Carries the error code and message of an API response whose data reports failure.
 */
package cn.callalin.bitauto.api.exception;

/**
 * api返回了错误的数据对应的异常
 */
public class ApiDataFailException extends ApiException {

    public ApiDataFailException(int code, String msg) {
        super(code, msg);
    }

}
