/*
 * RadioButton that draws its left or right compound drawable and its text as one block centered
 * across the width. Each draw measures that block, makes the unused width into right padding, and
 * moves the canvas half of that unused width to the right before the normal RadioButton drawing.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class DrawableCenterRadioButton extends RadioButton {
    public DrawableCenterRadioButton(Context context) {
        super(context);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Everything is measured again on each draw. For example, width 180, text 50, drawable 32 and
     * padding 6 make a block of 88, leave 92 as right padding, and shift the canvas by 46.
     */
    @Override
    protected void onDraw(Canvas canvas) {


        // 获取Button四周的图片们。
        Drawable[] drawables = this.getCompoundDrawables();

        // getCompoundDrawables lists left, top, right and bottom, so entries 0 and 2 are used
        // here. Each setPadding call also resets the left, top and bottom padding to 0.
        if (drawables != null) {
            // 获得Drawable左图片，
            Drawable drawableLeft = drawables[0];
            // 获得Drawable右图片，
            Drawable drawableRight = drawables[2];
            // 若左图不为空
            if (drawableLeft != null) {
                // 获得按钮中文字part的宽度
                float textWidth = this.getPaint().
                        measureText(this.getText().toString());
                // 获得图片与文字间的空隙
                int drawablePadding = this.getCompoundDrawablePadding();
                // 获得图片宽度
                float drawableWidth = drawableLeft.getIntrinsicWidth();
                // 获得内容宽度
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // 强制更改控件的padding，使的control part居中
                this.setPadding(0, 0, (int) (this.getWidth() - bodyWidth), 0);
                // 平移画布，使图片和文字居中
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
            }
            // 和上面对于左图讲的部分完全一样。
            if (drawableRight != null) {
                // If a left drawable was also present, this second pass overwrites the padding
                // just set and adds a second translation on top of the first.
                float textWidth = this.getPaint().
                        measureText(this.getText().toString());
                int drawablePadding = this.getCompoundDrawablePadding();
                float drawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                this.setPadding(0, 0, (int) (this.getWidth() - bodyWidth), 0);
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
            }
        }
        // Drawing is handed to RadioButton only after the padding and canvas shift are in place.
        super.onDraw(canvas);
    }
}
