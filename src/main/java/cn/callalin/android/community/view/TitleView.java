/*
 * Text view that paints its own title: the text centred in both directions with a horizontal line
 * on each side, all in the current text colour. super.onDraw is not called, so nothing else of the
 * TextView is drawn.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitleView extends TextView {

    public TitleView(Context context) {
        super(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds each character's width rounded up, so three characters of 7.2 px give 8 + 8 + 8 = 24.
     * Null or empty text gives 0.
     */
    public int measureText(Paint paint, String str){
        int iRet = 0;
        if (str!=null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int center = getHeight() / 2;
        int right = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        String text = getText().toString();
        // A new Paint is made on each draw and copies the view's current colour and text size.
        Paint textPaint = new Paint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);

        textPaint.setTextSize(getTextSize());
        textPaint.setStrokeWidth(1);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Text height from ascent to descent. A baseline at center + titleH / 4 puts the text
        // roughly in the vertical middle.
        float titleH = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        int fontWidth = measureText(textPaint, text);
        // With a width of 400 and text 100 wide, the text starts at 150 and ends at 250. The left
        // line runs from paddingLeft to 75, half the space before the text. The right line starts
        // at 250 + 75 = 325 and runs to the right padding edge, leaving 75 px on each side of the
        // text.
        int startInitX = (right - fontWidth) / 2;
        int startFirstX = startInitX/ 2;
        int endSecondX = right - paddingRight;
        int endFirstX = startInitX + fontWidth;
        int startSecondX = endFirstX + startFirstX;

        canvas.drawLine(paddingLeft, center, startFirstX, center, textPaint);
        canvas.drawText(text, startInitX, center + titleH / 4, textPaint);

        canvas.drawLine(startSecondX, center, endSecondX, center, textPaint);

        canvas.save();
    }
}
