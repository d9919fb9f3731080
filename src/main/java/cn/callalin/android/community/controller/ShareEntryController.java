/*
 * Builds the community discovery panel from a layout and handles its taps. The constructor
 * inflates the view and wires each button and the banner list to this object. onClick and
 * onItemClick then branch on the view id or row position to open topic editing, the activity
 * screens or a share channel. Each tap records an analytics event through trackEvent, except the
 * three non-WeiXin share buttons. One ad request is submitted during setup, with a callback that
 * receives the ad container.
 */
package cn.callalin.android.community.controller;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.activity.EditTopicActivity;
import cn.callalin.android.community.activity.HuoDongActivity;
import cn.callalin.android.community.activity.HuoDongListActivity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;
import cn.callalin.android.share.ShareManager;
import cn.callalin.android.share.data.ShareType;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.solvino.qichebaojia.guide.GuideManager;

public class ShareEntryController implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Serves as the context for inflation, intents, resources, ad sizing and analytics.
     */
    Activity activity;
    // layout
    private View root;
    private FrameLayout adFl;
    private ImageView adIv;
    private ImageButton shaiScoreBtn;
    private ImageButton shaiDrivingSchoolBtn;
    private ImageButton shaiCoachBtn;
    private ImageButton shaiLicenseBtn;
    private ImageButton shareWeixinBtn;
    private ImageButton shareFriendsBtn;
    private ImageButton shareQqBtn;
    private ImageButton shareSinaBtn;
    private ListView lv;

    private BaseAdapter listAdapter;

    public ShareEntryController(Activity activity) {
        this.activity = activity;
        // Inflated with no parent, so nothing is attached here; getRootView hands the view out.
        root = View.inflate(activity, LayoutRes.appear_huodong_view, null);

        bindViews(root);
    }

    private void loadAd(int adId, FrameLayout adFl) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Passes the ad id, 250 and the screen width in pixels, plus an AdViewCallback that holds
        // this controller, the container and the id.
        AdvertScheduler.getInstance().submit(adId, 250, dm.widthPixels, new AdViewCallback(this, adFl, adId));
    }

    /**
     * Every listener set here is this object, so onClick must recognise each wired id; the
     * btn_wangqi view is wired without being kept in a field.
     */
    private void bindViews(View root) {
        adFl = (FrameLayout)root.findViewById(ViewIds.layout_ad);
        adIv = (ImageView)root.findViewById(ViewIds.iv_ad_def);
        shaiDrivingSchoolBtn = (ImageButton) root.findViewById(ViewIds.btn_shai_jiaxiao);
        shaiDrivingSchoolBtn.setOnClickListener(this);
        shaiScoreBtn = (ImageButton) root.findViewById(ViewIds.btn_shai_chengji);
        shaiScoreBtn.setOnClickListener(this);
        shaiCoachBtn = (ImageButton) root.findViewById(ViewIds.btn_shai_jiaolian);
        shaiCoachBtn.setOnClickListener(this);
        shaiLicenseBtn = (ImageButton) root.findViewById(ViewIds.btn_shai_jiazhao);
        shaiLicenseBtn.setOnClickListener(this);

        shareWeixinBtn = (ImageButton) root.findViewById(ViewIds.btn_share_weixin);
        shareWeixinBtn.setOnClickListener(this);
        shareFriendsBtn = (ImageButton) root.findViewById(ViewIds.btn_share_pengyou);
        shareFriendsBtn.setOnClickListener(this);
        shareQqBtn = (ImageButton) root.findViewById(ViewIds.btn_share_qq);
        shareQqBtn.setOnClickListener(this);
        shareSinaBtn = (ImageButton) root.findViewById(ViewIds.btn_share_sina);
        shareSinaBtn.setOnClickListener(this);

        lv = (ListView) root.findViewById(ViewIds.list_view);
        lv.setOnItemClickListener(this);
        root.findViewById(ViewIds.btn_wangqi).setOnClickListener(this);

        // onItemClick maps rows 0 to 3 of this list to activity ids 1 to 4.
        listAdapter = new ImageBannerAdapter(this);
        lv.setAdapter(listAdapter);

        TextView fuckTv = (TextView) root.findViewById(ViewIds.tv_fuck);
        // Picks one of the share prompts at random each time the panel is built.
        fuckTv.setText(randomShareText());

        loadAd(68, (FrameLayout)root.findViewById(ViewIds.layout_ad));

    }

    /**
     * Logs under event id community3 with the label "page - label", for example "#社区-发现-晒晒晒# -
     * 晒驾校".
     */
    private void trackEvent(String p, String l) {
        StatHelper.trackEvent(activity, "community3", p + " - " + l);
    }

    /**
     * Returns true only when the config flag jkbd_allow_install_mcbd parses as true and
     * GuideManager says this entrance's guide should show. The + "" turns a null config value into
     * the text null before parsing, and the guide check is skipped when the flag is false.
     */
    boolean canInstall(BjEntrance entrance) {
        boolean b1 = StringUtils.parseBoolean(AppConfig.getConfigValue("jkbd_allow_install_mcbd")+"", false);
        return b1 && GuideManager.getInstance().shouldShowGuide(entrance);
    }

    public View getRootView() {
        return root;
    }

    public String randomShareText() {
        String[] s = {"1.3亿人都选择驾考宝典，推荐给朋友吧", "坐地铁蹲马桶都能练习的驾考神器，分享一下吧",
                "好软件要与好朋友一起分享", "今天也要分享一个好软件给朋友，么么哒",
                "用这么久了，分享给朋友一起用吧"};
        int len = s.length;
        // Math.random() is in [0, 1), so the truncated index stays within 0 to 4. For example,
        // 0.73 * 5 = 3.65 gives index 3, the fourth prompt.
        long now = (long) (Math.random()*len);
        return s[(int)now];
    }

    @Override
    public void onClick(View view) {
        // Each shai button opens EditTopicActivity with type 0 and a board. board_id is put as a
        // long, so the receiver must read it as a long.
        int id = view.getId();
        if(id == ViewIds.btn_shai_jiaxiao) {
            Intent intent = new Intent(activity, EditTopicActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("board_id", 353L);
            intent.putExtra("topic_type", 3);
            intent.putExtra("board_name", "学车现场直播");
            activity.startActivity(intent);

            trackEvent("#社区-发现-晒晒晒#", "晒驾校");
        } else if(id == ViewIds.btn_shai_chengji) {
            // Score posts go to board 6, the only board here sent with topic_type 2.
            Intent intent = new Intent(activity, EditTopicActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("board_id", 6L);
            intent.putExtra("topic_type", 2);
            intent.putExtra("board_name", "晒成绩");
            activity.startActivity(intent);

            trackEvent("#社区-发现-晒晒晒#", "晒成绩");
        } else if(id == ViewIds.btn_shai_jiaolian) {
            Intent intent = new Intent(activity, EditTopicActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("topic_type", 3);
            intent.putExtra("board_id", 353L);
            intent.putExtra("board_name", "学车现场直播");
            activity.startActivity(intent);

            trackEvent("#社区-发现-晒晒晒#", "晒教练");
        } else if(id == ViewIds.btn_shai_jiazhao) {
            Intent intent = new Intent(activity, EditTopicActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("topic_type", 3);
            intent.putExtra("board_id", 2L);
            intent.putExtra("board_name", "拿本晒一晒");
            activity.startActivity(intent);

            trackEvent("#社区-发现-晒晒晒#", "晒驾照");
        } else if (id == ViewIds.btn_wangqi) {
            Intent intent = new Intent(activity, HuoDongActivity.class);
            activity.startActivity(intent);

            trackEvent("#社区-发现-精选活动#", "往期精彩活动");
        } else if(id == ViewIds.btn_share_weixin){
            ShareManager.getInstance().share("", ShareType.WeiXin, null, null);

            trackEvent("#社区-发现-精选活动#", "");
        } else if(id == ViewIds.btn_share_pengyou){
            ShareManager.getInstance().share("", ShareType.WeiXinMoment, null, null);
        } else if(id == ViewIds.btn_share_qq) {
            ShareManager.getInstance().share("", ShareType.QQ, null, null);
        } else if(id == ViewIds.btn_share_sina) {
            ShareManager.getInstance().share("", ShareType.Sina, null, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        Intent intent = new Intent(activity, HuoDongListActivity.class);
        long id = 0;

        // Only clicks from this controller's list are handled. Positions 0 to 3 become activity
        // ids 1 to 4, and any other position still opens the list screen with activityId 0 and no
        // event.
        if(parent == lv) {
            switch(position) {
                case 0: id=1; trackEvent("#社区-发现-精选活动#", "曝光黑驾校"); break;
                case 1: id=2; trackEvent("#社区-发现-精选活动#", "驾校校花"); break;
                case 2: id=3; trackEvent("#社区-发现-精选活动#", "许愿树"); break;
                case 3: id=4; trackEvent("#社区-发现-精选活动#", "再见宝典"); break;
            }
            intent.putExtra("activityId", id);
            activity.startActivity(intent);
        }
    }
}
