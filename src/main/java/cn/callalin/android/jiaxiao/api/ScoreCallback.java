/*
 * Receives one parsed ScoreEntity, or the no-network and error outcomes from RequestCallback.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.ScoreEntity;

public interface ScoreCallback extends RequestCallback {
    void onScore(ScoreEntity score);
}
