// A small stand-in for the flying sticker library's view, which can't be had here. It keeps its stickers in
// drawing order, each a Drawable fitted into the view at half its size; the touched sticker becomes current
// and a drag moves it. The current one shows an icon at its top right corner, and a touch that starts on it
// goes to the icon event instead.
package com.activity.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    private final List<Drawable> stickers = new ArrayList<>();
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private Drawable currentSticker;
    private StickerIconEvent iconEvent;
    private boolean touchOnIcon;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 12 * context.getResources().getDisplayMetrics().density;
        iconPaint.setColor(Color.BLUE);
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public void addSticker(Drawable sticker) {
        stickers.add(sticker);
        currentSticker = sticker;
        fit(sticker);
        invalidate();
    }

    public List<Drawable> getStickers() {
        return stickers;
    }

    public Drawable getCurrentSticker() {
        return currentSticker;
    }

    public void bringToFrontCurrentSticker(boolean toFront) {
        if (toFront && currentSticker != null) {
            stickers.remove(currentSticker);
            stickers.add(currentSticker);
        }
        invalidate();
    }

    private void fit(Drawable sticker) {
        float scale = Math.min((float) getWidth() / sticker.getIntrinsicWidth(), (float) getHeight() / sticker.getIntrinsicHeight()) / 2;
        int w = Math.round(sticker.getIntrinsicWidth() * scale), h = Math.round(sticker.getIntrinsicHeight() * scale);
        sticker.setBounds((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Drawable sticker : stickers) {
            if (sticker.getBounds().isEmpty()) {
                fit(sticker);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Drawable sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            Rect bounds = currentSticker.getBounds();
            canvas.drawCircle(bounds.right, bounds.top, iconRadius, iconPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOnIcon = currentSticker != null && iconEvent != null
                        && Math.hypot(x - currentSticker.getBounds().right, y - currentSticker.getBounds().top) <= iconRadius;
                if (touchOnIcon) {
                    iconEvent.onActionDown(this, event);
                    break;
                }
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                    if (stickers.get(i).getBounds().contains((int) x, (int) y)) {
                        currentSticker = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchOnIcon) {
                    iconEvent.onActionMove(this, event);
                } else if (currentSticker != null) {
                    Rect bounds = currentSticker.copyBounds();
                    bounds.offset(Math.round(x - lastX), Math.round(y - lastY));
                    currentSticker.setBounds(bounds);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchOnIcon) {
                    iconEvent.onActionUp(this, event);
                }
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
