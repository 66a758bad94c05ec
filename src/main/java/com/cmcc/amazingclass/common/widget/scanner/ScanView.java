/*
 * ZXing-based scanner view that replaces the library's default overlay with SPViewFinderView.
 */
package com.cmcc.amazingclass.common.widget.scanner;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanView extends ZXingScannerView {
    public ScanView(Context context) {
        // Delegates with null attributes, the same as code-only construction.
        this(context,null);
    }

    public ScanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The library calls this factory to build its overlay, which gives the custom square frame and
     * colours.
     */
    @Override
    protected IViewFinder createViewFinderView(Context context) {
        return new SPViewFinderView(context);
    }
}
