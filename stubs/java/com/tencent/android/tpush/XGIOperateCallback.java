// Stand-in for Tencent push (XG) SDK, which no registry serves: the callback of an XG operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errorCode, String message);
}
