/*
 * Draws a vertical column of letters and turns touches on it into letter selections.
 * setLetterIdxData fills the letter list with "*" in front, onDraw lays the letters out in equal
 * bands and records each letter's top edge, and dispatchTouchEvent maps a touch's y to a letter
 * through those recorded tops. When the touched letter changes, the OnLetterChangedListener gets
 * the letter and an optional TextView shows it. Lifting the finger clears the highlight and hides
 * that TextView.
 */
package cn.callalin.bitauto.rightselectcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.callalin.bitauto.DimensionIds;

import java.util.ArrayList;
import java.util.List;

public class LetterIndexBarBrand extends View {
    private OnLetterChangedListener adapter;
    private List<String> letters = new ArrayList<String>();
    /**
     * Starts empty because letters is empty; it is resized by setLetterIdxData but only filled in
     * by onDraw, so touch lookups rely on a draw having happened since the letters were set.
     */
    private int[] letterTops = new int[letters.size()];
    private int touchedIndex = -1;
    private Paint paint = new Paint();
    private TextView textView;
    /**
     * Pixels of height kept free: half is left above the first letter and half below the last.
     */
    private int bottomMargin = 130;

    public LetterIndexBarBrand(Context context) {
        super(context);
    }

    public LetterIndexBarBrand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterIndexBarBrand(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    private int findLetterIndex(float y) {
        int selectLetter = 0;
        // Picks the letter whose band from top i up to top i+1 holds y; anything at or above the
        // first top maps to 0, and anything past the last top maps to the last index. With tops
        // {10, 40, 70}, y = 5 gives 0, y = 50 gives 1 and y = 100 gives 2; with no tops the result
        // is 0.
        for (int i = 0; i < letterTops.length; i++) {
            int letterTop = letterTops[i];
            if (y <= letterTops[0]
                    || i == letterTops.length - 1
                    || (y >= letterTop && y < letterTops[i + 1])) {
                selectLetter = i;
                break;
            }
        }
        return selectLetter;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldTouchedIndex = touchedIndex;
        OnLetterChangedListener listener = adapter;
        int idx = findLetterIndex(y);
        switch (action) {
            // Lifting the finger resets the highlight to -1, so touching the same letter again
            // reports it once more.
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                touchedIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // Every other action, such as a press or a move, reports only when the letter
                // under the finger differs from the highlighted one, so sliding within one
                // letter's band fires the listener once.
                if (oldTouchedIndex != idx && idx >= 0 && idx < letters.size()) {
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(idx));
                    }
                    if (textView != null) {
                        textView.setText(letters.get(idx));
                        textView.setVisibility(VISIBLE);
                    }
                    touchedIndex = idx;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the bar keeps receiving the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.size() == 0) {
            return;
        }
        // Bands are equal in height: with a view height of 530 and 4 letters each band is (530 -
        // 130) / 4 = 100 pixels, and integer division drops any remainder.
        int height = getHeight() - bottomMargin;
        int width = getWidth();
        int singleHeight = height / letters.size();

        float y = bottomMargin / 2;
        for (int i = 0; i < letters.size(); i++) {
            // Colour, anti-aliasing and text size are set again for each letter because
            // paint.reset() at the end of the loop clears them; the touched letter switches to the
            // highlight colour.
            paint.setColor(Color.rgb(128, 128, 128));
            paint.setAntiAlias(true);
            paint.setTextSize(getResources().getDimensionPixelSize(DimensionIds.cxk_right_letter_text_size));
            if (i == touchedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
            }
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            Rect textBounds = new Rect();
            // Text height is measured on the first character only.
            paint.getTextBounds(letters.get(i), 0, 1, textBounds);
            // The baseline centres the text height in its band: with y = 65, a band of 100 and a
            // text height of 20, the baseline is 65 + 60 = 125 and the recorded top is 105. The
            // next y is 125 + (50 - 10) = 165, so the next baseline is 225, one band lower.
            float yPos = y + (singleHeight + textBounds.height()) / 2;
            letterTops[i] = (int) (yPos - textBounds.height());
            canvas.drawText(letters.get(i), xPos, yPos, paint);
            y = yPos + (singleHeight / 2 - textBounds.height() / 2);
            paint.reset();
        }
    }

    public void setLetterIdxData(List<String> letters) {
        this.letters.clear();
        // A "*" always goes in front, so index 0 is "*" and the caller's letters start at index 1.
        this.letters.add(0, "*");
        for (String letter : letters) {
            this.letters.add(letter);
        }
        // Tops become zeros for the new count and get real values on the next onDraw.
        letterTops = new int[this.letters.size()];
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener adapter) {
        this.adapter = adapter;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

}
