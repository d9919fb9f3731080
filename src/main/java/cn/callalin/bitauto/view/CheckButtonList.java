/*
 * A LinearLayout that coordinates every CheckButton nested inside it at any depth. Buttons report
 * back through onButtonChecked, which in single-check mode unchecks all the other buttons and then
 * calls the check listener, or through onButtonClicked for exclusive buttons, which only calls the
 * click listener. Each query walks the child tree depth-first in child order, so "first" means the
 * first checked button found that way. getUrlParamMap gathers the checked buttons' param and value
 * pairs, and setCheck selects buttons by value without calling any listener.
 */
package cn.callalin.bitauto.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.callalin.android.wuhan.api.UrlParamMap;
import cn.callalin.bitauto.StyleableIds;
import cn.callalin.bitauto.view.CheckButton.CheckStatus;

import java.util.ArrayList;
import java.util.List;

public class CheckButtonList extends LinearLayout {

    /**
     * When false, at most one button stays checked after a click; when true, clicks can check
     * several.
     */
    private boolean multiCheck = false;
    private int selectedIndex = 0;
    private OnButtonClickListener clickListener;
    private OnItemCheckChangedListener itemCheckListener;
    private int selectedCount = 0;
    private int mode;
    /**
     * Name passed to the check listener; it is never null, because a missing attribute becomes
     * empty.
     */
    private String param = "";

    public CheckButtonList(Context context) {
        super(context);
        readAttributes(null);
    }

    public CheckButtonList(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CheckButtonList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributeArray = getContext().obtainStyledAttributes(
                    attrs, StyleableIds.CheckButtonList);
            // Attributes are read by index within StyleableIds.CheckButtonList: 0 mode, 1
            // multiCheck, 2 param.
            this.multiCheck = attributeArray.getBoolean(1, this.multiCheck);
            this.param = attributeArray.getString(2);
            if (this.param == null) {
                this.param = "";
            }
            this.mode = attributeArray.getInt(0, this.mode);
            attributeArray.recycle();
        }
    }

    /**
     * 遍历容器中所有CheckButton的url列表<br/>
     */
    private void collectParams(ViewGroup parent, UrlParamMap keyValues) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof CheckButton) {
                CheckButton cb = (CheckButton) child;
                if (cb.getCheckStatus().equals(CheckStatus.CHECKED)) {
                    // Buttons that share a param are joined with commas in tree order, so checked
                    // buttons with param "color" and values "red" and "blue" give color =
                    // "red,blue".
                    if (keyValues.containsKey(cb.getParam())) {
                        keyValues.put(cb.getParam(),
                                keyValues.get(cb.getParam()) + ","
                                        + cb.getValue());
                    } else {
                        keyValues.put(cb.getParam(), cb.getValue());
                    }
                }
            } else if (child instanceof ViewGroup) {
                collectParams((ViewGroup) child, keyValues);
            }
        }
    }

    /**
     * 取消除指定控件之外的已选控件
     */
    private void uncheckOthers(ViewGroup parent, CheckButton checkedButton) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof CheckButton) {
                CheckButton cb = (CheckButton) child;
                if (!checkedButton.equals(cb)) {
                    // In multi-check mode the walk still runs but changes nothing.
                    if (!this.multiCheck && cb.getCheckStatus().equals(CheckStatus.CHECKED)) {
                        cb.setCheckStatus(CheckStatus.NORMAL);
                    }
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checkedButton);
            }
        }
    }

    /**
     * 根据指定的value值进行选中控件
     */
    private void checkByValue(ViewGroup parent, String checkValue) {
        // No listener is called and the single-check rule is not applied here, so several buttons
        // with the same value all end up checked; a null value leaves every button NORMAL.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof CheckButton) {
                CheckButton cb = (CheckButton) child;
                // Every button is set to checked or normal, so only matching values stay checked.
                // A button with no value is set to normal.
                if (checkValue != null && checkValue.equals(cb.getValueForce())) {
                    cb.setCheckStatus(CheckStatus.CHECKED);
                } else {
                    cb.setCheckStatus(CheckStatus.NORMAL);
                }
            } else if (child instanceof ViewGroup) {
                checkByValue((ViewGroup) child, checkValue);
            }
        }
    }

    /**
     * 收集容器中所有已选中的CheckButton
     */
    private void collectChecked(ViewGroup container, List<CheckButton> checkList) {
        // Depth-first in child order; this order decides which button getCheckedButton and
        // getValue treat as the first checked one.
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            if (child instanceof CheckButton) {
                CheckButton cb = (CheckButton) child;
                if (cb.getCheckStatus().equals(CheckStatus.CHECKED)) {
                    checkList.add(cb);
                }
            } else if (child instanceof ViewGroup) {
                collectChecked((ViewGroup) child, checkList);
            }
        }
    }

    /**
     * 取得容器中所有已选控件
     */
    private List<CheckButton> getCheckedButtons() {
        List<CheckButton> checkList = new ArrayList<CheckButton>();
        collectChecked(this, checkList);
        return checkList;
    }

    public void onButtonChecked(CheckButton checkedButton) {
        // This also runs when a click has just turned the button off, so the listener has to read
        // the button's status rather than assume it is checked.
        uncheckOthers(this, checkedButton);
        if (this.itemCheckListener != null) {
            this.itemCheckListener.onListButtonChecked(this, this.param,
                    checkedButton);
        }
    }

    public void onButtonClicked(CheckButton checkedButton) {
        if (this.clickListener != null) {
            // Exclusive buttons arrive here with their state unchanged; what to do with the click
            // is left to the listener.
            this.clickListener.onButtonChecked(checkedButton);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the list is disabled no touch reaches its buttons, and returning false reports the
        // event as not handled.
        if (isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    /**
     * 获得容器内的第一个选中项
     */
    public CheckButton getCheckedButton() {
        List<CheckButton> checkList = new ArrayList<CheckButton>();
        collectChecked(this, checkList);
        return checkList.size() > 0 ? checkList.get(0) : null;
    }

    public String getParam() {
        return param;
    }

    public UrlParamMap getUrlParamMap() {
        UrlParamMap keyValues = new UrlParamMap();
        collectParams(this, keyValues);
        return keyValues;
    }

    public String getValue() {
        List<CheckButton> checkList = new ArrayList<CheckButton>();
        collectChecked(this, checkList);
        // Returns null when nothing is checked.
        return checkList.size() > 0 ? checkList.get(0).getValue() : null;
    }

    public List<String> getValues() {
        List<String> values = new ArrayList<String>();
        for (CheckButton cb : getCheckedButtons()) {
            // One entry per checked button in tree order; the list is empty when nothing is
            // checked.
            values.add(cb.getValue());
        }
        return values;
    }

    public void setCheck(String value) {
        checkByValue(this, value);
    }

    public void setMultiCheck(boolean multiCheck) {
        this.multiCheck = multiCheck;
    }

    /**
     * Overloads View.setOnClickListener by parameter type instead of replacing it; this listener
     * receives the clicks of exclusive buttons.
     */
    public void setOnClickListener(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemCheckChangedListener(OnItemCheckChangedListener listener) {
        this.itemCheckListener = listener;
    }

}
