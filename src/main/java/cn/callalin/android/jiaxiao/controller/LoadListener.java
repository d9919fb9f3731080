/*
 * Declares the two no-argument operations, refresh and loadNextPage, that a paged list exposes.
 */
package cn.callalin.android.jiaxiao.controller;

public interface LoadListener {

    void refresh();

    void loadNextPage();
}
