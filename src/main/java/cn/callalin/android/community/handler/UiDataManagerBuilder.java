/*
 * Fluent setup for UiDataManager: one manager is created with the builder, and each setter writes
 * straight into it and returns this for chaining. getManager returns that same instance, not a
 * copy, so setters called afterwards still change a manager already in use.
 */
package cn.callalin.android.community.handler;

public class UiDataManagerBuilder<T> {

    private UiDataManager<T> manager = new UiDataManager<T>();

    public UiDataManagerBuilder() {
    }

    public UiDataManager<T> getManager() {
        return manager;
    }

    public UiDataManagerBuilder<T> setFetchFeature(UiDataManager.FetchFeature fetchFeature) {
        this.manager.fetchFeature = fetchFeature;
        return this;
    }

    public UiDataManagerBuilder<T> setFetchSource(FetchSource<T> fetchSource) {
        this.manager.fetchSource = fetchSource;
        return this;
    }

    public UiDataManagerBuilder<T> setDataStore(DataStore<T> dataStore) {
        this.manager.dataStore = dataStore;
        return this;
    }

    public UiDataManagerBuilder<T> setPersistFirst(boolean persistFirst) {
        // Goes through the manager's public setter; the other setters assign package-private
        // fields directly.
        this.manager.setPersistFirst(persistFirst);
        return this;
    }

    public UiDataManagerBuilder<T> setCallback(DataCallback<T> callback) {
        this.manager.callback = callback;
        return this;
    }

    public UiDataManagerBuilder<T> setAlwaysDispatch(boolean alwaysDispatch) {
        this.manager.alwaysDispatch = alwaysDispatch;
        return this;
    }


}
