package cn.callalin.android.wuhan.api;

/**
 * Base for callbacks of requests that return no data; subclasses handle each outcome.
 */
public abstract class SimpleMainThreadCallback implements ApiSimpleCallback {
}
