/*
 * Footer panel that offers four share targets. Construction inflates the footer layout, adds it as
 * the only child, and registers this view as the click listener of each of the four buttons. A
 * click maps the button id to a ShareType and passes the current share key to the ShareManager
 * singleton. It then records a tracking event through DataHelper, using the matching entry of the
 * event array. onClick reads the key and the event array at click time, so setShareKey and
 * setShareEvent should be called before the user taps.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.share.ShareManager;
import cn.callalin.android.share.data.ShareType;

public class CommonShareView extends LinearLayout implements View.OnClickListener {


    private TextView tipsView;

    private View footerView;

    private Button[] shareButtons;

    /**
     * Tracking event names indexed by button: 0 WeiXin, 1 WeiXinMoment, 2 QQ, 3 Sina, matching the
     * indices that onClick passes.
     */
    private String[] shareEvents;


    /**
     * Passed unchanged to ShareManager on every click, and null until setShareKey is called.
     */
    private String shareKey;

    public CommonShareView(Context context) {
        super(context);
        initViews();
    }


    public CommonShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Skips tracking when no array is set or the array is too short for type. For example, a
     * two-element array tracks only the WeiXin and WeiXinMoment buttons.
     */
    private void fireShareEvent(int type) {
        if (shareEvents != null && type < shareEvents.length) {
            DataHelper.trackEvent(shareEvents[type]);
        }
    }

    private void initViews() {
        // The footer is inflated without a parent and then added so it fills this layout. show and
        // hide toggle this child, not the outer view.
        footerView = View.inflate(getContext(), LayoutResIds.jiaxiao__share_footer_layout, null);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tipsView = (TextView) footerView.findViewById(ViewIds.share_tips);

        Button weixin = (Button) footerView.findViewById(ViewIds.share_weixin);
        Button friend = (Button) footerView.findViewById(ViewIds.share_friends);
        Button qq = (Button) footerView.findViewById(ViewIds.share_qq);
        Button sina = (Button) footerView.findViewById(ViewIds.share_sina);

        weixin.setOnClickListener(this);
        friend.setOnClickListener(this);
        qq.setOnClickListener(this);
        sina.setOnClickListener(this);

        this.shareButtons = new Button[]{weixin, friend, qq, sina};
    }

    public void show() {
        footerView.setVisibility(View.VISIBLE);
    }


    public void hide() {
        footerView.setVisibility(View.GONE);

    }


    @Override
    public boolean isInEditMode() {
        return true;
    }

    /**
     * Each branch shares first and tracks second, so tracking happens only after share returns.
     * Ids outside the four buttons do nothing.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.share_weixin) {
            ShareManager.getInstance().share(shareKey, ShareType.WeiXin, null, null);
            fireShareEvent(0);
        } else if (viewId == ViewIds.share_friends) {
            ShareManager.getInstance().share(shareKey, ShareType.WeiXinMoment, null, null);
            fireShareEvent(1);
        } else if (viewId == ViewIds.share_qq) {
            ShareManager.getInstance().share(shareKey, ShareType.QQ, null, null);
            fireShareEvent(2);
        } else if (viewId == ViewIds.share_sina) {
            ShareManager.getInstance().share(shareKey, ShareType.Sina, null, null);
            fireShareEvent(3);
        }
    }


    /**
     * Stores the array reference as given. A null array turns tracking off.
     */
    public void setShareEvent(String[] shareEvent) {
        this.shareEvents = shareEvent;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

}
