/*
 * Shows the user's past feedback threads as a list backed by the local FeedbackDb, refreshed from
 * the server off the main thread and paged by a fixed page size. onCreate fills the list from the
 * database at once, then shows a progress dialog and schedules ActivityRefreshRunnable.
 * loadFeedbackList fetches one page, stores it in FeedbackDb and always posts messages 10 and 0;
 * handleMessage then dismisses the dialog and rebuilds the list from the database. The page and
 * totalPages fields drive the next-page check. Tapping a row opens MessageActivity for that
 * thread, and the new-feedback button opens EditFeedbackActivity, whose return triggers another
 * refresh.
 */
package cn.callalin.android.feedback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.feedback.db.FeedbackDb;
import cn.callalin.android.feedback.entity.FeedbackEntity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends InterceptorActivity implements Handler.Callback, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Bound to the main thread in onCreate; it is used both for Handler.Callback messages and for
     * the delayed tip runnables.
     */
    Handler handler;
    private Button newFeedbackButton;
    private View backButton;
    private ListView sessionList;
    private FeedbackAdapter feedbackAdapter;
    private ProgressDialog progressDialog;
    private ImageView stateImage;
    private TextView stateText;
    Button tipsButton;
    private AnimationSet hideAnimation;
    AnimationSet showAnimation;
    private Button nextPageButton;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private String otherInfo;
    /**
     * The 1-based page number sent to the server; loadFeedbackList replaces it with the page the
     * server reports.
     */
    private int page = 1;
    private int totalPages = 1;
    /**
     * openFaq sends one less than this value, so the default 5 becomes index 4.
     */
    int faqIndex = 5;

    private void setupViews() {
        tipsButton.setOnClickListener(this);
        hideAnimation = createHideAnimation();
        showAnimation = createShowAnimation();
        // Runs only when FeedbackConfig is initialized; the first TipRotator run is delayed by 3.6
        // seconds.
        handler.postDelayed(new TipRotator(this), 3600L);
    }

    @Override
    public String getStatName() {
        return "反馈列表";
    }

    /**
     * The 300 ms delay equals the hide animation's duration, so UpdateTipRunnable runs once the
     * button has faded out.
     */
    final void showMessageThenHide(String tip) {
        tipsButton.startAnimation(hideAnimation);
        handler.postDelayed(new UpdateTipRunnable(this, tip), 300);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The list is rebuilt from the database rather than from the response, so cached
                // threads still show when the request failed.
                feedbackAdapter.clear();
                List<FeedbackEntity> feedbackEntities = FeedbackDb.getInstance().getFeedbacks();
                // limit must be present in the built params and be a positive integer, or parseInt
                // or the division in computePageCount throws.
                int pageSize = Integer.parseInt(FeedbackConfig.getInstance().buildParams().get("limit"));
                page = computePageCount(pageSize, feedbackEntities.size());
                feedbackAdapter.addAll(feedbackEntities);
                feedbackAdapter.notifyDataSetChanged();
                // When there are no threads at all, the empty state tells an offline device apart
                // from one that simply has no feedback yet.
                if (feedbackEntities.size() < 1) {
                    if (!StringUtils.isNetworkAvailable()) {
                        stateImage.setImageResource(R.drawable.ic_sad);
                        stateText.setText("网络连接失败...");
                    } else {
                        stateImage.setImageResource(R.drawable.ic_nice);
                        stateText.setText("使用中有问题？快反馈吧");
                    }
                    sessionList.setVisibility(View.GONE);
                    stateText.setVisibility(View.VISIBLE);
                    stateImage.setVisibility(View.VISIBLE);
                } else {
                    sessionList.setVisibility(View.VISIBLE);
                    stateText.setVisibility(View.GONE);
                    stateImage.setVisibility(View.GONE);
                }
                break;
            case 10:
                progressDialog.dismiss();
                break;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes after any return from a started activity, whatever the request code or result
        // code.
        progressDialog.show();
        AppConfig.execute(new ActivityRefreshRunnable(this));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == newFeedbackButton) {
            Intent intent = new Intent(this, EditFeedbackActivity.class);
            if (StringUtils.isNotEmpty(this.otherInfo)) {
                intent.putExtra("other_info", this.otherInfo);
            }
            startActivityForResult(intent, 1);
        } else if (v == nextPageButton) {
            // Example: with 25 items and a limit of 10, totalPages is 3, so page can step through
            // 1, 2 and 3 before the last-page toast appears.
            if (page < totalPages) {
                page++;
                AppConfig.execute(new ActivityRefreshRunnable(this));
            } else {
                Toast.makeText(this, "已经是最后一页", Toast.LENGTH_LONG).show();
            }
        } else if (v == tipsButton) {
            openFaq();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_fuck);
        handler = new Handler(this);
        newFeedbackButton = (Button) findViewById(R.id.btn_fuck_feedback);
        sessionList = (ListView) findViewById(R.id.lv_session_list);
        stateImage = (ImageView) findViewById(R.id.iv_state_img);
        stateText = (TextView) findViewById(R.id.tv_text_fe);
        tipsButton = (Button) findViewById(R.id.btn_tips);
        feedbackAdapter = new FeedbackAdapter(this);
        sessionList.setAdapter(feedbackAdapter);
        sessionList.setOnItemClickListener(this);
        newFeedbackButton.setOnClickListener(this);
        View titlebar = findViewById(R.id.include_titlebar);
        backButton = titlebar.findViewById(R.id.btn_left);
        backButton.setOnClickListener(this);
        List<FeedbackEntity> feedbacks = FeedbackDb.getInstance().getFeedbacks();
        feedbackAdapter.addAll(feedbacks);
        feedbackAdapter.notifyDataSetChanged();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("other_info")) {
            otherInfo = bundle.getString("other_info");
        }
        // Without an initialized FeedbackConfig the tips button is hidden and setupViews never
        // runs, so no rotation is posted and hideAnimation stays null.
        if (FeedbackConfig.getInstance().isInitialized()) {
            setupViews();
        } else {
            tipsButton.setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍后...");
        // The dialog stays up until message 10 arrives.
        progressDialog.show();
        AppConfig.execute(new ActivityRefreshRunnable(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are the FeedbackEntity objects added to FeedbackAdapter; the id goes out as the
        // feedbackId extra that MessageActivity parses.
        FeedbackEntity item = (FeedbackEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, MessageActivity.class);
        intent.putExtra("feedbackId", item.getFeedbackId());
        startActivity(intent);
    }

    /**
     * Runs off the main thread and reaches the UI only through handler. The finally block posts 10
     * and then 0 whatever the outcome (success, a non-success response, or an error), so the
     * dialog is always dismissed and the list reloaded.
     */
    final void loadFeedbackList() {
        try {
            StringBuilder url = new StringBuilder("https://feedback.app.example/api/open/feedback/list.htm");
            HashMap<String, String> params = FeedbackConfig.getInstance().buildParams();
            // page is sent as the requested page; the same params also carry the limit used below
            // for totalPages.
            params.put("page", page + "");

            AppInfoParams.appendParams(url, "4.3", params, true, null);

            String content = HttpClient.get(url.toString());
            // A null body skips parsing and saving but still reaches the finally block.
            if (content != null) {
                JSONObject response = new JSONObject(content);
                if (response.getBoolean("success")) {
                    List<FeedbackEntity> entities = new ArrayList<FeedbackEntity>();
                    JSONObject pagingJson = response.getJSONObject("paging");
                    // Taking the server's page keeps page and totalPages consistent with the data
                    // that was returned.
                    page = pagingJson.getInt("page");
                    int totalItems = pagingJson.getInt("total");
                    HashMap<String, String> params1 = FeedbackConfig.getInstance().buildParams();
                    int pageSize = Integer.parseInt(params1.get("limit"));
                    // totalPages comes from the server's total item count; for example, a total of
                    // 41 with a limit of 20 gives 3.
                    totalPages = computePageCount(pageSize, totalItems);
                    JSONArray serverDataArray = response.getJSONArray("data");
                    int length = serverDataArray.length();
                    for (int i = 0; i < length; i++) {
                        FeedbackEntity feedbackEntity = new FeedbackEntity();
                        JSONObject serverData = serverDataArray.getJSONObject(i);
                        feedbackEntity.setFeedbackId(serverData.getInt("id"));
                        feedbackEntity.setUserId(serverData.getString("userId"));
                        feedbackEntity.setAppUser(serverData.getString("appuser"));
                        feedbackEntity.setCategory(serverData.getString("category"));
                        feedbackEntity.setContent(serverData.getString("content"));
                        feedbackEntity.setCreateTime(serverData.getLong("createTime"));
                        feedbackEntity.setAdminReplyStatus(serverData.getBoolean("adminReplyStatus") ? 1 : 0);

                        // 多条管理员回复时只保留最后一条
                        JSONArray adminReplysArray = serverData.getJSONArray("adminReplys");
                        int replyCount = adminReplysArray.length();
                        // Each pass overwrites the same three admin fields, so when there are no
                        // replies those fields stay unset.
                        for (int j = 0; j < replyCount; j++) {
                            JSONObject oneData = adminReplysArray.getJSONObject(j);
                            feedbackEntity.setAdminName(oneData.getString("nickname"));
                            feedbackEntity.setAdminContent(oneData.getString("content"));
                            feedbackEntity.setAdminDate(oneData.getLong("createTime"));
                        }

                        entities.add(feedbackEntity);
                    }

                    // Saved as one batch after the whole page parses; a JSONException part way
                    // through leaves nothing from this page saved.
                    FeedbackDb.getInstance().saveFeedbacks(entities);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            handler.obtainMessage(10).sendToTarget();
            handler.obtainMessage(0).sendToTarget();
        }
    }

    private void openFaq() {
        // Started by action name rather than by class.
        Intent intent = new Intent("cn.callalin.wz.FAQ");
        intent.putExtra("faq_index", faqIndex - 1);
        startActivity(intent);
    }

    /**
     * Fades the button out while moving it up by half its own height over 300 ms; passing true
     * makes both parts share one interpolator.
     */
    private AnimationSet createHideAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(alphaAnimation);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -0.5f
        );
        translateAnimation.setDuration(300);
        animationSet.addAnimation(translateAnimation);
        return animationSet;
    }

    /**
     * The mirror of the hide animation: fades in while sliding up from half its height below into
     * place.
     */
    private AnimationSet createShowAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0F, 1F);
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(alphaAnimation);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
        );
        translateAnimation.setDuration(300);
        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    /**
     * 计算总页数
     */
    public int computePageCount(int pageSize, int totalItems) {
        // Ceiling division: 25 items at 10 per page gives 2 with a remainder of 5, so 3 pages; 20
        // items give exactly 2; 0 items give 0 pages. A pageSize of 0 throws ArithmeticException.
        int pageCount = totalItems / pageSize;
        if (totalItems % pageSize > 0) {
            pageCount++;
        }

        return pageCount;
    }
}
