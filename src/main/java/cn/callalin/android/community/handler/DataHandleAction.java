/*
 * Names how a delivered list is applied: Load, Insert or Append.
 */
package cn.callalin.android.community.handler;

public enum DataHandleAction {
    Load,
    Insert,
    Append;

    /**
     * 解析 DataHandleAction 字符串
     *
     * @param dataHandleAdapterStr 字符串
     * @return 返回 {@link cn.callalin.android.community.handler.DataHandleAction}，默认为{@link #Load}
     */
    public static DataHandleAction parseDataHandleAdapter(String dataHandleAdapterStr) {
        DataHandleAction action;
        try {
            // Matching is exact and case-sensitive: "Append" gives Append, but "append" or null
            // throws, is caught, prints its stack trace and yields Load.
            action = DataHandleAction.valueOf(dataHandleAdapterStr);
        } catch (Exception e) {
            action = DataHandleAction.Load;
            e.printStackTrace();
        }
        return action;
    }
}
