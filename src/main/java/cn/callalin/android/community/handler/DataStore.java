/*
 * Persistence contract: saveList stores a list with its action, loadList reads a list back.
 */
package cn.callalin.android.community.handler;

import java.util.List;

public abstract interface DataStore<T> {
    public abstract void saveList(List<T> list, DataHandleAction action);

    public abstract List<T> loadList();
}
