/*
 * Lists the boards a user can choose for a new post, showing one name per row, and gives each row
 * a BoardChoiceClickListener. The activity and the dialog array stay package-visible so that
 * listener can start the editor and dismiss the dialog.
 */
package cn.callalin.android.community.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.activity.HomePageActivity;
import cn.callalin.android.community.db.data.BoardData;

public class BoardChoiceListAdapter extends DataListAdapter<BoardData> {

    /**
     * Array shared with the code that creates the dialog. The click listener reads only index 0,
     * and reads it when the row is tapped.
     */
    Dialog[] dialogs;
    HomePageActivity activity;

    public BoardChoiceListAdapter(HomePageActivity activity, Dialog[] dialogs) {
        this.activity = activity;
        this.dialogs = dialogs;
    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BoardViewHolder holder;
        // A recycled row already carries its BoardViewHolder as its tag, so inflation and
        // findViewById run only for new rows.
        if (view == null) {
            holder = new BoardViewHolder();
            view = View.inflate(activity, LayoutRes.chooseboard, null);
            holder.boardNameView = (TextView) view.findViewById(ViewIds.choice_board);
            view.setTag(holder);
        } else {
            holder = (BoardViewHolder) view.getTag();
        }

        BoardData boardData = items.get(i);
        holder.boardNameView.setText(boardData.getName());
        // A fresh listener is attached on every bind because a recycled row may now show a
        // different board.
        view.setOnClickListener(new BoardChoiceClickListener(this, boardData));

        return view;
    }

}
