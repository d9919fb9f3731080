/*
 * A button that keeps one of three states, NORMAL, CHECKED or DISABLED, and shows it either by
 * text colour and background or, in IMAGE style, by a top drawable chosen by resource name. Its
 * attributes carry a URL parameter name and value(s) that a CheckButtonList reads. The button is
 * its own click listener: a click either toggles it and tells the nearest CheckButtonList that it
 * was checked, or, when exclusive, only reports the click to that list. setCheckStatus applies
 * each state's colours and background, and onDraw strikes through disabled TEXT-style buttons.
 */
package cn.callalin.bitauto.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewParent;
import android.widget.Button;

import cn.callalin.android.wuhan.util.DensityUtils;
import cn.callalin.bitauto.ColorIds;
import cn.callalin.bitauto.DrawableResourceIds;
import cn.callalin.bitauto.StyleableIds;

import java.util.List;

public class CheckButton extends Button implements OnClickListener {

    private CheckStatus checkStatus = CheckStatus.NORMAL;
    private String defaultText;
    private String drawableName;
    private int dialogLayoutId;
    /**
     * When true, clicks do not toggle the state; they are only passed on to the parent list's
     * click listener.
     */
    private boolean exclusive;
    private CheckStyle checkStyle = CheckStyle.TEXT;
    /**
     * Created in readAttributes and reused for the disabled strike line.
     */
    private Paint paint;
    private String param;
    private String value;
    private String values;

    public CheckButton(Context context) {
        super(context);
        readAttributes(null);
    }

    public CheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CheckButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void initPaint() {
        // The paint is reset and set up again on every draw: light gray with a 1 dp stroke.
        paint.reset();
        paint.setColor(getResources().getColor(ColorIds.bitauto_light_gray2));
        paint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1.0F));
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributeArray = getContext().obtainStyledAttributes(
                    attrs, StyleableIds.CheckButton);
            // Attributes are read by index within StyleableIds.CheckButton: 0 exclusive, 1 default
            // text, 2 dialog layout, 3 param, 4 value, 5 values, 6 drawable name and 7 style. An
            // unknown style id falls back to TEXT.
            this.dialogLayoutId = attributeArray.getResourceId(2, 0);
            this.defaultText = attributeArray.getString(1);
            this.param = attributeArray.getString(3);
            this.value = attributeArray.getString(4);
            this.values = attributeArray.getString(5);
            this.exclusive = attributeArray.getBoolean(0, this.exclusive);
            this.drawableName = attributeArray.getString(6);
            this.checkStyle = CheckStyle.getById(attributeArray.getInt(7, 0));
            attributeArray.recycle();
        }
        // The paint, the self click listener and the initial state are set whether or not
        // attributes were given; the style is read first because setCheckStatus branches on it.
        this.paint = new Paint();
        setOnClickListener(this);
        if (!isInEditMode()) {
            setCheckStatus(CheckStatus.NORMAL);
        }
    }

    /**
     * 通知父容器“选中”动作已发生
     */
    private void notifyParentChecked(ViewParent parent) {
        // Walks up through intermediate layouts to the nearest CheckButtonList ancestor and
        // reports the check there; in single-check mode that list then unchecks the other buttons.
        if (parent instanceof CheckButtonList) {
            ((CheckButtonList) parent).onButtonChecked(this);
        } else {
            notifyParentChecked(parent.getParent());
        }
    }

    /**
     * 通知父容器点击动作已发生
     */
    private void notifyParentClicked(ViewParent parent) {
        // Same upward walk as notifyParentChecked, but it ends in onButtonClicked, which calls the
        // list's click listener without changing any state.
        if (parent instanceof CheckButtonList) {
            ((CheckButtonList) parent).onButtonClicked(this);
        } else {
            notifyParentClicked(parent.getParent());
        }
    }

    private void setDrawableTop(String resName) {
        // Looks the drawable up by name in the app's own package and bounds it to its minimum
        // size, which setCompoundDrawables needs; the left, right and bottom drawables are
        // cleared.
        @SuppressWarnings("deprecation")
        Drawable drawable = getResources().getDrawable(
                getResources().getIdentifier(resName, "drawable",
                        getContext().getPackageName()));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        setCompoundDrawables(null, drawable, null, null);

    }

    public CheckStatus getCheckStatus() {
        return checkStatus;
    }

    public String getDefaultText() {
        return this.defaultText;
    }

    /**
     * 返回关联的dialog布局文件id
     */
    public int getDialogLayoutId() {
        return this.dialogLayoutId;
    }

    public String getParam() {
        return param;
    }

    public String getValue() {
        // A button reports its value only while CHECKED and returns null otherwise;
        // CheckButtonList collects values through this getter.
        return this.checkStatus.equals(CheckStatus.CHECKED) ? value : null;
    }

    public String getValueForce() {
        // Returns the value regardless of state; CheckButtonList.setCheck matches against this.
        return this.value;
    }

    public String getValues() {
        // Falls back to the single value when no values are set, so a button with value "a" and no
        // values gives "a".
        return TextUtils.isEmpty(values) ? value : values;
    }

    @Override
    public void onClick(View v) {
        // Disabled buttons ignore clicks.
        if (!this.checkStatus.equals(CheckStatus.DISABLED)) {
            if (this.exclusive) {
                notifyParentClicked(getParent());
            } else {
                // Toggles NORMAL to CHECKED and back, then notifies the list; the list is notified
                // even when the click turned the button off.
                setCheckStatus(this.checkStatus.equals(CheckStatus.NORMAL) ? CheckStatus.CHECKED
                        : CheckStatus.NORMAL);
                notifyParentChecked(getParent());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a disabled TEXT-style button gets the line from top-left to bottom-right; IMAGE
        // style shows the disabled state through its "_d" drawable.
        if (this.checkStyle.equals(CheckStyle.TEXT)) {
            if (this.checkStatus.equals(CheckStatus.DISABLED)) {
                initPaint();
                canvas.drawLine(0, 0, getWidth(), getHeight(), paint);
            }
        }
    }

    public void setCheckStatus(CheckStatus checkStatus) {
        this.checkStatus = checkStatus;
        // NORMAL uses the base drawable name, CHECKED appends "_s" and DISABLED appends "_d", so a
        // name of "seat" loads seat, seat_s and seat_d.
        if (checkStatus.equals(CheckStatus.NORMAL)) {
            setEnabled(true);
            setTextColor(getResources().getColor(ColorIds.bitauto_black));
            if (this.checkStyle.equals(CheckStyle.IMAGE)) {
                setBackgroundColor(getResources().getColor(ColorIds.transparent));
                setDrawableTop(drawableName);
            } else {
                setBackgroundResource(DrawableResourceIds.bitauto_xun_che_check_button_bg_nomal);
            }
        } else if (checkStatus.equals(CheckStatus.CHECKED)) {
            setEnabled(true);
            setTextColor(getResources().getColor(ColorIds.bitauto_blue));
            if (this.checkStyle.equals(CheckStyle.IMAGE)) {
                setBackgroundColor(getResources().getColor(ColorIds.transparent));
                setDrawableTop(drawableName + "_s");
            } else {
                setBackgroundResource(DrawableResourceIds.bitauot_xun_che_check_button_bg_checked);
            }
        } else if (checkStatus.equals(CheckStatus.DISABLED)) {
            // Turning off the enabled flag also stops the button from taking clicks.
            setEnabled(false);
            setTextColor(getResources().getColor(ColorIds.bitauto_light_gray2));
            if (this.checkStyle.equals(CheckStyle.IMAGE)) {
                setBackgroundColor(getResources().getColor(ColorIds.transparent));
                setDrawableTop(drawableName + "_d");
            } else {
                setBackgroundResource(DrawableResourceIds.bitauto_xun_che_check_button_bg_nomal);
            }
        }
        // TEXT style is invalidated so that onDraw adds or removes the strike line.
        if (this.checkStyle.equals(CheckStyle.TEXT)) {
            invalidate();
        }
    }

    /**
     * 设置默认文字
     */
    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public void setValues(List<String> values) {
        StringBuilder sb = new StringBuilder();
        // Joins the list with commas, so ["a", "b"] becomes "a,b"; a null or empty list leaves the
        // current values unchanged.
        if (values == null || values.size() <= 0) {
            return;
        }
        for (String val : values) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(val);
        }
        this.values = sb.toString();
    }

    /**
     * 枚举状态：
     * NORMAL-未选中
     * CHECKED-已选中
     * DISABLED-不可选
     */
    public enum CheckStatus {
        NORMAL, CHECKED, DISABLED
    }

    public enum CheckStyle {
        TEXT(0), IMAGE(1);

        private int id;

        CheckStyle(int id) {
            this.id = id;
        }

        public static CheckStyle getById(int id) {
            // Returns the style with the matching id, or TEXT for any other id.
            for (CheckStyle cs : CheckStyle.values()) {
                if (cs.getId() == id)
                    return cs;
            }
            return CheckStyle.getDefault();
        }

        static CheckStyle getDefault() {
            return TEXT;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
