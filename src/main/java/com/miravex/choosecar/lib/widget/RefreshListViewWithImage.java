/*
 * Extends a refreshing list with a header that holds a remote image, two text labels and a slot
 * for caller views. Dragging down while the header is visible stretches the image and its layout,
 * and lifting the finger animates the image back to its starting height. dispatchTouchEvent
 * records the image's height and bottom on touch down, resizes on move from the distance dragged,
 * and on up starts the Scroller, whose steps computeScroll applies to the image each frame. init()
 * only inflates the header; it joins the list when addHeaderView() is called.
 */
package com.miravex.choosecar.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.utils.TouchTool;

public class RefreshListViewWithImage extends RefreshListView {
	private RemoteImageView headerImgView;
	private TextView tvfactory, tvimgcount;
	private View headView;
	private LinearLayout headLayout, contentlayout;
	private Scroller mScroller;
	private float currentY, startY;
	/**
	 * headerIVH is the image height captured at touch down and the height it springs back to; top
	 * is the image bottom at that moment.
	 */
	private int headerIVH, top;
	/**
	 * Extra pull in pixels that bounds the drag range, the height above which the spring-back also
	 * sets layout params, and the animation duration in milliseconds.
	 */
	private static final int len = 200;
	private Context mContext;
	/**
	 * True only after a release, so computeScroll writes layout params during the spring-back and
	 * not after a move.
	 */
	private boolean scrollerType;
	private TouchTool tool;
	OnHeaderImageClickListener iHeaderImageClick;

	public RefreshListViewWithImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
		
	}

	public RefreshListViewWithImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public RefreshListViewWithImage(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		mScroller = new Scroller(mContext);
		// Inflated without a parent, so the header stays outside the list until addHeaderView()
		// adds it.
		headView = LayoutInflater.from(mContext).inflate(R.layout.view_listviewwithimage, null);
		headLayout = (LinearLayout) headView.findViewById(R.id.headerlayout);
		tvfactory = (TextView) headView.findViewById(R.id.tvfactory);
		tvimgcount = (TextView) headView.findViewById(R.id.tvimgcount);
		headerImgView = (RemoteImageView) headView.findViewById(R.id.ivimg);
		headerImgView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (iHeaderImageClick != null)
					iHeaderImageClick.onImageClick();

			}
		});
		// Views passed to addContentView() are added to this slot.
		contentlayout = (LinearLayout) headView.findViewById(R.id.contentlayout);
		contentlayout.setEnabled(false);
		contentlayout.setClickable(false);
		
	}

	public void addContentView(View view) {
		contentlayout.addView(view);
	}

	public void addHeaderView() {
		// Added as a non-selectable header with no data object.
		addHeaderView(headView, null, false);
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			int x = mScroller.getCurrX();
			int y = mScroller.getCurrY();
			// Each frame lays the image out from the top edge down to the animated y, so its
			// bottom follows the Scroller.
			headerImgView.layout(0, 0, x + headerImgView.getWidth(), y);
			invalidate();
			if (!mScroller.isFinished() && scrollerType) {
				// Heights above len are also written into layout params so the next layout pass
				// keeps the size; smaller heights only get the direct layout.
				if (y > len)
				headerImgView.setLayoutParams(new RelativeLayout.LayoutParams(headerImgView.getWidth(), y));
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// While the spring-back runs, events bypass the drag handling below.
		if (!mScroller.isFinished())
			return super.onTouchEvent(event);
		currentY = event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			top = headerImgView.getBottom();
			headerIVH = headerImgView.getHeight();
			startY = currentY;
			// The TouchTool is built from the current bottom to len pixels below it and turns the
			// finger distance into the y used on move.
			tool = new TouchTool(headerImgView.getLeft(), headerImgView.getBottom(), headerImgView.getLeft(), headerImgView.getBottom() + len);
			break;
		case MotionEvent.ACTION_MOVE:
			// When the header is scrolled away or partly off screen, only an image already taller
			// than its starting height keeps following the drag.
			if (!headView.isShown() || headView.getTop() < 0) {
				if (headerImgView.getBottom() > headerIVH) {
					int y = tool.getScrollY(currentY - startY);
					headLayout.layout(0, 0, headerImgView.getWidth(), headerIVH + y);
					headerImgView.setLayoutParams(new RelativeLayout.LayoutParams(headerImgView.getWidth(), y));
				}
				break;
			}
			if (tool != null) {
				int y = tool.getScrollY(currentY - startY);
				// Example: with top and header bottom both 300, a y of 280 or 520 resets to
				// headerIVH, while 400 stretches the layout to 400 + headerIVH.
				if (y < top || y > headView.getBottom() + len) {
					headLayout.layout(0, 0, headerImgView.getWidth(), headerIVH);
					headerImgView.setLayoutParams(new RelativeLayout.LayoutParams(headerImgView.getWidth(), headerIVH));
				} else {
					headLayout.layout(0, 0, headerImgView.getWidth(), y + headerIVH);
					headerImgView.setLayoutParams(new RelativeLayout.LayoutParams(headerImgView.getWidth(), y));
				}
			}
			scrollerType = false;
			break;
		case MotionEvent.ACTION_UP:
			scrollerType = true;
			// Animates the bottom from its current value back to headerIVH over len milliseconds,
			// moving x to 0; a bottom of 450 with headerIVH 300 gives a dy of -150.
			mScroller.startScroll(headerImgView.getLeft(), headerImgView.getBottom(), -headerImgView.getLeft(), headerIVH - headerImgView.getBottom(), len);
			invalidate();
			break;
		default:
			break;
		}
		// Events still reach the list so it scrolls and refreshes as usual.
		return super.dispatchTouchEvent(event);
	}

	public void setImageURL(String imgurl) { 
		// RemoteImageView shows this drawable as its image until the bitmap arrives.
		headerImgView.setBackgroundDrawable(getResources().getDrawable(R.drawable.header_default_bg)); 
		// The tag must equal the URL, because RemoteImageView fills in a bitmap only when its URL
		// matches the tag.
		headerImgView.setTag(imgurl);
		headerImgView.setImageUrl(imgurl);
	}
	
	public void setInfo(String factoryname,int imgcount)
	{
		tvfactory.setText(factoryname);
		// The count is followed by a fixed label.
		tvimgcount.setText(imgcount+"张图");
	}

	public interface OnHeaderImageClickListener {
		public void onImageClick();
	}

	/**
	 * A null listener makes image clicks do nothing.
	 */
	public void setOnHeaderImageClickListener(OnHeaderImageClickListener iheaderimageclick) {
		this.iHeaderImageClick = iheaderimageclick;
	}

}
