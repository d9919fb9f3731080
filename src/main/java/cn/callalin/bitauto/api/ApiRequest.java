/*
 * Describes one call for ApiExecutor: the URL to fetch, and how to turn the reply's Data text into
 * an object, either with fastjson and dataClass or with a ResultParser.
 */
package cn.callalin.bitauto.api;

public class ApiRequest {
    private String url;
    private Class<? extends cn.callalin.bitauto.api.parser.ResultParser> parserClass;
    private cn.callalin.bitauto.api.parser.ResultParser<?> parser;
    private Class<?> dataClass;
    private boolean cacheEnabled = false;
    private boolean retryEnabled = false;

    public ApiRequest() {
    }

    public ApiRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setParserClass(Class<? extends cn.callalin.bitauto.api.parser.ResultParser> parserClass) {
        this.parserClass = parserClass;
    }

    /**
     * While parser is unset, each call creates a fresh instance of parserClass through its no-arg
     * constructor. If instantiation fails, the stack trace is printed and null is returned.
     */
    public cn.callalin.bitauto.api.parser.ResultParser getParser() {
        if (parser == null) {
            try {
                return parserClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return parser;
    }

    public Class<?> getDataClass() {
        return dataClass;
    }
}
