/*
 * Makes a ListView size itself to all its rows rather than scroll.
 */
package com.dormetro.vussan.dormetro.share.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListview extends ListView {

    public CustomListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListview(Context context) {
        super(context);

    }

    // Measure with an unbounded height so the list expands to show every item
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The parent's height spec is discarded. Shifting by 2 keeps the size within the 30 bits a
        // MeasureSpec gives it, since the top two bits carry the mode.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }



}
