/*
 * Cycles through nine fixed tip strings. Each run shows one tip on the feedback activity and
 * records the matching tipTypes entry in faqIndex. It then reposts itself on the activity's
 * handler, stopping once the activity is finishing.
 */
package cn.callalin.android.feedback;

class TipRotator implements Runnable {

    final FeedbackActivity activity;
    String[] tips;
    int[] tipTypes;
    int index;

    TipRotator(FeedbackActivity activity) {
        this.activity = activity;
        this.tips = new String[]{"车架号是什么？在哪里找？", "发动机号是什么？在哪里找？", "为什么要填写车险到期月？", "如何添加车辆？是否可添加多辆车辆？",
                "为何车辆的品牌和车型选择里没有我的车辆选项？", "卸载重装应用后，之前添加的车辆还在么？", "为什么不支持我所在的城市查询？",
                "如何申请支持我所在的城市进行违章查询？", "为什么除车牌号码之外还要输入其他信息?"};
        // This array runs parallel to tips: entry i belongs to tips[i], so both arrays must keep
        // the same length and order.
        this.tipTypes = new int[]{6, 7, 8, 11, 12, 13, 14, 15, 5};
        this.index = 0;
    }

    @Override
    public void run() {
        // The wrap happens before indexing rather than after incrementing, so index can sit at
        // tips.length between runs. For example, after the ninth tip index is 9, and the next run
        // resets it to 0 before reading.
        if (index > tips.length - 1) {
            index = 0;
        }
        activity.showMessageThenHide(tips[index]);
        activity.faqIndex = tipTypes[index];
        index++;
        // shows the next tip every 3.6 seconds while the activity is alive
        if (!activity.isFinishing())
            activity.handler.postDelayed(this, 3600);
    }
}
