/*
 * Robolectric tests that drive a real EditActivity. openEditor stores a 100 x 50 bitmap as the
 * erased cut-out before setup, so the sticker view starts with one sticker. It then lays the
 * window out at 1080 x 1920 so the RecyclerViews create their child views. Helpers tap a button
 * and lay out again, read a category label's text colour, and count grid tiles. The tests check
 * list sizes per category and for frames, adding and dragging stickers, and that each font tab
 * writes both the static fields and the EditText.
 */
package welsanor.photobackground.cutout.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.activity.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.utils.Utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    private EditActivity edit;

    @Before
    public void openEditor() {
        // Must be set before setup, because onCreate reads it once to add the cut-out sticker.
        Utils.erasedBitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        layout();
    }

    private void layout() {
        // Runs pending main-looper work, such as fragment commits, before measuring.
        shadowOf(getMainLooper()).idle();
        View decor = edit.getWindow().getDecorView();
        // Without an exact measure and layout pass, the RecyclerViews have no child views to
        // inspect.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private void tap(int id) {
        edit.findViewById(id).performClick();
        // Lays out again so views the click created, such as a new tab fragment, have sizes.
        layout();
    }

    private int categoryColor(int position) {
        // Reads the label's text colour, which marks the selected category.
        return ((TextView) ((RecyclerView) edit.findViewById(R.id.categoryList)).getChildAt(position)).getCurrentTextColor();
    }

    private int tiles() {
        return ((RecyclerView) edit.findViewById(R.id.imageList)).getAdapter().getItemCount();
    }

    private void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event goes straight to the view
        // rather than through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void categoryTapShowsItsPicturesAndMovesHighlight() {
        // The selected category is drawn in colorAccent and the others in black.
        int accent = edit.getResources().getColor(R.color.colorAccent);
        assertEquals(accent, categoryColor(0));
        // Ten tiles is the size of the first category's list.
        assertEquals(10, tiles());
        ((RecyclerView) edit.findViewById(R.id.categoryList)).getChildAt(1).performClick();
        layout();
        assertEquals(11, tiles());
        assertEquals(accent, categoryColor(1));
        assertEquals(Color.BLACK, categoryColor(0));
    }

    @Test
    public void eachCategoryPositionGivesItsOwnList() {
        // Expected sizes of the eight lists, in the order clickOnStickerCategories indexes them.
        int[] sizes = {10, 11, 16, 8, 5, 9, 12, 7};
        for (int position = 0; position < sizes.length; position++) {
            edit.clickOnStickerCategories(position);
            assertEquals(sizes[position], tiles());
        }
    }

    @Test
    public void framesShowFrameList() {
        tap(R.id.frames);
        // 28 is the number of pictures in BgResource.frameList.
        assertEquals(28, tiles());
    }

    @Test
    public void tileTapAddsCurrentStickerOnTop() {
        StickerView stickerView = edit.findViewById(R.id.stickerView);
        // The only sticker so far is the cut-out added in onCreate.
        assertEquals(1, stickerView.getStickers().size());
        ViewGroup tile = (ViewGroup) ((RecyclerView) edit.findViewById(R.id.imageList)).getChildAt(0);
        ((ViewGroup) tile.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(2, stickerView.getStickers().size());
        // The new sticker is appended at index 1 and becomes current.
        assertSame(stickerView.getStickers().get(1), stickerView.getCurrentSticker());
    }

    @Test
    public void iconBringsCurrentStickerToFrontAndDragMovesTouchedSticker() {
        StickerView stickerView = edit.findViewById(R.id.stickerView);
        // Adds a picture over the cut-out, so the cut-out is at index 0 and the picture at index
        // 1.
        edit.clickOnSticker(R.drawable.bc_bg1);
        List<Drawable> stickers = stickerView.getStickers();
        Drawable cutOut = stickers.get(0), picture = stickers.get(1);
        Rect cutOutBounds = cutOut.copyBounds(), pictureBounds = picture.copyBounds();
        // Touching the picture's centre picks it, since it is the topmost sticker.
        int x = pictureBounds.centerX(), y = pictureBounds.centerY();

        touch(stickerView, MotionEvent.ACTION_DOWN, x, y);
        touch(stickerView, MotionEvent.ACTION_MOVE, x, y + 600);
        touch(stickerView, MotionEvent.ACTION_UP, x, y + 600);
        // The 600 px drag moves only the touched sticker, by exactly the finger's offset.
        pictureBounds.offset(0, 600);
        assertEquals(pictureBounds, picture.getBounds());
        assertEquals(cutOutBounds, cutOut.getBounds());

        // A tap on the cut-out makes it current without moving it.
        touch(stickerView, MotionEvent.ACTION_DOWN, cutOutBounds.centerX(), cutOutBounds.centerY());
        touch(stickerView, MotionEvent.ACTION_UP, cutOutBounds.centerX(), cutOutBounds.centerY());
        assertSame(cutOut, stickerView.getCurrentSticker());
        // A touch at the current sticker's top-right corner acts as the icon: the cut-out moves to
        // index 1, in front, and the 50 px drag leaves its bounds unchanged.
        touch(stickerView, MotionEvent.ACTION_DOWN, cutOutBounds.right, cutOutBounds.top);
        touch(stickerView, MotionEvent.ACTION_MOVE, cutOutBounds.right + 50, cutOutBounds.top);
        touch(stickerView, MotionEvent.ACTION_UP, cutOutBounds.right + 50, cutOutBounds.top);
        assertSame(cutOut, stickers.get(1));
        assertEquals(cutOutBounds, cutOut.getBounds());
    }

    @Test
    public void colorTabColoursText() {
        tap(R.id.fontColor);
        View bar = edit.findViewById(R.id.textStickerColorSeek);
        // y 5 is on the colour bar; the bar's middle is half of the maximum position, which is the
        // cyan stop 0xFF00FFFF.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5);
        assertEquals(0xFF00FFFF, EditActivity.textColor);
        // The same colour reaches the static field, the text and the hint.
        assertEquals(0xFF00FFFF, EditActivity.editText.getCurrentTextColor());
        assertEquals(0xFF00FFFF, EditActivity.editText.getCurrentHintTextColor());
    }

    @Test
    public void shadowTabSetsTextShadow() {
        tap(R.id.fontShadow);
        ((SeekBar) edit.findViewById(R.id.shadowRediusSeekbar)).setProgress(10);
        ((SeekBar) edit.findViewById(R.id.dxshadowSeekbar)).setProgress(3);
        ((SeekBar) edit.findViewById(R.id.dyshadowSeekbar)).setProgress(4);
        // The seek bars above set radius 10, dx 3 and dy 4; the shadow colour comes from the
        // middle of this colour bar.
        View bar = edit.findViewById(R.id.shadowTextColor);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5);
        assertEquals(10f, EditActivity.editText.getShadowRadius(), 0);
        assertEquals(3f, EditActivity.editText.getShadowDx(), 0);
        assertEquals(4f, EditActivity.editText.getShadowDy(), 0);
        assertEquals(0xFF00FFFF, EditActivity.editText.getShadowColor());
        // The values are also kept in EditActivity.textShadow, besides being applied to the text.
        assertEquals(10f, EditActivity.textShadow.getRedius(), 0);
        assertEquals(3f, EditActivity.textShadow.getDx(), 0);
        assertEquals(4f, EditActivity.textShadow.getDy(), 0);
        assertEquals(0xFF00FFFF, EditActivity.textShadow.getColor());
    }

    @Test
    public void styleTabListsFontsAndSetsTypeface() throws Exception {
        // Saved before the tab opens, because opening it already changes the typeface.
        Typeface before = EditActivity.editText.getTypeface();
        tap(R.id.fontStyle);
        ViewGroup previews = edit.findViewById(R.id.addTextStyle);
        // One preview per file in the eng assets folder, each showing the text Abc.
        assertEquals(edit.getAssets().list("eng").length, previews.getChildCount());
        assertEquals("Abc", ((TextView) previews.getChildAt(0)).getText().toString());
        assertNotSame(before, EditActivity.editText.getTypeface());
        // Clicking the first preview stores its typeface in EditActivity.typeFace and applies that
        // same object.
        previews.getChildAt(0).performClick();
        assertTrue(EditActivity.typeFace != null);
        assertSame(EditActivity.typeFace, EditActivity.editText.getTypeface());
    }
}
