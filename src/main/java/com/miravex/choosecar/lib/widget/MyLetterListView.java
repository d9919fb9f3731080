/*
 * A vertical index strip that draws the letters in py spaced evenly from top to bottom. A touch or
 * drag maps the finger's y position to an index and reports that letter to the listener once per
 * change. While touched, the background is tinted, the letters turn white and the chosen letter is
 * orange. Releasing clears the choice. With py null, touches are not consumed and nothing is
 * drawn.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.utils.SystemHelper;

import java.util.ArrayList;

public class MyLetterListView extends View {
    OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    ArrayList<String> py = null;
    /**
     * Index into py of the highlighted letter, or -1 for none.
     */
    int choose = -1;
    Paint paint = new Paint();
    boolean showBkg = false;
    private Context mContext;

    public MyLetterListView(Context context) {
        super(context);
        mContext = context;
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        if (py==null)
            return false;
        // Example: with a height of 520, 26 letters and y = 100, 100 / 520 * 26 is 5, so the
        // letter is py.get(5). A y at or below the bottom gives c >= size and is ignored. Dragging
        // above the top gives y = -30, which is -1.5, truncated to -1 and rejected by the c >= 0
        // check in MOVE.
        final int c = (int) (y / getHeight() * py.size());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBkg = true;
                // choose only changes when a listener is set, so with no listener no letter is
                // ever highlighted.
                if (oldChoose != c && listener != null && c < py.size()) {
                    listener.onTouchingLetterChanged(py.get(c));
                    choose = c;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && listener != null && c < py.size() && c >= 0) {
                    listener.onTouchingLetterChanged(py.get(c));
                    choose = c;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                showBkg = false;
                choose = -1;
                invalidate();
                break;
        }
        // Returning true for every event once py is set keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public ArrayList<String> getPy() {
        return py;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBkg) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        if (null == py || py.size() == 0)
            return;
        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 500 with 26 letters gives rows of 19 pixels, and the last
        // 6 pixels stay empty.
        int singleHeight = height / py.size();
        for (int i = 0; i < py.size(); i++) {
            paint.setTextSize(SystemHelper.dip2px(mContext, 12));
            if (showBkg)
                paint.setColor(Color.WHITE);
            else
                paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.orange));
                paint.setFakeBoldText(true);
            }
            // Centres each letter horizontally. Its baseline sits at the bottom of row i, so row 0
            // draws at y = 19 in the example above.
            float x = width / 2 - paint.measureText(py.get(i)) / 2;
            float y = singleHeight * i + singleHeight;
            canvas.drawText(py.get(i), x, y, paint);
            // Reset after each letter so the orange colour and fake bold of the chosen letter do
            // not carry over; all settings are reapplied at the top of the loop.
            paint.reset();
        }

    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setPy(ArrayList<String> letters) {
        this.py = letters;
        // postInvalidate lets setPy be called from a non-UI thread.
        postInvalidate();
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

}
