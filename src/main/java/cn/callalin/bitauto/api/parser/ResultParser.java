/*
 * Base type for turning a raw API result string into a T.
 */
package cn.callalin.bitauto.api.parser;

/**
 * 解析API结果的基类。
 */
public abstract class ResultParser<T> {
    public abstract T parse(String apiResultString);
}
