/*
 * A single-method interface that lets callers obtain a View without knowing where it comes from.
 */
package cn.callalin.android.comment.view;

import android.view.View;

/**
 * 可以获取view的provider
 */
public interface ViewProvider {
    View getView();
}
