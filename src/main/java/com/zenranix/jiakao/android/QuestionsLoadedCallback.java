/*
 * Receives the loaded question list from LoadQuestionsTask, so each caller decides what to start
 * next.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.data.QuestionDataList;

interface QuestionsLoadedCallback {

    void onQuestionsLoaded(QuestionDataList questions);

}
