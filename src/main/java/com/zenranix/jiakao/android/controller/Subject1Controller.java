/*
 * Drives the subject one or four home page. The constructor stores the root view, context and
 * kemuId, then builds everything: grids, share footer, car-purchase entry, early-period artwork
 * and click bindings, with this controller as the listener. onClick sends each button to an
 * activity, a web guide or a dialog, picks the variant from the question-style setting, shows a
 * toast and clears that button's red point. Red-point state lives both in boolean fields and in
 * view visibility. The Exam and Practice enums map grid positions in the same order as examNames
 * and practiceNames.
 */
package com.zenranix.jiakao.android.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;
import cn.callalin.android.synchronization.SynchronizationManager;
import cn.callalin.android.synchronization.style.CarStyle;
import cn.callalin.android.synchronization.style.KemuStyle;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.solvino.qichebaojia.guide.GuideManager;
import com.zenranix.jiakao.android.CommonList;
import com.zenranix.jiakao.android.Exam1;
import com.zenranix.jiakao.android.ViewChart;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.ui.common.CommonShareFooter;
import com.zenranix.jiakao.android.ui.common.NonScrollGridView;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.AuthUtils;
import com.xue.xi.jkbt.R;

public class Subject1Controller extends BaseSubjectController {
    /**
     * Labels for the practice grid, in the same order as the Practice enum.
     */
    private static final String[] practiceNames;
    /**
     * Labels for the exam grid, in the same order as the Exam enum; the field is package-visible.
     */
    static final String[] examNames;
    private NonScrollGridView examGrid;
    private ExamGridAdapter examAdapter;
    private NonScrollGridView practiceGrid;
    private ExamGridAdapter practiceAdapter;
    private Button guideButton;
    private View simulationExamView;
    private View orderlyExamView;
    private Button forumButton;
    private Button lawButton;
    private Button signsButton;
    private Button secretButton;
    private Button carPurchaseButton;
    private TextView tipsText;
    private String guideText;
    /**
     * Each red-point flag mirrors whether its badge is showing, so a click hides a badge only
     * once.
     */
    private boolean firstRedPoint;
    /**
     * This flag has no badge view here. It is package-visible, and every change to it is followed
     * by examAdapter.notifyDataSetChanged so the exam grid redraws.
     */
    boolean examListRedPoint;
    private boolean simulationRedPoint;
    private boolean orderlyRedPoint;
    /**
     * Selects the share id and share labels: 201501041 picks the kemu1 set, and any other value
     * picks the kemu4 set.
     */
    private int kemuId;

    /**
     * True only when the config value jkbd_allow_install_mcbd parses as true and GuideManager
     * agrees to show the guide for this entrance. A missing or unparseable value counts as false.
     */
    boolean canShowBaojiaEntrance(BjEntrance model) {
        return StringUtils.parseBoolean(String.valueOf(AppConfig.getConfigValue("jkbd_allow_install_mcbd")), false) && GuideManager.getInstance().shouldShowGuide(model);
    }


    /**
     * Builds the whole page at once, so every view field is set before any public method can run.
     * rootView must contain every id that initView looks up.
     */
    public Subject1Controller(Context context, View rootView, int kemuId) {
        this.rootView = rootView;
        this.context = context;
        this.kemuId = kemuId;
        this.initView();
    }


    private void initView() {
        this.examGrid = (NonScrollGridView) this.findView(R.id.main_grid_exam);
        this.practiceGrid = (NonScrollGridView) this.findView(R.id.main_grid_practice);
        this.guideButton = (Button) this.findView(R.id.subject1_guide);
        this.forumButton = (Button) this.findView(R.id.driving_forum);
        this.simulationExamView = this.findView(R.id.sub1_simulation_exam);
        this.orderlyExamView = this.findView(R.id.sub1_orderly_exam);
        this.lawButton = (Button) this.findView(R.id.sub1_btn_fagui);
        this.signsButton = (Button) this.findView(R.id.sub1_btn_biaozhi);
        this.secretButton = (Button) this.findView(R.id.sub1_btn_miji);
        this.carPurchaseButton = (Button) this.findView(R.id.sub1_btn_maiche_baodian);
        this.tipsText = (TextView) this.findView(R.id.share_tips);
        if (this.guideText != null) {
            this.guideButton.setText(this.guideText);
        }

        // A random share tip is picked each time the page is built.
        this.tipsText.setText(AppUtils.randomShareText());
        this.examAdapter = new ExamGridAdapter(this, examNames);
        this.practiceAdapter = new ExamGridAdapter(this, practiceNames);
        this.examGrid.setAdapter(this.examAdapter);
        this.practiceGrid.setAdapter(this.practiceAdapter);
        if (this.guideText != null) {
            this.guideButton.setText(this.guideText);
        }

        // The second argument tells the shared listener class which grid it serves: 0 for the exam
        // grid, 1 for the practice grid.
        this.examGrid.setOnItemClickListener(new MainGridItemClickListener(this, 0));
        this.practiceGrid.setOnItemClickListener(new MainGridItemClickListener(this, 1));
        CommonShareFooter shareFooter = (CommonShareFooter) this.findView(R.id.share_panel);
        shareFooter.setShareEvent(this.getShareContents());
        // The share id follows kemuId, while onClick picks subject variants from the
        // question-style setting instead.
        if (this.kemuId == 201501041) {
            shareFooter.setShareId("kemu1");
        } else {
            shareFooter.setShareId("kemu4");
        }

        // Sets the car-purchase button's visibility before listeners are bound; the button still
        // gets a click listener when hidden.
        this.refreshBaojiaEntrance();
        // During the early period, the header image and the icons of six buttons are swapped for
        // alternate drawables; otherwise the layout defaults stay.
        if (AppUtils.isEarlyPeriod()) {
            ImageView topImage = (ImageView) this.findView(R.id.top_default_image);
            topImage.setImageResource(R.drawable.new_year_temp_subject1);
            topImage.setScaleType(ImageView.ScaleType.FIT_XY);
            this.guideButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_year_icon_xuexizhidao, 0, 0, 0);
            this.forumButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_year_icon_jiakaoluntan, 0, 0, 0);
            this.lawButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_year_ic_main_fa, 0, 0);
            this.signsButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_year_ic_main_biao, 0, 0);
            this.secretButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_year_ic_main_mi, 0, 0);
            this.carPurchaseButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_year_ic_main_dream, 0, 0);
        }

        this.bindClickListeners();
    }

    /**
     * Private and called only from initView, so a later config change shows up only when a new
     * controller builds the page.
     */
    private void refreshBaojiaEntrance() {
        if (this.canShowBaojiaEntrance(BjEntrance.FIRST)) {
            this.findView(R.id.sub1_btn_maiche_baodian).setVisibility(View.VISIBLE);
        } else {
            this.findView(R.id.sub1_btn_maiche_baodian).setVisibility(View.GONE);
        }
    }

    /**
     * Returns four share event labels in a fixed order: all for subject one when kemuId is
     * 201501041, all for subject four otherwise. The array is handed to the share footer.
     */
    private String[] getShareContents() {
        String shareContent1 = null;
        String shareContent2 = null;
        String shareContent3 = null;
        String shareContent4 = null;
        boolean isKemu1 = this.kemuId == 201501041;
        if (isKemu1) {
            shareContent1 = "科目一首页分享微信";
            shareContent2 = "科目一首页分享朋友圈";
            shareContent3 = "科目一首页分享QQ";
            shareContent4 = "科目一首页分享sina微博";
        } else {
            shareContent1 = "科目四首页分享微信";
            shareContent2 = "科目四首页分享朋友圈";
            shareContent3 = "科目四首页分享QQ";
            shareContent4 = "科目四首页分享sina微博";
        }

        return new String[]{shareContent1, shareContent2, shareContent3, shareContent4};
    }

    private void bindClickListeners() {
        this.guideButton.setOnClickListener(this);
        this.forumButton.setOnClickListener(this);
        this.simulationExamView.setOnClickListener(this);
        this.orderlyExamView.setOnClickListener(this);
        this.lawButton.setOnClickListener(this);
        this.signsButton.setOnClickListener(this);
        this.secretButton.setOnClickListener(this);
        // The car-purchase button is looked up by id again; it is the same view as
        // carPurchaseButton, and onClick matches it by id.
        this.findView(R.id.sub1_btn_maiche_baodian).setOnClickListener(this);
    }

    /**
     * Called after the car-purchase button is clicked, reporting the FIRST entrance to
     * GuideManager as opened.
     */
    private void dismissBaojiaGuide() {
        GuideManager.getInstance().openEntrance(BjEntrance.FIRST);
    }

    /**
     * Reads the saved sequence index for the current question style (KEMU_1 when the style is
     * normal, otherwise KEMU_4) and the small-car type. It then either starts sequential practice
     * directly or asks the user first.
     */
    private void startPractice() {
        UserSettings userSettings = MyApplication.getInstance().getSettings();
        KemuStyle kemuStyle = userSettings.isQuestionStyleNormal() ? KemuStyle.KEMU_1 : KemuStyle.KEMU_4;
        int index = SynchronizationManager.getInstance().getSequenceIndex(kemuStyle, CarStyle.XIAO_CHE);
        long modifyTime = userSettings.getLastSequenceTime();
        // after two days away, ask whether to continue from the saved position
        if (System.currentTimeMillis() - modifyTime <= 172800000L || index <= 0) {
            // Fully qualified because the nested Practice enum shadows the activity class with
            // that simple name.
            Intent intent = new Intent(this.context, com.zenranix.jiakao.android.Practice.class);
            intent.putExtra("__pratice_mode__", 2);
            // Index 0 is not sent, so a fresh start carries no __from_index__ extra.
            if (index > 0) {
                intent.putExtra("__from_index__", index);
            }

            this.launchIntent(intent);
        } else {
            // PracticeModeClickListener receives the saved index; PracticeStartClickListener does
            // not.
            AppUtils.showYesNoDialog("您上次做到第" + (index + 1) + "题，想要继续练习吗？", "继续上次", "重新开始", new PracticeModeClickListener(this, index), new PracticeStartClickListener(this));
        }

    }

    private void startSimulationExam() {
        // Uses the application context; the new-task flag added in launchIntent lets it start
        // without an Activity.
        Intent intent = new Intent(AppConfig.getApplication(), Exam1.class);
        this.launchIntent(intent);
    }

    /**
     * Each of these final helpers opens CommonList with a list type code and a title.
     * openStatistics and openIntensivePractice first require AuthUtils.isAuthorized; if that
     * fails, they only show the code-input dialog and launch nothing.
     */
    final void openExamRecords() {
        Intent intent = new Intent(this.context, CommonList.class);
        intent.putExtra("__list_type__", 1989);
        intent.putExtra("__title__", "考试记录");
        this.launchIntent(intent);
    }

    final void openStatistics() {
        if (AuthUtils.isAuthorized()) {
            Intent intent = new Intent(this.context, ViewChart.class);
            this.launchIntent(intent);
        } else {
            AuthUtils.showInputCodeDialog(this.context);
        }

    }

    final void openFavorites() {
        Intent intent = new Intent(this.context, CommonList.class);
        intent.putExtra("__list_type__", 1983);
        intent.putExtra("__title__", "收藏");
        this.launchIntent(intent);
    }

    final void openWrongQuestions() {
        Intent intent = new Intent(this.context, CommonList.class);
        intent.putExtra("__list_type__", 1984);
        intent.putExtra("__title__", "错题");
        this.launchIntent(intent);
    }

    final void openIntensivePractice() {
        if (AuthUtils.isAuthorized()) {
            Intent intent = new Intent(this.context, CommonList.class);
            intent.putExtra("__list_type__", 1988);
            intent.putExtra("__title__", "强化练习");
            this.launchIntent(intent);
        } else {
            AuthUtils.showInputCodeDialog(this.context);
        }

    }

    final void openChapterPractice() {
        Intent intent = new Intent(this.context, CommonList.class);
        intent.putExtra("__list_type__", 1986);
        intent.putExtra("__title__", "章节练习");
        this.launchIntent(intent);
    }

    /**
     * Needs guideButton, which the constructor has already set; the text is also kept in
     * guideText.
     */
    public void setGuideText(String guideText) {
        this.guideText = guideText;
        this.guideButton.setText(this.guideText);
    }

    /**
     * Shows the study guide button (the second subject page shows it once its title is set).
     */
    public void showGuide() {
        this.guideButton.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both the flag and the badge view; onClick calls this only while the flag is true.
     */
    public void hideFirstRedPoint() {
        this.firstRedPoint = false;
        this.findView(R.id.first_red_point).setVisibility(View.GONE);
    }

    /**
     * Submits an advert request for adId with 215 and the screen width in pixels; TopAdCallback
     * gets the result along with the same adId.
     */
    public void loadAdvert(int adId) {
        AdvertScheduler.getInstance().submit(adId, 215, FileUtils.getDisplayMetrics().widthPixels, new TopAdCallback(this, adId));
    }

    /**
     * The exam-list flag has no badge view here, so the adapter is refreshed to redraw the grid.
     */
    public void clearExamListRedPoint() {
        this.examListRedPoint = false;
        this.examAdapter.notifyDataSetChanged();
    }

    public void hideSimulationRedPoint() {
        this.simulationRedPoint = false;
        this.findView(R.id.simulation_exam_red_point).setVisibility(View.GONE);
    }

    public void hideOrderlyRedPoint() {
        this.orderlyRedPoint = false;
        this.findView(R.id.orderly_exam_red_point).setVisibility(View.GONE);
    }

    /**
     * Sets all four flags and shows the three badge views, then refreshes the exam grid so the
     * fourth point is drawn too.
     */
    public void showAllRedPoints() {
        this.findView(R.id.first_red_point).setVisibility(View.VISIBLE);
        this.findView(R.id.orderly_exam_red_point).setVisibility(View.VISIBLE);
        this.findView(R.id.simulation_exam_red_point).setVisibility(View.VISIBLE);
        this.firstRedPoint = true;
        this.examListRedPoint = true;
        this.orderlyRedPoint = true;
        this.simulationRedPoint = true;
        this.examAdapter.notifyDataSetChanged();
    }

    static {
        // Index i of each array is the label for the enum constant at position i; for example,
        // practiceNames[4] pairs with CUO_TI.
        practiceNames = new String[]{"随机练习", "章节练习", "强化练习", "未做题练习", "我的错题", "我的收藏"};
        examNames = new String[]{"考试记录", "考前许愿", "排行榜", "统计"};
    }

    @Override
    public void onClick(View v) {
        // The variants below follow the question-style setting, not kemuId: the normal style
        // counts as subject one.
        boolean isKemu1 = MyApplication.getInstance().getSettings().isQuestionStyleNormal();
        Logger.info("Sevn", v.toString());
        if (v == this.guideButton) {
            if (isKemu1) {
                AppUtils.openGuideWeb(1, "科一指导");
                AppUtils.showToast(this.context, "科目一首页科一指导");
            } else {
                AppUtils.openGuideWeb(4, "科四指导");
                AppUtils.showToast(this.context, "科目一首页科四指导");
            }
        } else if (v == this.forumButton) {
            if (isKemu1) {
                // Forum board 6 is used for subject one and board 3 for subject four.
                this.openTopicList(6);
                AppUtils.showToast(this.context, "科目一首页驾考论坛");
            } else {
                this.openTopicList(3);
                AppUtils.showToast(this.context, "科目四首页驾考论坛");
            }

            // The forum click clears first_red_point; the simulation and sequential branches below
            // do the same for their own badges.
            if (this.firstRedPoint) {
                this.hideFirstRedPoint();
            }
        } else if (v == this.simulationExamView) {
            this.startSimulationExam();
            if (isKemu1) {
                AppUtils.showToast(this.context, "科目一首页模拟考试");
            } else {
                AppUtils.showToast(this.context, "科目四首页模拟考试");
            }

            if (this.simulationRedPoint) {
                this.hideSimulationRedPoint();
            }
        } else if (v == this.orderlyExamView) {
            this.startPractice();
            if (isKemu1) {
                AppUtils.showToast(this.context, "科目一首页顺序练习");
            } else {
                AppUtils.showToast(this.context, "科目四首页顺序练习");
            }

            if (this.orderlyRedPoint) {
                this.hideOrderlyRedPoint();
            }
        } else {
            Intent intent;
            // The three list buttons all open CommonList with change_title_ set to false,
            // differing only in list type and title.
            if (v == this.lawButton) {
                intent = new Intent(this.context, CommonList.class);
                intent.putExtra("change_title_", false);
                intent.putExtra("__list_type__", 2039);
                intent.putExtra("__title__", "驾考法规");
                this.launchIntent(intent);
                if (isKemu1) {
                    AppUtils.showToast(this.context, "科目一首页驾考法规");
                } else {
                    AppUtils.showToast(this.context, "科目四首页驾考法规");
                }
            } else if (v == this.signsButton) {
                intent = new Intent(this.context, CommonList.class);
                intent.putExtra("change_title_", false);
                intent.putExtra("__list_type__", 1985);
                intent.putExtra("__title__", "交通标志");
                this.launchIntent(intent);
                if (isKemu1) {
                    AppUtils.showToast(this.context, "科目一首页交通标志");
                } else {
                    AppUtils.showToast(this.context, "科目四首页交通标志");
                }
            } else if (v == this.secretButton) {
                intent = new Intent(this.context, CommonList.class);
                intent.putExtra("change_title_", false);
                intent.putExtra("__list_type__", 2059);
                intent.putExtra("__title__", "必过秘籍");
                this.launchIntent(intent);
                if (isKemu1) {
                    AppUtils.showToast(this.context, "科目一首页必过秘籍");
                } else {
                    AppUtils.showToast(this.context, "科目四首页必过秘籍");
                }
            } else if (v.getId() == R.id.sub1_btn_maiche_baodian) {
                if (isKemu1) {
                    AppUtils.showToast(context, "科目一首页梦想座驾");
                } else {
                    AppUtils.showToast(context, "科目四首页梦想座驾");
                }
                this.dismissBaojiaGuide();
            }
        }

    }

    enum Exam {
        KAO_SHI_JI_LU,
        KAO_QIAN_XU_YUAN,
        PAI_HANG_BANG,
        TONG_JI;

        /**
         * Maps positions 0 to 3 to the constants in order; any other position, such as 7 or -1,
         * falls back to KAO_SHI_JI_LU.
         */
        public static Exam getTypeByPosition(int position) {
            return position == 0 ? KAO_SHI_JI_LU : (position == 1 ? KAO_QIAN_XU_YUAN : (position == 2 ? PAI_HANG_BANG : (position == 3 ? TONG_JI : KAO_SHI_JI_LU)));
        }
    }

    enum Practice {
        SUI_JI,
        ZHANG_JIE,
        QIANG_HUA,
        WEI_ZUO,
        CUO_TI,
        SHOU_CANG;

        /**
         * Maps positions 0 to 5 in order; any other position falls back to SUI_JI, so 5 gives
         * SHOU_CANG and 6 gives SUI_JI.
         */
        public static Practice getTypeByPosition(int position) {
            return position == 0 ? SUI_JI : (position == 1 ? ZHANG_JIE : (position == 2 ? QIANG_HUA : (position == 3 ? WEI_ZUO : (position == 4 ? CUO_TI : (position == 5 ? SHOU_CANG : SUI_JI)))));
        }
    }
}
