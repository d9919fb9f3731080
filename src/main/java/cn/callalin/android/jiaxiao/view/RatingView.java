/*
 * Star rating row built from an inflated layout whose children are ImageViews. setRating splits
 * the rating into whole stars and tenths. It fills that many stars and empties the rest. It then
 * gives the star after the last full one a partial image, chosen by getStarResource from the
 * tenths digit. A rating of 5 or more fills every child.
 */
package cn.callalin.android.jiaxiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.LayoutResIds;

public class RatingView extends LinearLayout {
    private LinearLayout starContainer;

    public RatingView(Context context) {
        super(context);
        initView(context);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Maps a tenths digit from 1 to 9 to the matching partial-star drawable; 0 and any other value
     * give the empty star.
     */
    private int getStarResource(int position) {
        int resId;
        switch (position) {
            case 1:
                resId = DrawableIds.jiaxiao__star1;
                break;
            case 2:
                resId = DrawableIds.jiaxiao__star2;
                break;
            case 3:
                resId = DrawableIds.jiaxiao__star3;
                break;
            case 4:
                resId = DrawableIds.jiaxiao__star4;
                break;
            case 5:
                resId = DrawableIds.jiaxiao__star5;
                break;
            case 6:
                resId = DrawableIds.jiaxiao__star6;
                break;
            case 7:
                resId = DrawableIds.jiaxiao__star7;
                break;
            case 8:
                resId = DrawableIds.jiaxiao__star8;
                break;
            case 9:
                resId = DrawableIds.jiaxiao__star9;
                break;
            default:
                resId = DrawableIds.jiaxiao__ic_star_small_empty;
                break;
        }
        return resId;
    }

    private void initView(Context context) {
        starContainer= (LinearLayout) View.inflate(context, LayoutResIds.jiaxiao__view_rating, null);
        addView(starContainer);
    }

    public void setRating(float rating){
        // Example: 3.7 becomes f=37, full=3, tenths=7. Stars 0 to 2 are full, star 3 shows star7
        // and star 4 is empty. The int cast drops anything past one decimal.
        int f=(int)(rating*10);
        int full=f/10;
        int tenths=f%10;

        int cnt=starContainer.getChildCount();
        // With 5 or more, all children are full and no partial star is drawn.
        if(full>=5){
            for (int i = 0; i< cnt; i++) {
                ImageView star= (ImageView) starContainer.getChildAt(i);
                star.setImageResource(DrawableIds.jiaxiao__ic_star_small_full);
            }
        }else{
            for (int i = 0; i< cnt; i++) {
                ImageView star= (ImageView) starContainer.getChildAt(i);
                if(i<full){
                    star.setImageResource(DrawableIds.jiaxiao__ic_star_small_full);
                }else{
                    star.setImageResource(DrawableIds.jiaxiao__ic_star_small_empty);
                }
            }

            // Index full is the first star left unfilled; a tenths of 0 keeps it empty.
            ImageView star= (ImageView) starContainer.getChildAt(full);
            star.setImageResource(getStarResource(tenths));
        }
    }
}
