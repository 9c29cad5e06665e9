/*
 * Robolectric tests with native graphics that drive the whole pick and erase flow. pick starts
 * MainActivity, taps its button and answers the content request with bytes served from a
 * registered content URI. openEraseScreen does this with a 100 x 100 red PNG, then starts the
 * erase activity from the intent MainActivity sent. The tests touch the EraserView directly,
 * drawing a frame after every event, and read the photo's pixels through the view's matrix to see
 * what a stroke erased or repaired. They also cover undo, redo, reset, the seek bars, zoom-mode
 * pan and pinch, and both ways of leaving the screen.
 */
package welsanor.photobackground.cutout.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.utils.Utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives real bitmap pixels, PNG compression and sameAs, which the pixel
 * checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEraseActivityTest {

    private MainActivity main;
    private ActivityController<ImageEraseActivity> eraseController;
    private ImageEraseActivity erase;
    private ImageEraseActivity.EraserView view;
    private Intent eraseIntent;

    /** Starts the app, taps its button and answers the pick with the given file. */
    private void pick(int resultCode, byte[] file) {
        // A fresh MainActivity on each call, so intents started earlier do not carry over.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pickPhoto).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri uri = Uri.parse("content://photos/picked");
        // The shadow content resolver returns these bytes for the URI, so openInputStream in
        // onActivityResult reads them.
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(file));
        // Delivers the result as if the picker had answered the request just started.
        shadowOf(main).receiveResult(pick, resultCode, new Intent().setData(uri));
    }

    private void openEraseScreen() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded photo is still exactly red.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        pick(Activity.RESULT_OK, png.toByteArray());
        // The intent started after the picker is MainActivity's request for the erase screen.
        eraseIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageEraseActivity.class.getName(), eraseIntent.getComponent().getClassName());
        eraseController = Robolectric.buildActivity(ImageEraseActivity.class, eraseIntent).setup();
        erase = eraseController.get();
        // Runs main-looper work posted during setup before the view is used.
        shadowOf(getMainLooper()).idle();
        view = erase.drawImg;
    }

    /** A touch, then a frame drawn, as a phone draws after each move. */
    private void touch(int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // The canvas is the view's size, and the drawn frame itself is discarded.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A finger dragged from x 60 to 260 at height y. */
    private void stroke(float y) {
        touch(MotionEvent.ACTION_DOWN, 60, y);
        // Moves at x 100, 140, 180, 220 and 260, a 200 px drag in five steps.
        for (float x = 100; x <= 260; x += 40) {
            touch(MotionEvent.ACTION_MOVE, x, y);
        }
        touch(MotionEvent.ACTION_UP, 260, y);
    }

    /** The photo's pixel under a point of the view. */
    private int pixelAt(float x, float y) {
        float[] point = {x, y};
        // view.matrix maps a view point to photo coordinates, and the cast truncates them to a
        // pixel index.
        view.matrix.mapPoints(point);
        return view.bitmap1.getPixel((int) point[0], (int) point[1]);
    }

    private boolean photoUntouched() {
        // True only while the working bitmap matches the picked photo pixel for pixel.
        return view.bitmap1.sameAs(Utils.mainBitmap);
    }

    @Test
    public void pickedPhotoOpensEraseScreenInZoomMode() {
        openEraseScreen();
        assertEquals(100, Utils.mainBitmap.getWidth());
        Toolbar toolbar = erase.findViewById(R.id.erageToolbar);
        assertEquals(erase.getString(R.string.title_erage_photo), toolbar.getTitle());
        assertTrue((erase.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The photo covers the view.
        float[] corner = {100, 100};
        // Maps the photo's far corner through mMatrix1 into view coordinates; it must lie at or
        // past the view's bottom-right corner.
        view.mMatrix1.mapPoints(corner);
        assertTrue(corner[0] >= view.getWidth() && corner[1] >= view.getHeight());
        // The screen opens in zoom mode: the toggle is off and the slider is hidden.
        assertFalse(view.isToggle());
        assertEquals(View.GONE, erase.slider.getVisibility());
        // The banner container's first child must be an AdView.
        assertTrue(((LinearLayout) erase.findViewById(R.id.bannerImageErase)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void cancelledPickOrNoImageLeavesStartScreen() {
        // Cleared first, so the last check proves that a failed pick stores nothing.
        Utils.mainBitmap = null;
        // A cancelled pick starts nothing, whatever the bytes are.
        pick(Activity.RESULT_CANCELED, new byte[0]);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Bytes that do not decode produce the toast and no erase screen.
        pick(Activity.RESULT_OK, "not an image".getBytes());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Not an image", ShadowToast.getTextOfLatestToast());
        assertNull(Utils.mainBitmap);
    }

    @Test
    public void eraseClearsPixelsAboveFingerAndUndoRedoReplayThem() {
        openEraseScreen();
        // Undo and redo with an empty history leave the photo as it was.
        erase.findViewById(R.id.undo).performClick();
        erase.findViewById(R.id.redo).performClick();
        assertEquals(Color.RED, pixelAt(160, 110));

        // Leaves zoom mode: the button then reads ZOOM and the slider shows, so touches erase.
        erase.findViewById(R.id.imgZoom).performClick();
        assertEquals("ZOOM", ((TextView) erase.findViewById(R.id.imgZoom)).getText().toString());
        assertEquals(View.VISIBLE, erase.slider.getVisibility());
        stroke(250);
        // The erase lands eraserPosition px above the finger, and the row under the finger stays
        // red.
        assertEquals(Color.TRANSPARENT, pixelAt(160, 250 - view.eraserPosition));
        assertEquals(Color.RED, pixelAt(160, 250));
        // Redo with nothing undone changes nothing; y 110 lies in the band the stroke erased.
        erase.findViewById(R.id.redo).performClick();
        assertEquals(Color.TRANSPARENT, pixelAt(160, 110));

        // Undo brings the red back, and redo replays the stroke from the recorded history.
        erase.findViewById(R.id.undo).performClick();
        assertEquals(Color.RED, pixelAt(160, 110));
        erase.findViewById(R.id.redo).performClick();
        assertEquals(Color.TRANSPARENT, pixelAt(160, 110));
    }

    @Test
    public void repairPaintsPhotoBackAndUndoReplaysTheEraseStroke() {
        openEraseScreen();
        erase.findViewById(R.id.imgZoom).performClick();
        stroke(250);
        // Repair mode: the same stroke paints the original photo back.
        erase.findViewById(R.id.iv_repair).performClick();
        assertEquals("Draw on Image to Repair", ShadowToast.getTextOfLatestToast());
        stroke(250);
        assertEquals(Color.RED, pixelAt(160, 110));
        // Undo removes only the repair stroke, so the earlier erase shows again.
        erase.findViewById(R.id.undo).performClick();
        assertEquals(Color.TRANSPARENT, pixelAt(160, 110));
    }

    @Test
    public void resetRestoresPhotoAndClearsHistory() {
        openEraseScreen();
        erase.findViewById(R.id.imgZoom).performClick();
        stroke(250);
        // Reset restores the picked photo and empties the history, so undo and redo after it
        // change nothing.
        erase.findViewById(R.id.iv_reset).performClick();
        assertEquals("Reset Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, pixelAt(160, 110));
        erase.findViewById(R.id.undo).performClick();
        erase.findViewById(R.id.redo).performClick();
        assertEquals(Color.RED, pixelAt(160, 110));
    }

    @Test
    public void seekBarsSetStrokeWidthAndCursorOffset() {
        openEraseScreen();
        SeekBar size = erase.findViewById(R.id.seek1);
        // The stroke width follows the size bar at 60, and strokeSize is half of it, 30.
        size.setProgress(60);
        assertEquals(60f, view.paint.getStrokeWidth(), 0);
        assertEquals(30f, view.strokeSize, 0);
        // Moving the size bar down to 20 leaves the stroke width at 60.
        size.setProgress(20);
        assertEquals(60f, view.paint.getStrokeWidth(), 0);
        ((SeekBar) erase.findViewById(R.id.seek2)).setProgress(30);
        // A seek2 progress of 30 gives an eraser offset of 60 px.
        assertEquals(60, view.eraserPosition);
    }

    @Test
    public void zoomModeDragPansAndPinchScalesWithoutTouchingPhoto() {
        openEraseScreen();
        // Still in zoom mode, so a one-finger stroke only pans.
        Matrix before = new Matrix(view.mMatrix1);
        stroke(250);
        Matrix panned = new Matrix(before);
        // The stroke went from x 60 to 260, so the pan is 200 px right and 0 down.
        panned.postTranslate(200, 0);
        assertEquals(panned, view.mMatrix1);
        assertTrue(photoUntouched());

        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The second pointer has id 1; both fingers start at y 200, at x 100 and 200.
        ids[1].id = 1;
        coords[0].x = 100;
        coords[0].y = coords[1].y = 200;
        coords[1].x = 200;
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        // POINTER_DOWN for pointer index 1; the test then treats mMatrix2 as the matrix the pinch
        // scales from.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        coords[1].x = 300;
        // The finger distance goes from 100 to 200 px, a scale of 2, pivoted at the starting
        // midpoint (150, 200).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        Matrix scaled = new Matrix(view.mMatrix2);
        scaled.postScale(2, 2, 150, 200);
        assertEquals(scaled, view.mMatrix1);
        assertTrue(photoUntouched());
    }

    @Test
    public void confirmHandsErasedBitmapToEditor() {
        openEraseScreen();
        Toolbar toolbar = erase.findViewById(R.id.erageToolbar);
        // Fires the toolbar's next item as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.erageNext, 0);
        // The bitmap being edited is handed over as the same object, not a copy.
        assertSame(view.bitmap1, Utils.erasedBitmap);
        assertTrue(erase.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        // On RESULT_OK, MainActivity then opens EditActivity.
        shadowOf(main).receiveResult(eraseIntent, Activity.RESULT_OK, null);
        assertEquals(EditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backCancelsWithoutEditor() {
        openEraseScreen();
        // Back finishes the screen with RESULT_CANCELED.
        erase.onBackPressed();
        assertTrue(erase.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(erase).getResultCode());
        eraseController.destroy();
        // Destroying the activity clears the static ImageEraseActivity.activity reference.
        assertNull(ImageEraseActivity.activity);
        shadowOf(main).receiveResult(eraseIntent, Activity.RESULT_CANCELED, null);
        // MainActivity ignores the cancelled result, so no editor starts.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
