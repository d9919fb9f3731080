package com.zenranix.jiakao.android.adapter;

import android.view.View;

/**
 * Fills one row view of an ItemAdapter with its item (called for every row shown).
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
