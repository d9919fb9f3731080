/*
 * Shows one feedback thread, the original message followed by its replies, and lets the user post
 * a reply. onCreate reads feedbackId from the intent, fills replies from FeedbackDb and schedules
 * LoadMessagesRunnable. loadReplies rebuilds the shared replies list from the server and writes it
 * back to the cache. onClick adds a typed reply to the adapter at once and schedules
 * AddReplyRunnable with it; sendReply posts that reply and stores it locally on success.
 * Background code reports through handler: message 0 refreshes the adapter, and message 1 shows a
 * send-failure toast.
 */
package cn.callalin.android.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.feedback.db.FeedbackDb;
import cn.callalin.android.feedback.entity.ReplysEntity;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends InterceptorActivity implements Handler.Callback, View.OnClickListener {

    private View backButton;
    private Button sendButton;
    ListView messageList;
    private MessageAdapter adapter;
    /**
     * Filled from the database in onCreate, then cleared and refilled in place by loadReplies.
     */
    List<ReplysEntity> replies = new ArrayList<ReplysEntity>();
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    int feedbackId;
    private EditText contentInput;
    private Handler handler;
    /**
     * Set from the notification extra; when true, the back button also starts the main screen
     * before finishing.
     */
    private boolean fromNotification = false;

    void loadReplies(final int feedbackId, int page) {
        try {
            StringBuilder url = new StringBuilder("https://feedback.app.example/api/open/feedback/reply-list.htm");
            HashMap<String, String> params = FeedbackConfig.getInstance().buildParams();
            params.put("feedbackId", feedbackId + "");
            // Integer.MAX_VALUE as the limit asks for every reply on the single requested page.
            params.put("limit", Integer.MAX_VALUE + "");
            params.put("page", page + "");

            AppInfoParams.appendParams(url, "4.3", params, true, null);

            String content = HttpClient.get(url.toString());
            if (content != null) {
                JSONObject response = new JSONObject(content);

                if (response.getBoolean("success")) {
                    // Cleared only after a successful response, so cached replies remain when the
                    // request or parse fails before this point.
                    replies.clear();
                    JSONObject data = response.getJSONObject("data");
                    JSONObject oneJson = data.getJSONObject("feedback");
                    // The original feedback becomes the first entry and is marked as not being an
                    // admin reply.
                    ReplysEntity entity = new ReplysEntity();
                    entity.setReplyId(oneJson.getInt("id"));
                    entity.setUserId(oneJson.getString("userId"));
                    entity.setAppUser(oneJson.getString("appuser"));
                    entity.setContent(oneJson.getString("content"));
                    entity.setCreateTime(oneJson.getLong("createTime"));
                    entity.setAdminReply(0);
                    replies.add(entity);

                    JSONObject replysJson = data.getJSONObject("replys");
                    JSONArray replyArray = replysJson.getJSONArray("data");

                    // Walks the array from last to first, so after the original entry the list
                    // holds the replies in reverse of the server's order.
                    for (int i = replyArray.length() - 1; i >= 0; i--) {
                        JSONObject oneData = replyArray.getJSONObject(i);
                        ReplysEntity one = new ReplysEntity();
                        one.setReplyId(oneData.getInt("id"));
                        one.setUserId(oneData.getString("userId"));
                        one.setAppUser(oneData.getString("appuser"));
                        one.setNickName(oneData.getString("nickname"));
                        one.setContent(oneData.getString("content"));
                        one.setCreateTime(oneData.getLong("createTime"));
                        one.setAdminReply(oneData.getBoolean("adminReply") ? 1 : 0);
                        replies.add(one);
                    }

                    // Sent only on success; on failure the cached list stays on screen without a
                    // refresh.
                    handler.obtainMessage(0).sendToTarget();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whatever the outcome. After a failed request, the replies loaded from the database
        // in onCreate are written back for this feedbackId. After a parse error part way through,
        // the partly rebuilt list is what gets written.
        if (replies.size() > 0)
            FeedbackDb.getInstance().replaceReplys(feedbackId, replies);
    }

    public void sendReply(final int feedbackId, ReplysEntity replysEntity) {
        StringBuilder url = new StringBuilder("https://feedback.app.example/api/open/feedback/reply.htm");

        try {
            HashMap<String, String> params = FeedbackConfig.getInstance().buildParams();
            // onClick sets an empty nickname, so replies sent from this screen go out under the
            // default name.
            params.put("nickname", StringUtils.isNotEmpty(replysEntity.getNickName()) ? replysEntity.getNickName() : "匿名用户");
            params.put("imei", StringUtils.getDeviceId2());
            // feedbackId and the UTF-8 encoded content are written into the query string first;
            // the other params go to appendParams and to the post body.
            url.append("?feedbackId=").append(replysEntity.getFeedbackId())
                    .append("&content=").append(URLEncoder.encode(replysEntity.getContent(), "UTF-8"));
            AppInfoParams.appendParams(url, "4.3", params, true, null);
            String content = HttpClient.post(url.toString(), params);
            // A null body becomes an empty string, which org.json rejects with a JSONException, so
            // that case ends in the failure message.
            JSONObject jsonObject = new JSONObject(content == null ? "" : content);
            if (jsonObject.getBoolean("success")) {
                // The reply is stored locally only after the server confirms it; the early return
                // skips the failure message.
                FeedbackDb.getInstance().saveReply(feedbackId, replysEntity);
                handler.obtainMessage(0).sendToTarget();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached on a non-success response and on IO or JSON errors.
        handler.obtainMessage(1).sendToTarget();
    }

    @Override
    public String getStatName() {
        return "消息列表";
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                adapter.notifyDataSetChanged();
                break;
            case 1:
                Toast.makeText(this, "发送失败！", Toast.LENGTH_LONG).show();
                break;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            String content = contentInput.getText().toString();
            // Whitespace-only input is rejected, but the untrimmed text is what gets sent.
            if (content.trim().length() > 0) {
                ReplysEntity replySend = new ReplysEntity();
                replySend.setAdminReply(0);
                replySend.setContent(content);
                replySend.setFeedbackId(feedbackId);
                replySend.setCreateTime(System.currentTimeMillis());
                replySend.setNickName("");
                // Shown in the list before the server answers; a failed send only shows a toast.
                adapter.addReply(replySend);
                contentInput.setText("");
                AppConfig.execute(new AddReplyRunnable(this, replySend));
            } else {
                Toast.makeText(this, "请输入内容！", Toast.LENGTH_LONG).show();
            }
        } else if (v == backButton) {
            if (fromNotification) {
                startActivity(new Intent("cn.callalin.android.wz.MAIN"));
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        handler = new Handler(this);

        messageList = (ListView) findViewById(R.id.lv_message);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        View titlebar = findViewById(R.id.include_titlebar);
        backButton = titlebar.findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);
        contentInput = (EditText) findViewById(R.id.et_content);
        adapter = new MessageAdapter(this);
        messageList.setAdapter(adapter);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            if (extras.containsKey("feedbackId")) {
                Object o = extras.get("feedbackId");
                // String.valueOf lets the extra be parsed whether it was stored as a number or as
                // a string.
                feedbackId = StringUtils.parseIntOrZero(String.valueOf(o));
            }
            if (extras.containsKey("notification")) {
                fromNotification = extras.getBoolean("notification");
            }
        }

        // Cached replies are shown at once, before LoadMessagesRunnable is scheduled.
        replies.addAll(FeedbackDb.getInstance().getReplys(feedbackId));
        adapter.notifyDataSetChanged();
        AppConfig.execute(new LoadMessagesRunnable(this));
    }
}
