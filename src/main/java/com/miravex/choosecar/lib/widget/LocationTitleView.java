/*
 * A title bar that shows the saved location name, read from SPHelper preferences when the view is
 * built and again whenever setCityName is called. The whole view is clickable and reports taps to
 * an optional OnLocationTitleClickListener. setBgTransparent clears the background of the inner
 * layout.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.utils.SPHelper;

public class LocationTitleView extends RelativeLayout implements View.OnClickListener{

    private Context mContext;
    public LocationTitleView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LocationTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LocationTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private RelativeLayout titleviewlayout;
    private TextView tvcity;

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_locationtitle_view, this);
        titleviewlayout = (RelativeLayout) findViewById(R.id.titleviewlayout);
        tvcity = (TextView) findViewById(R.id.tvcity);
        // The view listens to its own clicks, so an outside setOnClickListener call would stop
        // onLocationTitleClick from firing.
        setOnClickListener(this);
        setCityName();
    }

    /**
     * Works only after init has found the inner layout, which every constructor guarantees.
     */
    public void setBgTransparent(){
        titleviewlayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
    }

    private OnLocationTitleClickListener onClickListener;

    @Override
    public void onClick(View view) {
        if(null != onClickListener)
            onClickListener.onLocationTitleClick();
    }

    /**
     * A missing or zero cityid shows the saved province name, with a fixed default text when none
     * is saved. Otherwise it shows the saved city name, which is empty if none is saved.
     */
    public void setCityName(){
        int cityId = SPHelper.getInstance().getInt("cityid",0);
        if(cityId == 0){
            String provincename = SPHelper.getInstance().getString("provincename", "全国");
            tvcity.setText(provincename);
        }else{
            String cityName = SPHelper.getInstance().getString("cityname", "");
            // Trims to four UTF-16 characters. A five-character name shows its first four, and
            // shorter names are unchanged.
            tvcity.setText(cityName.length() > 4 ? cityName.substring(0, 4) : cityName);
        }
    }

    public void setOnLocationTitleClickListener(OnLocationTitleClickListener listener){
        onClickListener = listener;
    }

    public interface OnLocationTitleClickListener{
        void onLocationTitleClick();
    }
}
