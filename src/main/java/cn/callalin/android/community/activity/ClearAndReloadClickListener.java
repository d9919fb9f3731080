/*
 * Dialog confirm handler for MessageActivity's draft list: it wipes every stored draft through
 * DraftDao, reloads the list from the DAO and rebinds the list view to a new adapter.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;
import android.view.View;

import cn.callalin.android.community.adapter.DraftAdapter;
import cn.callalin.android.community.db.DraftDao;

import java.util.ArrayList;

class ClearAndReloadClickListener implements DialogInterface.OnClickListener{
    final MessageActivity activity;

    ClearAndReloadClickListener(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DraftDao.getInstance().clearAll();
        activity.draftEntities = DraftDao.getInstance().findAll();
        // If findAll returns null, an empty list is used so that the adapter and later
        // clear/addAll calls have a list to work on.
        if (activity.draftEntities == null) {
            activity.draftEntities = new ArrayList<>();
        }
        activity.draftList.setAdapter(new DraftAdapter(activity.draftEntities));
        // The empty hint is shown without checking the count because all drafts were just cleared.
        activity.draftEmptyText.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }
}
