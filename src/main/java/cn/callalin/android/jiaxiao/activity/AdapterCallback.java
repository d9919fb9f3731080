package cn.callalin.android.jiaxiao.activity;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.callalin.android.jiaxiao.api.TextCallback;

/**
 * Turns a text reply into the entity named by the subclass's type argument: a parsed reply goes to
 * onApiSuccess (null when the reply holds no such object), no network and server errors go to
 * onApiFailure.
 */
abstract class AdapterCallback<T> implements TextCallback {

    protected void onApiFailure(Exception ex) {
    }

    public void onApiSuccess(T data) {
    }

    @Override
    public void onNoNetwork() {
        onApiFailure(new IOException("no network"));
    }

    @Override
    public void onError(String error) {
        onApiFailure(new Exception(error));
    }

    @Override
    public void onSuccess(String data) {
        T entity = null;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            entity = JSON.parseObject(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onApiSuccess(entity);
    }
}
