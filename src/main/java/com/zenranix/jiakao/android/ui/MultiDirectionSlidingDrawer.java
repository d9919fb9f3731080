package com.zenranix.jiakao.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenranix.jiakao.android.StyleableAttrs;

/**
 * A drawer whose content slides in from one edge: direction 0 opens upwards from the bottom, 1
 * downwards from the top, 2 leftwards from the right, 3 rightwards from the left. The handle
 * (attribute handle) stays at the content's edge; a click on it toggles the drawer.
 */
public class MultiDirectionSlidingDrawer extends ViewGroup {

    private static final int MSG_ANIMATE = 1000;
    private static final int FRAME_MILLIS = 16;
    /** Pixels moved per animation frame. */
    private static final int STEP = 40;

    boolean locked;
    boolean animateOnClick;

    private final boolean vertical;
    private final boolean fromStart;
    private final int handleId;
    private final int contentId;
    private View handle;
    private View content;
    private boolean expanded;
    /** How much of the content is shown, in pixels along the drawer's axis. */
    private int shown;
    private int target;
    private final DrawerHandler handler = new DrawerHandler(this);

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MultiDirectionSlidingDrawer);
        int direction = a.getInt(StyleableAttrs.MultiDirectionSlidingDrawer_direction, 0);
        handleId = a.getResourceId(StyleableAttrs.MultiDirectionSlidingDrawer_handle, 0);
        contentId = a.getResourceId(StyleableAttrs.MultiDirectionSlidingDrawer_content, 0);
        animateOnClick = a.getBoolean(StyleableAttrs.MultiDirectionSlidingDrawer_animateOnClick, true);
        a.recycle();
        vertical = direction < 2;
        fromStart = direction == 1 || direction == 3;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = findViewById(handleId);
        content = findViewById(contentId);
        handle.setOnClickListener(new DrawerClickListener(this));
    }

    private int contentSize() {
        return vertical ? content.getMeasuredHeight() : content.getMeasuredWidth();
    }

    public void toggle() {
        expanded = !expanded;
        target = shown = expanded ? contentSize() : 0;
        requestLayout();
    }

    public void animateToggle() {
        expanded = !expanded;
        target = expanded ? contentSize() : 0;
        handler.sendEmptyMessage(MSG_ANIMATE);
    }

    /** Moves the content one step towards its target and asks for the next step until it is there. */
    void doAnimation() {
        shown = shown < target ? Math.min(shown + STEP, target) : Math.max(shown - STEP, target);
        requestLayout();
        if (shown != target) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_ANIMATE), FRAME_MILLIS);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        int handleSize = vertical ? handle.getMeasuredHeight() : handle.getMeasuredWidth();
        content.measure(MeasureSpec.makeMeasureSpec(vertical ? w : w - handleSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(vertical ? h - handleSize : h, MeasureSpec.EXACTLY));
        if (expanded && target == shown) {
            shown = contentSize();
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = vertical ? b - t : r - l;
        int handleSize = vertical ? handle.getMeasuredHeight() : handle.getMeasuredWidth();
        // Start edge of the handle along the axis; the content lies beyond it, away from the edge it opens from.
        int handleStart = fromStart ? shown : size - handleSize - shown;
        int contentStart = fromStart ? shown - contentSize() : handleStart + handleSize;
        if (vertical) {
            handle.layout(0, handleStart, handle.getMeasuredWidth(), handleStart + handleSize);
            content.layout(0, contentStart, content.getMeasuredWidth(), contentStart + content.getMeasuredHeight());
        } else {
            handle.layout(handleStart, 0, handleStart + handleSize, handle.getMeasuredHeight());
            content.layout(contentStart, 0, contentStart + content.getMeasuredWidth(), content.getMeasuredHeight());
        }
    }
}
