/*
 * Plain holder for one chapter's id, display name and question count; MyApplication.loadChapters
 * reads these to build numbered list rows whose subtitle is the count followed by 题.
 */
package com.zenranix.jiakao.android.data;

public class ChapterInfo {
    private int chapterId;
    private String name;
    private int questionCount;

    public String getName() {
        return this.name;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChapterId() {
        return this.chapterId;
    }

    public void setQuestionCount(int n) {
        this.questionCount = n;
    }

    public int getQuestionCount() {
        return this.questionCount;
    }
}
