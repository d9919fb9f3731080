/*
 * Receiver of results: onSuccess gets a list plus how to apply it, onError a code and message.
 */
package cn.callalin.android.community.handler;

import java.util.List;

public abstract interface DataCallback<T> {
	public abstract void onError(int code, String message);

	public abstract void onSuccess(List<T> list,
			DataHandleAction action);
}
