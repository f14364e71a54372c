package chartutils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Class that contains information about the charts current viewport settings,
 * including scale and translation levels.
 */
public final class ViewPortHandler {

    /**
     * working matrix used while constraining a new matrix
     */
    public final Matrix touchMatrix = new Matrix();

    /**
     * this rectangle defines the area in which graph values can be drawn
     */
    public final RectF contentRect = new RectF();
    public final float minScaleY;
    /**
     * The maximum scale factor for the x-axis
     */
    public float maxScaleX = Float.MAX_VALUE;
    /**
     * The maximum scale factor for the y-axis
     */
    public final float maxScaleY = Float.MAX_VALUE;
    /**
     * Contains caches for the information in the matrix.
     */
    public final float[] matrixValues;
    /**
     * The X axis scale factor
     */
    public float scaleX = 1;
    /**
     * The Y axis scale factor
     */
    public float scaleY = 1;
    /**
     * The current x translation
     */
    public float transX = 0;
    /**
     * horizontal translation offset limit
     */
    public float transXLimit = 0;
    /**
     * vertical translation offset limit
     */
    public float transYLimit = 0;
    public float minScaleX = 1;
    public float touchX = 0;
    public float touchY = 0;
    public final Matrix tempMatrix = new Matrix();

    public ViewPortHandler() {
        this.minScaleY = 1.0f;
        this.matrixValues = new float[9];
    }

    public final boolean isInBoundsLeft(float x) {
        // Allows one pixel of slack, so x = left - 1 still counts as in bounds.
        return (this.contentRect.left <= x + 1.0f);
    }

    public final boolean isInBoundsRight(float x) {
        // Truncates x to two decimals before the check (100.567 becomes 100.56), then allows one
        // pixel of slack past the right edge.
        x *= 100f;
        x = (int) x;
        x /= 100f;
        return (this.contentRect.right >= x - 1.0f);
    }

    /**
     * Clamps the scale and translation values of the given matrix to the allowed limits,
     * using the size of the given content rectangle.
     */
    public final void constrainMatrix(Matrix curMatrix, RectF realContent) {
        // The shared matrixValues array is overwritten on every call.
        float[] values = this.matrixValues;
        curMatrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float scaleX = values[Matrix.MSCALE_X];
        float y = values[Matrix.MTRANS_Y];
        float scaleY = values[Matrix.MSCALE_Y];
        // Clamps each scale into [min, max]. With the default minimum of 1, content is never shown
        // smaller than its rectangle.
        this.scaleX = Math.min(Math.max(this.minScaleX, scaleX), this.maxScaleX);
        this.scaleY = Math.min(Math.max(this.minScaleY, scaleY), this.maxScaleY);
        float chartWidth = 0;
        float chartHeight = 0;

        // A null rectangle leaves width and height at 0, so translation is clamped only to
        // [-limit, limit].
        if (realContent != null) {
            chartWidth = realContent.width();
            chartHeight = realContent.height();
        }
        // With width 100, scaleX 2 and limit 0, transX stays within [-100, 0], so panning can't
        // show space beyond either edge.
        this.transX = Math.min(Math.max(x, (this.scaleX - 1f) * -chartWidth - this.transXLimit), this.transXLimit);
        // Y is mirrored: with height 100, scaleY 2 and limit 0, transY stays within [0, 100].
        float transY = Math.max(Math.min(y, (this.scaleY - 1f) * chartHeight + this.transYLimit), -this.transYLimit);
        values[Matrix.MTRANS_X] = this.transX;
        values[Matrix.MSCALE_X] = this.scaleX;
        values[Matrix.MTRANS_Y] = transY;
        values[Matrix.MSCALE_Y] = this.scaleY;
        curMatrix.setValues(values);
    }


    public final void refresh(Matrix newMatrix, final View chart,
                        boolean invalidate) {
        // Works on a copy so newMatrix only ever receives the clamped result.
        touchMatrix.set(newMatrix);
        this.constrainMatrix(touchMatrix, contentRect);
        if (invalidate)
            chart.invalidate();
        // Copies the clamped values back to the caller's matrix after the invalidate request.
        newMatrix.set(touchMatrix);

    }
}
