/*
 * An image view that draws a fixed back-button background and forwards its clicks to an optional
 * OnBackWhiteClickListener. All three constructors run the same init.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.miravex.choosecar.lib.R;

public class BackWhite extends ImageView implements View.OnClickListener{

    private Context mContext;
    public BackWhite(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BackWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BackWhite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init(){
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bt_back_white_xml));
        // The view listens to its own clicks. Calling setOnClickListener from outside replaces
        // this, and onBackClick then stops firing.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a click does nothing.
        if(null != clickListener)
            clickListener.onBackClick();
    }

    public void setOnBackWhiteClickListener(OnBackWhiteClickListener listener){
        clickListener = listener;
    }

    private OnBackWhiteClickListener clickListener;

    public interface OnBackWhiteClickListener{
        void onBackClick();
    }
}
