/*
 * Broadcast receiver on MessageActivity that reloads the draft list from DraftDao when the send-ok
 * action arrives, then shows or hides the empty-drafts hint.
 */
package cn.callalin.android.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.adapter.DraftAdapter;
import cn.callalin.android.community.db.DraftDao;

class SendOkReceiver extends BroadcastReceiver {

    final MessageActivity activity;

    SendOkReceiver(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if ("cn.callalin.android.community.ACTION_SEND_OK".equals(intent.getAction())) {
            activity.draftEntities.clear();
            activity.draftEntities.addAll(DraftDao.getInstance().findAll());
            ((DraftAdapter)activity.draftList.getAdapter()).notifyDataSetChanged();
            // The hint follows the adapter's count after the reload: it is hidden for one or more
            // drafts and shown for none.
            if(activity.draftList.getAdapter().getCount() > 0){
                activity.draftEmptyText.setVisibility(View.GONE);
            } else {
                activity.draftEmptyText.setVisibility(View.VISIBLE);
            }
        }
    }
};
