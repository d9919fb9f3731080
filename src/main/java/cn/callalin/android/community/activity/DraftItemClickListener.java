/*
 * Item click handler for MessageActivity's draft list that reopens the clicked draft in
 * EditTopicActivity for editing, or shows a toast instead when the draft is being sent.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.community.db.entity.DraftEntity;
import cn.callalin.android.core.ui.UiHelper;

class DraftItemClickListener implements AdapterView.OnItemClickListener{
    final MessageActivity activity;

    DraftItemClickListener(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DraftEntity draftEntity = (DraftEntity)parent.getItemAtPosition(position);
        // status 2: the draft is being sent
        if(draftEntity.getStatus() != 2) {
            Intent intent = new Intent(activity, EditTopicActivity.class);
            intent.putExtra("type", 2);
            // The id is read from activity.draftEntities by position, so that list must stay in
            // the same order as the adapter's items.
            intent.putExtra("draft_box_id", activity.draftEntities.get(position).getId());
            // topic_type is added only for a positive type, so the extra is absent for 0 or
            // negative types.
            if(draftEntity.getType() > 0){
                intent.putExtra("topic_type", draftEntity.getType());
            }
            activity.startActivity(intent);
        } else {
            UiHelper.showToast("正在发送中无法编辑");
        }
    }
}
