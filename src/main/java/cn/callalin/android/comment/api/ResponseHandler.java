/*
 * Receives sendRequest's outcome: the raw successful body, or a failure message.
 */
package cn.callalin.android.comment.api;

interface ResponseHandler {
    void onSuccess(String response);

    void onFailure(String message);
}
