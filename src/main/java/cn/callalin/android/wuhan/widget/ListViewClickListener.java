/*
 * Click listener that passes every click, whichever view was clicked, to listView.handleClick().
 */
package cn.callalin.android.wuhan.widget;

import android.view.View;

class ListViewClickListener implements View.OnClickListener {

    final ListViewSimple listView;

    ListViewClickListener(ListViewSimple listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.handleClick();
    }

}
