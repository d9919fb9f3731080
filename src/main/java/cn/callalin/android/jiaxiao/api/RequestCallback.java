/*
 * Shared base of the callbacks here: the no-network and error outcomes that any request can end
 * with.
 */
package cn.callalin.android.jiaxiao.api;

interface RequestCallback {

    void onNoNetwork();
    void onError(String error);
}
