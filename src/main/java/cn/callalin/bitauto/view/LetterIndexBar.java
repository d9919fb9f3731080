/*
 * Draws a vertical strip of index letters and reports the one under the finger. setLetterIdxData
 * puts "*" in front of the given strings and resizes letterPositions, onDraw spreads the entries
 * between topMargin and bottomMargin and records each entry's y, and dispatchTouchEvent maps
 * touches back through those recorded values. After new data and before the next draw, every
 * position reads 0. selectedIndex links touch and drawing: touch sets it, and drawing paints that
 * entry blue.
 */
package cn.callalin.bitauto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.callalin.bitauto.AppSettings;
import cn.callalin.bitauto.DimensionIds;

import java.util.ArrayList;
import java.util.List;

public class LetterIndexBar extends View {

	private LetterIndexListener listener;
	private List<String> letters = new ArrayList<String>();
	/**
	 * Starts with length 0 because letters is still empty here.
	 */
	private int[] letterPositions = new int[letters.size()];
	/**
	 * -1 means no entry is highlighted.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();

	int topMargin = AppSettings.imageQuality+50;

	int bottomMargin = 50;

	public LetterIndexBar(Context context) {
		super(context);
	}

	// maps a touch y-coordinate to the index of the letter drawn there
	private int indexAt(float y) {
		// Returns 0 when y is not below the first position or the array is empty; otherwise finds
		// i with positions[i] <= y < positions[i+1], and the last index takes anything further
		// down. With positions {100, 130, 160}, y 140 gives 1 and y 200 gives 2.
		for (int i = 0; i < letterPositions.length; i++) {
			int ypos = letterPositions[i];
			if (y > letterPositions[0]) {
				if (i == letterPositions.length-1) {
					return i;
				}else if (y>=ypos&&y<letterPositions[i+1]) {
					return i;
				}
			}else {
				return 0;
			}
		}
		return 0;
	}

	public LetterIndexBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LetterIndexBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelected = selectedIndex;
		final LetterIndexListener listener = this.listener;
		final int newSelected = indexAt(y);

		switch (action) {
		case MotionEvent.ACTION_UP:
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			selectedIndex = -1;
			invalidate();

			break;

		default:
			// The listener fires only when the entry changes, so sliding within one letter sends
			// one call; ACTION_UP resets selection to -1, so the next touch fires again.
			if (oldSelected != newSelected) {
				if (newSelected >= 0&&newSelected<letters.size()) {
					if (listener != null) {
						listener.onLetterChanged(letters.get(newSelected));
					}
					selectedIndex = newSelected;
					invalidate();
				}
			}
			break;
		}
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (letters.size()==0) {
			return ;
		}

		int height = this.getHeight() - topMargin-bottomMargin;
		int width = this.getWidth();

		// Each entry gets an equal integer slot; with 500 px left and 10 entries, singleHeight is
		// 50.
		int singleHeight = height / letters.size();
		float lastY = topMargin;


		for (int i = 0; i < letters.size(); i++) {
			paint.setColor(Color.rgb(128, 128, 128));
			paint.setAntiAlias(true);
			paint.setTextSize(getResources().getDimensionPixelSize(DimensionIds.cxk_right_letter_text_size));
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));

			}
			float xPos = paint.measureText(letters.get(i));
			float xPadding = letters.get(i).equals("#")?0:(letters.get(i).equals("*")?0:0);
			int yHeight = 0;
			
			// the first two entries are placed without their text height
			if (i==0) {
				yHeight = 0;
			}else {
				if (i==1) {
					yHeight = 0;
				}else {
					Rect bounds = new Rect();
					paint.getTextBounds(letters.get(i), 0, 1, bounds); 
					yHeight = bounds.height(); 
				}
			}
			
			
			
			float xPos1 = width/2 - xPos/2+xPadding;
			
			// For a later entry with 20 px text height in a 50 px slot, yPos is lastY + 35, the
			// stored position is lastY + 15, and the next lastY is lastY + 50.
			float yPos = (i==0||i==1)?(singleHeight-yHeight)/2+lastY:(singleHeight+yHeight)/2+lastY;
			
			
			letterPositions[i] =(int)(yPos-yHeight);
			if (i==0||i==1) {
				letterPositions[i] =(int)(yPos);
			}

			// An entry equal to "#" keeps its slot and position but is not drawn.
			if (!letters.get(i).equals("#")) {
				if (letters.get(i).equals("*")) {
					canvas.drawText(letters.get(i), xPos1, yPos, paint);
				}else {
					canvas.drawText(letters.get(i), xPos1, yPos, paint);
				}
			}
			lastY = (i==0||i==1)?yPos+(singleHeight/2+yHeight/2):yPos+(singleHeight/2-yHeight/2);          
			// reset clears colour and text size, which is why both are set again at the top of
			// each pass.
			paint.reset();
		}

	}

	/**
	 * 设置当前索引数据
	 */
	public void setLetterIdxData(List<String> indexString){
		letters.clear();
		letters.add(0,"*");
		for (String string : indexString) {
			letters.add(string);
		}
		letterPositions = new int[letters.size()];
		invalidate();
	}

	/**
	 * 设置点下时的移动监听
	 */
	public void setOnTouchingLetterChangedListener(
			LetterIndexListener listener) {
		this.listener = listener;
	}
}
