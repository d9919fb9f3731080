/*
 * Shows a dialog that lists boards through an adapter supplied by the caller, with a cancel button
 * that closes it. The list view is only found and bound in onCreate, so boardListView stays null
 * until the dialog is first created.
 */
package cn.callalin.android.community.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.adapter.BoardChoiceListAdapter;

/**
 * 选择板块Dialog
 */
public class BoardChoiceDialog extends Dialog {

    /**
     * Package-visible so the cancel listener can pass it to event tracking.
     */
    Context context;
    public ListView boardListView;
    private BoardChoiceListAdapter boardAdapter;

    public BoardChoiceDialog(Context context, int theme, BoardChoiceListAdapter boardListAdapter) {
        super(context, theme);
        this.context = context;
        this.boardAdapter = boardListAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.board_choice);
        boardListView = (ListView) findViewById(ViewIds.choose_boardID);
        boardListView.setAdapter(boardAdapter);
        findViewById(ViewIds.cancel_board_choice).setOnClickListener(new CancelClickListener(this));
    }

}
