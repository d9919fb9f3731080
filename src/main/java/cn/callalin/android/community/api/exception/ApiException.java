package cn.callalin.android.community.api.exception;

import cn.callalin.android.community.api.data.ApiResponse;

/**
 * The server answered with success=false; carries its error code and message.
 */
public class ApiException extends FallbackException {
    private final ApiResponse response;

    public ApiException(ApiResponse response) {
        super(response.getMessage());
        this.response = response;
    }

    public ApiResponse getResponse() {
        return response;
    }

    public int getErrorCode() {
        return response.getErrorCode();
    }
}
