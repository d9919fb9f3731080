package cn.callalin.android.community.adapter;

import android.view.View;

import cn.callalin.android.community.db.data.CommentData;

/**
 * The delete button of an own comment row: asks for confirmation (the row's position is in the
 * button's tag), then deletes.
 */
class CommentDeleteClickListener implements View.OnClickListener {
    final CommentListAdapter owner;

    CommentDeleteClickListener(CommentListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        if (position != null) {
            CommentData comment = owner.items.get(position.intValue());
            owner.confirmDelete(comment, position.intValue());
        }
    }
}
