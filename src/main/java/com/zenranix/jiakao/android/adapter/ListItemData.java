package com.zenranix.jiakao.android.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of the common lists: a title, a subtitle, the index shown at the left, an optional
 * pass/fail mark, and free extras (chapter id, question ids, record...) read by the click handlers.
 */
public class ListItemData {
    public String title;
    public String subtitle;
    public String indexText;
    public boolean resultVisible;
    public boolean passed;
    public final Map<String, Object> extras = new HashMap<String, Object>();
}
