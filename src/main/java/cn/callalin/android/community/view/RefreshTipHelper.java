/*
 * Shows a short message in a TextView after each refresh and hides it two seconds later through a
 * HideTipRunnable. Failures and refreshes with new items get fixed messages. Empty refreshes step
 * through a list of phrases when they arrive within ten seconds of each other, and start again
 * from the first phrase after a longer pause.
 */
package cn.callalin.android.community.view;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.core.config.AppConfig;

class RefreshTipHelper {
    /**
     * Time of the last empty-refresh tip; it is also the token that HideTipRunnable compares.
     */
    long lastTipTime;
    private long intervalMillis = 10 * 1000L;
    private long displayMillis = 2 * 1000L;
    private int tipIndex;
    TextView textView;
    private List<String> tips;

    public RefreshTipHelper(TextView textView) {
        this.textView = textView;
        initTips();
    }

    private void initTips() {
        tips = new ArrayList<String>();
        tips.add("当前内容已经是最新");
        tips.add("当前内容的确是最新");
        tips.add("当前内容果然是最新");
        tips.add("当前内容确实是最新");
        tips.add("当前内容应该是最新");
        tips.add("当前内容保证是最新");
        tips.add("当前内容不会再变了");
        tips.add("你可以休息一下");
        tips.add("你可以休息两下");
        tips.add("你可以休息三下");
        tips.add("你可以去喝杯茶了");
        tips.add("你可以去喝杯咖啡了");
        tips.add("你可以去吃顿饭了");
        tips.add("你可以去吃睡个觉了");
        tips.add("你可以明天来刷了");
        tips.add("你可以后天来刷了");
        tips.add("你可以下周来刷了");
        tips.add("好了，不和你玩了");
        tips.add("下面将要提示正式的内容了");
        tips.add("当前内容已是最新");
    }

    /**
     * 显示刷新提示
     *
     * @param text 要显示的文本
     */
    private void showTip(String text) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        // Uses lastTipTime, not the current time. Only the empty-refresh branch updates it.
        final long now = lastTipTime;
        AppConfig.postDelayed(new HideTipRunnable(this, now), displayMillis);
    }

    /**
     * 当完成一次刷新后，通过此接口，我们自动显示一段恰当的话术
     *
     * @param refreshCount 本次刷新的数量
     */
    public void onRefreshResult(int refreshCount) {
        if (refreshCount < 0) {
            showTip("刷新失败，请稍侯再试");
        } else if (refreshCount == 0) {
            // 无新内容
            long now = System.currentTimeMillis();
            // Empty refreshes at 0 s, 5 s and 20 s show tips 0, 1 and then 0 again, because 20
            // minus 5 exceeds 10 seconds. A run of quick refreshes stops at the last entry.
            if (now - lastTipTime > intervalMillis) {
                tipIndex = 0;
            } else {
                tipIndex++;
                if (tipIndex > tips.size() - 1) {
                    tipIndex = tips.size() - 1;
                }
            }
            lastTipTime = now;
            showTip(tips.get(tipIndex));
        } else {
            showTip("刷新到" + refreshCount + "篇新内容");
        }
    }

}
