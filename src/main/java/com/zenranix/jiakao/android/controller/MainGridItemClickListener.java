/*
 * Handles taps on two grids, chosen by mode. In mode 1 positions map to
 * Subject1Controller.Practice values, and in mode 0 they map to Subject1Controller.Exam values.
 * Each case opens a screen through the controller or starts Practice with intent extras. Most
 * cases then show a toast whose text depends on whether the normal question style is set. The
 * undone-questions case instead builds a question list from QuestionDao, and when nothing is left
 * it shows a yes/no dialog wired to StartExamListener. Any other mode value makes a click do
 * nothing.
 */
package com.zenranix.jiakao.android.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.Practice;
import com.zenranix.jiakao.android.RankWebView;
import com.zenranix.jiakao.android.adapter.ListItemData;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.data.QuestionDataList;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.utils.AppUtils;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

import java.util.LinkedList;
import java.util.List;

import cn.callalin.android.core.config.AppConfig;

class MainGridItemClickListener implements AdapterView.OnItemClickListener {
    final Subject1Controller controller;
    /**
     * Selects which enum maps the clicked position: 1 for practice items, 0 for exam items.
     */
    private int mode;

    public MainGridItemClickListener(Subject1Controller controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    /**
     * Opens Practice over the questions QuestionDao reports as undone, with practice mode 8 and
     * starting index 0. The "ids" extra is cast unchecked to List<Integer>. When
     * JiaKaoMiscUtils.isEmpty reports it empty, a dialog is shown instead and no activity starts.
     */
    private void startPracticeByIds() {
        ListItemData weiZuoItem = QuestionDao.buildUndoneItem();
        List<Integer> allIds = (List<Integer>) weiZuoItem.extras.get("ids");
        if (JiaKaoMiscUtils.isEmpty(allIds)) {
            AppUtils.showYesNoDialog("您已做完所有题目，赶紧去参加考试吧！", "确定", "取消",
                    new StartExamListener(this), null);
        } else {
            // Each id becomes a Question, and the list travels as one QuestionDataList extra, so
            // Practice receives these questions in the order of allIds.
            List<Question> questions = new LinkedList<>();
            for (Integer questionId : allIds) {
                questions.add(new Question(questionId));
            }

            QuestionDataList questionDataList = new QuestionDataList(questions);
            // Uses AppConfig.currentActivity rather than controller.context, and starts the
            // activity directly instead of going through controller.launchIntent.
            Intent intent = new Intent(AppConfig.currentActivity, Practice.class);
            intent.putExtra("__pratice_mode__", 8);
            intent.putExtra("__qiang_hua_data_list__", questionDataList);
            intent.putExtra("__intent_title__", weiZuoItem.title);
            intent.putExtra("__from_index__", 0);
            AppConfig.currentActivity.startActivity(intent);
        }
    }

    /**
     * Starts Practice in mode 3 at the index from getLastRandomIndex in settings, launched through
     * controller.launchIntent.
     */
    private void startPracticeFromIndex() {
        int fromIndex = MyApplication.getInstance().getSettings().getLastRandomIndex();
        Intent intent = new Intent(controller.context, Practice.class);
        intent.putExtra("__pratice_mode__", 3);
        intent.putExtra("__from_index__", fromIndex);
        controller.launchIntent(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read once per click; true selects the first toast text of each pair below.
        boolean isSubject1 = MyApplication.getInstance().getSettings().isQuestionStyleNormal();
        if (mode == 1) {
            // A switch on an enum throws NullPointerException if getTypeByPosition returns null.
            Subject1Controller.Practice enumPractice = Subject1Controller.Practice.getTypeByPosition(position);
            switch (enumPractice) {
                case SUI_JI:
                    startPracticeFromIndex();
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页随机练习");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页随机练习");
                    }
                    break;
                case ZHANG_JIE:
                    controller.openChapterPractice();
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页章节练习");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页章节练习");
                    }
                    break;
                case QIANG_HUA:
                    controller.openIntensivePractice();
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页强化练习");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页强化练习");
                    }
                    break;
                case WEI_ZUO:
                    // Unlike the other cases, no toast is shown here.
                    startPracticeByIds();
                    break;
                case CUO_TI:
                    controller.openWrongQuestions();
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页错题练习");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页错题练习");
                    }
                    break;
                case SHOU_CANG:
                    controller.openFavorites();
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页收藏练习");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页收藏练习");
                    }
                    break;
            }
        } else if (mode == 0) {
            Subject1Controller.Exam enumExam = Subject1Controller.Exam.getTypeByPosition(position);
            switch (enumExam) {
                case KAO_SHI_JI_LU:
                    controller.openExamRecords();
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页考试记录");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页考试记录");
                    }
                    break;
                case KAO_QIAN_XU_YUAN:
                    // The topic list opens with argument 9, and clearExamListRedPoint is called
                    // only while examListRedPoint is set.
                    controller.openTopicList(9);
                    if (controller.examListRedPoint) {
                        controller.clearExamListRedPoint();
                    }
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页考前许愿");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页考前许愿");
                    }
                    break;
                case PAI_HANG_BANG:
                    // Opens RankWebView directly through launchIntent rather than through a
                    // controller helper.
                    controller.launchIntent(new Intent(controller.context, RankWebView.class));
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页排行榜");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页排行榜");
                    }
                    break;
                case TONG_JI:
                    controller.openStatistics();
                    if (isSubject1) {
                        AppUtils.showToast(controller.context, "科目一首页统计");
                    } else {
                        AppUtils.showToast(controller.context, "科目四首页统计");
                    }
                    break;
            }
        }
    }
}
