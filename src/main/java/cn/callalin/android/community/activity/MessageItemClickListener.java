/*
 * Item click handler for the system message list that turns a message's click action into an
 * implicit intent and starts it when some activity can handle it.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.community.db.data.SystemMessageData;

import java.util.Map;

class MessageItemClickListener implements AdapterView.OnItemClickListener{
    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SystemMessageData systemMessage = (SystemMessageData) parent.getItemAtPosition(position);
        String action = systemMessage.getClickAction().getAction();
        Intent intent = new Intent(action);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // If nothing resolves the action, the click is ignored; otherwise every click-action data
        // entry becomes a string extra, with the key cast to String and the value passed through
        // toString.
        if(activity.canResolveIntent(intent)){
            for(Map.Entry<?, ?> item : systemMessage.getClickAction().getClickActionData().entrySet()){
                intent.putExtra((String) item.getKey(), item.getValue().toString());
            }
            activity.startActivity(intent);
        }
    }
}
