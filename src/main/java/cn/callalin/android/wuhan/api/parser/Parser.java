package cn.callalin.android.wuhan.api.parser;

import cn.callalin.bitauto.api.parser.ResultParser;

/**
 * Turns the raw "data" text of an API response into a typed result.
 */
public abstract class Parser<T> extends ResultParser<T> {
}
