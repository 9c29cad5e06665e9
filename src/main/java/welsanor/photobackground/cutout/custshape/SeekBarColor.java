/*
 * Draws one or two horizontal tracks and maps touches to integer positions from 0 to maxPosition.
 * getColor turns the two positions into an ARGB value by linear interpolation between adjacent
 * COLORS stops. Both tracks span the same x range, inset by half a thumb at each side, so a thumb
 * at either end still fits inside the view. The touch that starts a gesture decides which bar it
 * moves, and every event reports the new positions and colour to the listener.
 */
package welsanor.photobackground.cutout.custshape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour bar: a gradient through a fixed row of colours with a round thumb, and below it, when
 * shown, an alpha bar from transparent to the picked colour. A touch moves the thumb of the bar it
 * starts on to the finger.
 */
public class SeekBarColor extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    /**
     * Eleven stops make ten equal segments; the drawn gradient (no positions given) and getColor
     * both spread them evenly along the track.
     */
    private static final int[] COLORS = {
            0xFF000000, 0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFF8000FF, 0xFFFF00FF, 0xFF808080, 0xFFFFFFFF
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnColorChangeListener onColorChangeListener;
    /**
     * Must be positive: getColor, drawBar and onTouchEvent all divide or scale by it.
     */
    private int maxPosition = 100;
    private int colorBarPosition;
    /**
     * Starts at the maximum, so the alpha bar begins fully opaque.
     */
    private int alphaBarPosition = 100;
    private boolean showAlphaBar;
    private boolean touchOnAlphaBar;
    private float barHeight, thumbHeight, barMargin;

    public SeekBarColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        thumbHeight = 20 * density;
        barMargin = 5 * density;
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    /**
     * Also moves the alpha thumb to the new maximum, fully opaque; colorBarPosition is left as it
     * was.
     */
    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        alphaBarPosition = maxPosition;
        invalidate();
    }

    public void setColorBarPosition(int colorBarPosition) {
        this.colorBarPosition = colorBarPosition;
        invalidate();
    }

    /**
     * requestLayout because onMeasure's height depends on whether the alpha bar is shown.
     */
    public void setShowAlphaBar(boolean showAlphaBar) {
        this.showAlphaBar = showAlphaBar;
        requestLayout();
    }

    /**
     * Sizes are given in dp and stored in px using the screen density.
     */
    public void setBarHeight(float dp) {
        barHeight = dp * density;
        requestLayout();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp * density;
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp * density;
        requestLayout();
    }

    /**
     * The gradient's colour at the colour thumb, between its two neighbouring stops, with the
     * alpha bar's alpha (opaque while the alpha bar is hidden).
     */
    public int getColor() {
        // Maps the position onto the stop scale 0 to 10; position 50 of 100 gives stop 5.0, the
        // cyan stop.
        float stop = (float) colorBarPosition / maxPosition * (COLORS.length - 1);
        // Caps i at 9 so i + 1 stays in range; at position 100, stop is 10.0, i becomes 9 and t
        // becomes 1.0, which gives pure white.
        int i = Math.min((int) stop, COLORS.length - 2);
        float t = stop - i;
        int from = COLORS[i], to = COLORS[i + 1];
        // Alpha position 50 of 100 gives 255 * 0.5 = 127.5, which rounds to 128 (0x80).
        int alpha = showAlphaBar ? Math.round(255f * alphaBarPosition / maxPosition) : 255;
        return Color.argb(alpha, mix(Color.red(from), Color.red(to), t),
                mix(Color.green(from), Color.green(to), t), mix(Color.blue(from), Color.blue(to), t));
    }

    /**
     * Linear interpolation rounded to the nearest int; mix(0, 255, 0.5) is 127.5, which rounds to
     * 128.
     */
    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }

    private float barLeft() {
        return thumbHeight / 2;
    }

    private float barRight() {
        return getWidth() - thumbHeight / 2;
    }

    private float alphaBarTop() {
        return thumbHeight + barMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One thumb high, or two thumbs plus barMargin with the alpha bar; 20 px thumbs and a 10
        // px margin give 20 or 50 px.
        float height = showAlphaBar ? alphaBarTop() + thumbHeight : thumbHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), Math.round(height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = getColor();
        // Full alpha, so the colour thumb and the alpha gradient's end show the hue without the
        // current transparency.
        int opaque = color | 0xFF000000;
        drawBar(canvas, thumbHeight / 2, new LinearGradient(barLeft(), 0, barRight(), 0, COLORS, null, Shader.TileMode.CLAMP), colorBarPosition, opaque);
        if (showAlphaBar) {
            // The alpha gradient runs from the colour with alpha 0 to the same colour opaque; its
            // thumb is filled with the translucent picked colour.
            drawBar(canvas, alphaBarTop() + thumbHeight / 2, new LinearGradient(barLeft(), 0, barRight(), 0, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP), alphaBarPosition, color);
        }
    }

    private void drawBar(Canvas canvas, float centerY, Shader shader, int position, int thumbColor) {
        paint.setShader(shader);
        canvas.drawRect(barLeft(), centerY - barHeight / 2, barRight(), centerY + barHeight / 2, paint);
        paint.setShader(null);
        paint.setColor(thumbColor);
        // The thumb centre is placed linearly between barLeft and barRight; the float width is
        // multiplied before dividing, so there is no integer truncation.
        canvas.drawCircle(barLeft() + (barRight() - barLeft()) * position / maxPosition, centerY, thumbHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The bar is chosen only on ACTION_DOWN, by the midpoint of the gap between the bars,
            // and kept for the rest of the gesture, so a drag that wanders onto the other bar
            // still moves the first one.
            touchOnAlphaBar = showAlphaBar && event.getY() > thumbHeight + barMargin / 2;
        }
        float fraction = (event.getX() - barLeft()) / (barRight() - barLeft());
        // Clamped to 0 to maxPosition, so touches past either end pin the thumb there; x 300 on a
        // track from 10 to 110 gives 100.
        int position = Math.max(0, Math.min(maxPosition, Math.round(fraction * maxPosition)));
        if (touchOnAlphaBar) {
            alphaBarPosition = position;
        } else {
            colorBarPosition = position;
        }
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
        }
        invalidate();
        // Returning true claims the gesture, so the later MOVE events keep arriving.
        return true;
    }
}
