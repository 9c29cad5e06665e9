/*
 * Sticker icon handler that calls bringToFrontCurrentSticker with true when a touch goes down and
 * with false when it lifts.
 */
package welsanor.photobackground.cutout.utils;

import android.view.MotionEvent;

import com.activity.flying.sticker.StickerIconEvent;
import com.activity.flying.sticker.StickerView;

public class StickerEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        stickerView.bringToFrontCurrentSticker(true);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.bringToFrontCurrentSticker(false);
    }

    /**
     * Moves are ignored, so the state set on press holds until release.
     */
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }
}
