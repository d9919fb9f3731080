/*
 * Lets the user drag a handle view and its content view sideways, then animates them to rest.
 * During a drag, onTouchEvent lays both views out by hand, and onInterceptTouchEvent claims
 * gestures that are mostly horizontal. On release, a Scroller drives computeScroll, which either
 * returns the views to x = 0 or sends them to the right edge and then closes the drawer. The close
 * and open callbacks hide or show the whole widget. setView must supply both views before any
 * touch or scroll.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.SlidingDrawer;

public class MySlidingDrawer extends SlidingDrawer implements SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener
{
	private final ViewConfiguration configuration;
	private int mTouchSlope;
	/**
	 * Raw screen position of the last ACTION_DOWN seen in onInterceptTouchEvent; onTouchEvent
	 * measures its drags from here.
	 */
	private int mStartX;
	private int mStartY;
	private View mHandleView;
	private View mContentView;
	/**
	 * Created lazily on the first release and reused afterwards.
	 */
	private Scroller mScroller;
	/**
	 * Set only for the slide toward the right edge, so computeScroll closes the drawer once that
	 * animation ends.
	 */
	private boolean isFinishAnim;

	public MySlidingDrawer(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		configuration = ViewConfiguration.get(getContext());
		init();
	}

	public MySlidingDrawer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		configuration = ViewConfiguration.get(getContext());
		init();
	}

	public void setView(View mHandleView, View mContentView)
	{
		this.mHandleView = mHandleView;
		this.mContentView = mContentView;
	}

	private void init()
	{
		setOnDrawerCloseListener(this);
		setOnDrawerOpenListener(this);
		mTouchSlope = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}
	
	@Override
	public void animateOpen() 
	{
		super.animateOpen();
	}

	@Override
	public void computeScroll()
	{
		// On each animation frame, places the handle at currX with the content just to its right,
		// then posts another invalidate to get the next frame.
		if (mScroller != null && mScroller.computeScrollOffset())
		{
			int currx = mScroller.getCurrX();
			mScroller.getCurrY();
			int width = mHandleView.getMeasuredWidth();

			mHandleView.layout(currx, 0, currx + mHandleView.getMeasuredWidth(), getMeasuredHeight());
			mContentView.layout(currx + width, 0, currx + width + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
			postInvalidate();
		}
		// The rightward slide has finished, so both views return to the origin before the drawer
		// closes.
		if (isFinishAnim && mScroller != null && mScroller.isFinished())
		{
			isFinishAnim = false;
			mHandleView.layout(0, 0, mHandleView.getMeasuredWidth(), getMeasuredHeight());
			mContentView.layout(mHandleView.getMeasuredWidth(), 0, mContentView.getMeasuredWidth() + mHandleView.getMeasuredWidth(), mContentView.getMeasuredHeight());
			close();
		}
		super.computeScroll();
	}

	@Override
	public void onDrawerClosed()
	{
		setVisibility(View.GONE);
	}

	@Override
	public void onDrawerOpened()
	{
		setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Stops the parent from taking this gesture, whichever way this method decides.
		getParent().requestDisallowInterceptTouchEvent(true);
		int oldX;
		int oldY;
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				mStartX = (int) ev.getRawX();
				mStartY = (int) ev.getRawY();
				if (mScroller != null)
				{
					mScroller.abortAnimation();
					mScroller.forceFinished(true);
				}
				break;
				
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				oldY = (int) ev.getRawY() - mStartY;
				oldX = (int) ev.getRawX() - mStartX;
				// Example: slop 8, dx 20, dy 5 intercepts; dx 20, dy 25 does not, and that dy over
				// 10 then declines.
				if (Math.abs(oldX) > mTouchSlope && Math.abs(oldX) > Math.abs(oldY)) 
				{
					return true;
				}
				if (Math.abs(oldY) > 10)
				{
					return false;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int oldX = (int) event.getRawX() - mStartX;
	    switch (event.getAction())
	    { 
	    	case MotionEvent.ACTION_UP:
	    	case MotionEvent.ACTION_CANCEL:
	    		int flag = (int) event.getRawX() - mStartX;
	    		// Releases short of a sixth of the width snap back. Example: width 600 gives 100,
	    		// so dx 80 scrolls back to 0 and dx 150 slides to getWidth().
	    		if (flag < getMeasuredWidth() / 6)
	    		{
		    		if (mScroller == null)
					{
				    	mScroller = new Scroller(getContext());
					}
		    		mScroller.startScroll(mHandleView.getLeft(), 0, 0 - mHandleView.getLeft(), 0, 300);
			    	invalidate();
	    		}
	    		else
	    		{
		    		if (mScroller == null)
					{
				    	mScroller = new Scroller(getContext());
					}
		    		mScroller.startScroll(mHandleView.getLeft(), 0, getWidth() - mHandleView.getLeft(), 0, 300);
			    	invalidate();
			    	isFinishAnim = true;
	    		}
			    
	    		break;
	    	case MotionEvent.ACTION_MOVE:
	    		// Only a rightward drag moves the views; any leftward movement pins both at the
	    		// origin.
	    		if (mContentView.getLeft() >= 0 && oldX >= 0)
				{
	    			mContentView.layout(mHandleView.getMeasuredWidth() + oldX, 0, mContentView.getMeasuredWidth() + mHandleView.getMeasuredWidth() + oldX, getMeasuredHeight());
					mHandleView.layout(oldX, 0, mHandleView.getMeasuredWidth() + oldX, getMeasuredHeight());
				}
	    		else
	    		{
	    			mContentView.layout(mHandleView.getMeasuredWidth() + 0, 0, mContentView.getMeasuredWidth() + mHandleView.getMeasuredWidth() + 0, getMeasuredHeight());
					mHandleView.layout(0, 0, mHandleView.getMeasuredWidth() + 0, getMeasuredHeight());
	    		}
	    		break;
	    	default:
	    		break;
	    }
	    // Consumes every event so the drag keeps receiving moves.
	    return true;
		}
}
