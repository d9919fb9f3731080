/*
 * Rank and score pair whose natural order puts higher scores first; rank plays no part in the
 * comparison.
 */
package com.zenranix.jiakao.android.utils;

class RankItem implements Comparable {
    private int rank;
    private int score;

    public RankItem(int rank, int score) {
        this.rank = rank;
        this.score = score;
    }

    public int getRank() {
        return rank;
    }

    public int compareScore(RankItem rankItem) {
        // For example, this score 80 against 90 gives 10, so this item sorts after the one with
        // 90.
        return rankItem.score - score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int compareTo(Object o) {
        return compareScore((RankItem) o);
    }
}
