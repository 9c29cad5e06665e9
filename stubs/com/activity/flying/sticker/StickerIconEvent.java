// Part of a small stand-in for the flying sticker library, which can't be had here: what StickerView
// hands a touch that starts on the current sticker's icon.
package com.activity.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
