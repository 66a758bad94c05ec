/*
 * Scanner viewfinder that forces a square frame and paints its border and laser line in the same
 * fixed colour, set on the protected paints of the library's ViewFinderView.
 */
package com.cmcc.amazingclass.common.widget.scanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import me.dm7.barcodescanner.core.ViewFinderView;

public class SPViewFinderView extends ViewFinderView {

    public SPViewFinderView(Context context) {
        this(context, null);
    }

    public SPViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super(), so these values override the defaults the library constructor
        // applied.
        mSquareViewFinder = true;
        mBorderPaint.setColor(Color.parseColor("#eb6a12"));
        mLaserPaint.setColor(Color.parseColor("#eb6a12"));
    }
}
