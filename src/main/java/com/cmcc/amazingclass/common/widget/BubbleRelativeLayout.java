/*
 * dispatchDraw builds one path from a rounded body rectangle plus a leg triangle on the chosen
 * side, fills it white, then lets the children draw over it. The constructor and setBubbleParams
 * both run applyLegPadding, which must follow every change of orientation so the padding strip and
 * the inset body stay on the same side. Where the leg sits along its side comes from legOffset,
 * passed through clamp.
 */
package com.cmcc.amazingclass.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn as a white rounded speech bubble whose leg (a small triangle) sticks out
 * of one side, offset along that side by setBubbleParams. Room for the leg is kept as padding, so
 * children stay inside the bubble.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum BubbleLegOrientation {
        TOP, LEFT, RIGHT, BOTTOM, NONE
    }

    /**
     * 8 dp and 6 dp in pixels, e.g. 24 px and 18 px at density 3; set once in the constructor.
     */
    private final float legSize;
    private final float cornerRadius;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * LEFT by default, so a new bubble already has left padding and a leg on its left side until
     * setBubbleParams runs.
     */
    private BubbleLegOrientation orientation = BubbleLegOrientation.LEFT;
    private float legOffset = 0;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        legSize = 8 * density;
        cornerRadius = 6 * density;
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        // Replaces any padding from XML attributes, since setPadding sets all four sides.
        applyLegPadding();
    }

    /**
     * Puts the leg on the given side, its tip offset pixels from the start (left or top) of that
     * side; the offset is kept clear of the rounded corners.
     */
    public void setBubbleParams(BubbleLegOrientation orientation, float offset) {
        // A null orientation means NONE: no leg and no padding, only a rounded rectangle filling
        // the view.
        this.orientation = orientation == null ? BubbleLegOrientation.NONE : orientation;
        this.legOffset = offset;
        applyLegPadding();
        invalidate();
    }

    private void applyLegPadding() {
        // Padding is the truncated leg size, e.g. 10.64 px gives 10, while the body is inset by
        // the full float.
        int leg = (int) legSize;
        setPadding(orientation == BubbleLegOrientation.LEFT ? leg : 0,
                orientation == BubbleLegOrientation.TOP ? leg : 0,
                orientation == BubbleLegOrientation.RIGHT ? leg : 0,
                orientation == BubbleLegOrientation.BOTTOM ? leg : 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF body = new RectF(
                orientation == BubbleLegOrientation.LEFT ? legSize : 0,
                orientation == BubbleLegOrientation.TOP ? legSize : 0,
                w - (orientation == BubbleLegOrientation.RIGHT ? legSize : 0),
                h - (orientation == BubbleLegOrientation.BOTTOM ? legSize : 0));
        // path is reused across draws, so it must be cleared or earlier shapes would pile up.
        path.reset();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        // The leg base reaches legSize either side of the tip, so keeping the tip cornerRadius +
        // legSize from each end keeps the base on the straight edge; at density 2 that is 12 + 16
        // = 28 px, so on a 200 px wide bubble x stays within 28..172 and an offset of 0 becomes
        // 28.
        float min = cornerRadius + legSize;
        switch (orientation) {
            case TOP:
            case BOTTOM: {
                float x = clamp(legOffset, min, w - min);
                float base = orientation == BubbleLegOrientation.TOP ? body.top : body.bottom;
                // The tip sits on the view's own edge, so the triangle fills the padding strip
                // between that edge and the body.
                float tip = orientation == BubbleLegOrientation.TOP ? 0 : h;
                path.moveTo(x - legSize, base);
                path.lineTo(x, tip);
                path.lineTo(x + legSize, base);
                path.close();
                break;
            }
            case LEFT:
            case RIGHT: {
                float y = clamp(legOffset, min, h - min);
                float base = orientation == BubbleLegOrientation.LEFT ? body.left : body.right;
                float tip = orientation == BubbleLegOrientation.LEFT ? 0 : w;
                path.moveTo(base, y - legSize);
                path.lineTo(tip, y);
                path.lineTo(base, y + legSize);
                path.close();
                break;
            }
            default:
                break;
        }
        // Filled before super.dispatchDraw so the children paint over the bubble.
        canvas.drawPath(path, fillPaint);
        super.dispatchDraw(canvas);
    }

    private static float clamp(float value, float min, float max) {
        // When the side is shorter than twice min there is no valid range; the midpoint of min and
        // side minus min is half the side, so the leg is centred, e.g. h 40 with min 28 gives 20.
        if (max < min) {
            return (min + max) / 2;
        }
        return Math.max(min, Math.min(max, value));
    }
}
