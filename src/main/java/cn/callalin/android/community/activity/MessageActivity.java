/*
 * Hosts a four-tab message screen, with the system-message, reply-me, my-reply and draft lists
 * each shown as a ViewPager page over its own empty-state text. initOthers runs after view
 * injection. It builds the empty texts first, then the four lists, wraps each list over its empty
 * text and installs the pager. It then starts a refresh on the three pull-to-refresh lists through
 * their controllers. The tab panels call selectTab, which recolours the headers, moves the
 * underline and shows the clear button only on tabs 0 and 3. Drafts come straight from DraftDao
 * and are removed from the context menu or the clear button. The broadcast receiver registered
 * during setup is unregistered in onDestroy.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.community.CommunityDimens;
import cn.callalin.android.community.ColorRes;
import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.adapter.DraftAdapter;
import cn.callalin.android.community.adapter.ReplyMessageAdapter;
import cn.callalin.android.community.adapter.SystemMessageAdapter;
import cn.callalin.android.community.api.data.ReplyMessageType;
import cn.callalin.android.community.util.CommunityPrefs;
import cn.callalin.android.community.controller.MessageListController;
import cn.callalin.android.community.controller.MessageReplyController;
import cn.callalin.android.community.data.MessageReplyData;
import cn.callalin.android.community.db.DraftDao;
import cn.callalin.android.community.db.entity.DraftEntity;
import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 消息页
 */
@ContentView(resName = "message_main")
public class MessageActivity extends InterceptorActivity {

    @ViewById private View systemMessagePanel;
    @ViewById private View replyMePanel;
    @ViewById private View myReplyPanel;
    @ViewById private View draftPanel;

    @ViewById private TextView systemMessageText;
    @ViewById private TextView replyMeText;
    @ViewById private TextView myReplyText;
    @ViewById private TextView draftText;

    /**
     * Created in code by initEmptyViews rather than injected, then placed under each list by
     * overlay.
     */
    public TextView systemMessageEmptyText;
    public TextView replyMeEmptyText;
    public TextView myReplyEmptyText;
    public TextView draftEmptyText;

    @ViewById private View lineSystemMessage;
    @ViewById private View lineReplyMe;
    @ViewById private View lineMyReply;
    @ViewById private View lineDraft;

    @ViewById private ViewPager viewPager;

    /**
     * The three pull-to-refresh lists and their adapters are built in code, and each is paired
     * with a controller created in initOthers.
     */
    public PullToRefreshListView systemMessageList;
    public SystemMessageAdapter systemMessageAdapter;

    public PullToRefreshListView replyMeList;
    public ReplyMessageAdapter replyMeAdapter;

    public PullToRefreshListView myReplyList;
    public ReplyMessageAdapter myReplyAdapter;

    /**
     * Filled from DraftDao in initDraftList and given to the draft adapter; draft deletion indexes
     * into it by menu position, so it must keep the same order as the adapter's rows.
     */
    ListView draftList;
    List<DraftEntity> draftEntities;

    MessageListController systemMessageController;
    MessageReplyController replyMeController;
    MessageReplyController myReplyController;

    /**
     * Clear button shared by the system-message and draft tabs; updateTabState hides it on tabs 1
     * and 2.
     */
    @ViewById
    private View systemMessageClear;

    private SendOkReceiver sendOkReceiver;

    /**
     * Page views in tab order 0 to 3, the same indices used by selectTab, updateTabState and the
     * panel click handlers.
     */
    View[] pageViews;

    // Stacks the content view on top of its empty-state view.
    private View overlay(View content, View emptyView) {
        // -1 is MATCH_PARENT, so the frame and both children fill the page.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // The empty view is added first so that the list, added second, is drawn above it.
        frameLayout.addView(emptyView, params);
        frameLayout.addView(content, params);
        return frameLayout;
    }

    private void initEmptyViews() {
        systemMessageEmptyText = new TextView(this);
        systemMessageEmptyText.setText("\u6682\u65f6\u6ca1\u6709\u6d88\u606f");
        // getDimension already returns pixels scaled for the display, so the size is set in raw
        // pixels to avoid scaling it twice.
        systemMessageEmptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(CommunityDimens.dimen_20_dip));
        systemMessageEmptyText.setGravity(Gravity.CENTER);

        replyMeEmptyText = new TextView(this);
        replyMeEmptyText.setText("\u6682\u65e0\u4fe1\u606f");
        replyMeEmptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(CommunityDimens.dimen_20_dip));
        replyMeEmptyText.setGravity(Gravity.CENTER);

        myReplyEmptyText = new TextView(this);
        myReplyEmptyText.setText("\u6682\u65e0\u4fe1\u606f");
        myReplyEmptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(CommunityDimens.dimen_20_dip));
        myReplyEmptyText.setGravity(Gravity.CENTER);

        // The draft empty text starts visible; initDraftList hides it when drafts exist, and draft
        // deletion shows it again once the last row is gone.
        draftEmptyText = new TextView(this);
        draftEmptyText.setText("\u53d1\u9001\u5931\u8d25\u7684\u5e16\u5b50\u5c06\u88ab\u5b58\u4e3a\u8349\u7a3f");
        draftEmptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(CommunityDimens.dimen_16_dip));
        draftEmptyText.setGravity(Gravity.CENTER);
    }

    private void selectTab(int position) {
        // Header styling is updated before the page switch, and both use the same index from 0 to
        // 3.
        updateTabState(position);
        viewPager.setCurrentItem(position);
    }

    void openReplyDetail(MessageReplyData replyData) {
        // Subject type 0 opens the topic screen at the source floor; any other value opens the
        // comment screen with from set to 2.
        int subject_type = replyData.getEntity().getSubjectType();
        Intent intent = new Intent();
        if (subject_type == 0) { // topic
            intent.setClass(this, TopicActivity.class);
            intent.putExtra("topicId", replyData.getTopicId());
            intent.putExtra("comment_start_floor_id", replyData.getSource().getId());
        } else {
            intent.setClass(this, CommentActivity.class);
            intent.putExtra("comment_id", replyData.getCommentId());
            intent.putExtra("from", 2);
        }
        startActivity(intent);
    }

    boolean canResolveIntent(Intent intent) {
        // True when the package manager reports at least one activity that matches the intent.
        List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        return StringUtils.isNotEmpty(resolveInfo);
    }

    private void initSystemMessageList() {
        // Mode.BOTH enables pull-down and pull-up, and one listener object handles both
        // directions.
        systemMessageList = new PullToRefreshListView(this, PullToRefreshBase.Mode.BOTH);
        systemMessageList.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        systemMessageAdapter = new SystemMessageAdapter();
        systemMessageList.setAdapter(systemMessageAdapter);
        systemMessageList.setOnRefreshListener(new MessagePullRefreshListener(this));
        systemMessageList.setOnItemClickListener(new MessageItemClickListener(this));
        // Of the three pull-to-refresh lists, only this one registers a context-menu listener; the
        // chosen item comes back through onContextItemSelected.
        systemMessageList.getRefreshableView().setOnCreateContextMenuListener(new SystemMessageContextMenuListener(this));
        // A cache colour hint of 0 (transparent) stops the list painting a solid background behind
        // rows while scrolling; the divider is a 1-pixel grey line.
        systemMessageList.getRefreshableView().setCacheColorHint(0);
        systemMessageList.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#DADADA")));
        systemMessageList.getRefreshableView().setDividerHeight(1);
    }

    final void updateTabState(int index) {
        // An index outside 0 to 3 leaves the name empty, so logEvent still fires with only its
        // prefix.
        String eventString = "";
        switch (index) {
            case 0:
                eventString = "\u6d88\u606f\u9875\u7cfb\u7edf\u6d88\u606f\u5c55\u793a\u91cf";
                break;
            case 1:
                eventString = "\u6d88\u606f\u9875\u56de\u590d\u6211\u7684\u5c55\u793a\u91cf";
                break;
            case 2:
                eventString = "\u6d88\u606f\u9875\u6211\u7684\u56de\u590d\u5c55\u793a\u91cf";
                break;
            case 3:
                eventString = "\u6d88\u606f\u9875\u8349\u7a3f\u7bb1\u5c55\u793a\u91cf";
                break;
        }
        logEvent(eventString);
        // Header texts and underlines are listed in tab order, so element i belongs to tab i. The
        // selected tab gets the selected colour and a visible line. The others turn INVISIBLE
        // rather than GONE, so the header keeps its height.
        TextView[] textViews = new TextView[]{systemMessageText, replyMeText, myReplyText, draftText};
        View[] lineViews = new View[]{lineSystemMessage, lineReplyMe, lineMyReply, lineDraft};
        for (int i = 0; i < textViews.length; i++) {
            if (i == index) {
                textViews[i].setTextColor(getResources().getColor(ColorRes.message_color_select_s));
                lineViews[i].setVisibility(View.VISIBLE);
            } else {
                textViews[i].setTextColor(getResources().getColor(ColorRes.message_color_select_n));
                lineViews[i].setVisibility(View.INVISIBLE);
            }
        }
        // Clearing is offered only on tab 0 and tab 3; GONE takes the button out of the layout on
        // the other two tabs.
        if (index == 0 || index == 3) {
            systemMessageClear.setVisibility(View.VISIBLE);
        } else {
            systemMessageClear.setVisibility(View.GONE);
        }
    }

    private void initReplyMeList() {
        replyMeList = new PullToRefreshListView(this, PullToRefreshBase.Mode.BOTH);
        replyMeList.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        // Same setup as the system-message list, but the adapter is typed ReplyMe and no
        // context-menu listener is attached.
        replyMeAdapter = new ReplyMessageAdapter(ReplyMessageType.ReplyMe);
        replyMeList.setAdapter(replyMeAdapter);
        replyMeList.setOnRefreshListener(new ReplyPullRefreshListener(this));
        replyMeList.setOnItemClickListener(new ReplyItemClickListener(this));
        replyMeList.getRefreshableView().setCacheColorHint(0);
        replyMeList.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#DADADA")));
        replyMeList.getRefreshableView().setDividerHeight(1);
    }

    private void initMyReplyList() {
        myReplyList = new PullToRefreshListView(this, PullToRefreshBase.Mode.BOTH);
        myReplyList.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        // Same pattern with the MyReply adapter type and its own refresh and click listeners.
        myReplyAdapter = new ReplyMessageAdapter(ReplyMessageType.MyReply);
        myReplyList.setAdapter(myReplyAdapter);
        myReplyList.setOnRefreshListener(new FavorPullRefreshListener(this));
        myReplyList.setOnItemClickListener(new ReplyPreviewClickListener(this));
        myReplyList.getRefreshableView().setCacheColorHint(0);
        myReplyList.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#DADADA")));
        myReplyList.getRefreshableView().setDividerHeight(1);
    }

    private void initDraftList() {
        draftList = new ListView(this);
        draftList.setCacheColorHint(0);
        draftList.setDivider(new ColorDrawable(Color.parseColor("#DADADA")));
        draftList.setDividerHeight(1);
        draftList.setSelector(Drawable2.system_message_list_view_selector);
        // Drafts are read synchronously from the DAO here; draftEmptyText must already exist, so
        // initEmptyViews has to run first.
        draftEntities = DraftDao.getInstance().findAll();
        if (StringUtils.isNotEmpty(draftEntities)){
            draftEmptyText.setVisibility(View.GONE);
        }
        DraftAdapter adapter = new DraftAdapter(draftEntities);
        draftList.setAdapter(adapter);
        draftList.setOnItemClickListener(new DraftItemClickListener(this));
        // The draft list is a plain ListView with no refresh, so it changes only through deletion
        // or clearing.
        draftList.setOnCreateContextMenuListener(new MessageContextMenuListener(this));
    }

    public void logEvent(String eventName) {
        // Every event goes under the same category, with a fixed prefix placed before the given
        // name.
        StatHelper.trackEvent(this, "community3", "#\u6d88\u606f\u9875# " + eventName);
    }

    @Click
    public void draftPanelClicked(View view) {
        selectTab(3);
    }

    @Override
    public String getStatName() {
        return "\u7cfb\u7edf\u6d88\u606f";
    }

    @AfterViews
    public void initOthers() {
        // The system-message dot preference is switched off as soon as this screen is set up.
        CommunityPrefs.setShowSystemMessageDot(false);
        sendOkReceiver = new SendOkReceiver(this);
        // The receiver listens for the send-ok action for the life of the activity and is
        // unregistered in onDestroy.
        IntentFilter sendOkFilter = new IntentFilter("cn.callalin.android.community.ACTION_SEND_OK");
        registerReceiver(sendOkReceiver, sendOkFilter);
        // Order matters here: the empty texts exist before the lists that use them, and all four
        // lists exist before overlay wraps them into pageViews.
        initEmptyViews();
        initSystemMessageList();
        initReplyMeList();
        initMyReplyList();
        initDraftList();
        pageViews = new View[]{
            overlay(systemMessageList, systemMessageEmptyText),
            overlay(replyMeList, replyMeEmptyText),
            overlay(myReplyList, myReplyEmptyText),
            overlay(draftList, draftEmptyText)
        };
        viewPager.setAdapter(new StaticPagerAdapter(this));
        viewPager.setOnPageChangeListener(new MessagePageChangeListener(this));

        // Each pull-to-refresh list gets its own controller, which is refreshed once its list and
        // adapter are in place; the draft list has none.
        systemMessageController = new MessageListController(this);
        systemMessageController.refresh();

        replyMeController = new MessageReplyController(this, ReplyMessageType.ReplyMe);
        replyMeController.refresh();

        myReplyController = new MessageReplyController(this, ReplyMessageType.MyReply);
        myReplyController.refresh();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1, and only values above 0 move the pager because page 0 is
            // already showing; for example, item=3 opens the draft tab.
            int index = intent.getIntExtra("item", -1);
            if (index > 0)
                viewPager.setCurrentItem(index);
        }
    }

    @Click
    public void myReplyPanelClicked(View view) {
        selectTab(2);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info gives the position of the long-pressed row. Groups 1 to 3 ask for
        // confirmation through their dialog listeners, while group 4 deletes a draft at once.
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        int groupId = item.getGroupId();
        if (groupId == 1) {
            UiHelper.showConfirm("\u786e\u8ba4\u5220\u9664\uff1f",
                    new MessageDeleteSystemDialogListener(this, adapterContextMenuInfo),
                    new MessageMenuCancelListener(this));
        } else if (groupId == 2) {
            UiHelper.showConfirm("\u786e\u8ba4\u5220\u9664\uff1f",
                    new MessageDeleteReplyDialogListener(this, adapterContextMenuInfo),
                    new MessageDialogDismissListener(this));
        } else if (groupId == 3) {
            UiHelper.showConfirm("\u786e\u8ba4\u5220\u9664\uff1f",
                    new MessageDeleteReplyConfirmListener(this, adapterContextMenuInfo),
                    new CancelDialogClickListener(this));
        } else if (groupId == 4) { //删除草稿箱
            // The draft id is read from draftEntities, so the DAO delete must come before the
            // entry is removed. Then the adapter is notified, and the empty text is shown once no
            // rows remain.
            DraftDao.getInstance().deleteById(draftEntities.get(adapterContextMenuInfo.position).getId());
            draftEntities.remove(adapterContextMenuInfo.position);
            ((DraftAdapter)draftList.getAdapter()).notifyDataSetChanged();
            if (draftList.getAdapter().getCount() < 1){
                draftEmptyText.setVisibility(View.VISIBLE);
            }
        }
        // Every group, including an unmatched one, still falls through to the superclass.
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initOthers.
        unregisterReceiver(sendOkReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key goes through topBack and is consumed by returning true; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            topBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Click
    public void replyMePanelClicked(View view) {
        selectTab(1);
    }

    @Click
    public void systemMessageClearClicked(View view) {
        logEvent("\u6d88\u606f\u9875\u70b9\u51fb\u6e05\u7a7a");
        // Tab 3 checks the stored drafts in the DAO. Any other tab checks the system-message
        // adapter, which in practice means tab 0, since the button is hidden on tabs 1 and 2. An
        // empty source shows a toast instead of the confirm dialog.
        if (viewPager.getCurrentItem() == 3){ // 草稿箱
            if (DraftDao.getInstance().findAll().size() < 1){
                UiHelper.showToast("\u8349\u7a3f\u7bb1\u65e0\u6570\u636e\uff01");
            }else {
                UiHelper.showConfirm("\u662f\u5426\u5168\u90e8\u6e05\u7a7a\uff1f", new ClearAndReloadClickListener(this), new DismissDialogClickListener(this));
            }
        }else {
            if (systemMessageAdapter.getCount() < 1){
                UiHelper.showToast("\u6682\u65e0\u7cfb\u7edf\u6d88\u606f\uff01");
            }else {
                UiHelper.showConfirm("\u662f\u5426\u5168\u90e8\u6e05\u7a7a\uff1f", new ResetDialogClickListener(this), new CancelDialogClickListener(this));
            }
        }

    }

    @Click
    public void systemMessagePanelClicked(View view) {
        selectTab(0);
    }

    /**
     * Bound to the top_back view and also called from onKeyDown for the back key.
     */
    @Click(resName = "top_back")
    public void topBack() {
        finish();
    }
}
