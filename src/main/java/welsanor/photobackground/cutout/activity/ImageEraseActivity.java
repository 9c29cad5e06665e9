/*
 * Lets the user erase parts of a bitmap taken from Utils.mainBitmap and paint parts back from the
 * untouched source, then hands the result back through Utils.erasedBitmap. The inner EraserView
 * keeps an editable ARGB copy in image pixels, shows it through a view matrix (mMatrix1), and
 * draws strokes into it through that matrix's inverse so finger positions land on the right
 * pixels. In pan/zoom mode, touches drag, pinch-scale and rotate the view matrix. In erase or
 * repair mode, touches build a smoothed path that is committed to the shared strokes list when the
 * finger lifts. Undo, redo and reset move entries between strokes and undoneStrokes, then replay
 * everything from the source bitmap.
 */
package welsanor.photobackground.cutout.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.utils.Utils;

public class ImageEraseActivity extends AppCompatActivity
{

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points at this instance.
     */
    public static Activity activity;
    AdView adView;
    private Bitmap bmp;
    /**
     * Tracks the state PhotoZoomClick last chose: true after it switched the view to erasing,
     * false after it switched back to panning.
     */
    boolean iszoom = false;
    /**
     * Set only by Next; onBackPressed reads it to choose RESULT_OK over RESULT_CANCELED.
     */
    boolean isres = false;
    EraserView drawImg;
    /**
     * Committed strokes in drawing order, shared with EraserView; reErase replays them over the
     * source bitmap, so their order decides the result.
     */
    ArrayList<MyBean> strokes = new ArrayList<>();
    /**
     * Strokes taken off by undo, newest last; cleared when a new stroke starts or on reset, so
     * redo only follows an undo.
     */
    ArrayList<MyBean> undoneStrokes = new ArrayList<>();
    LinearLayout ln1;
    LinearLayout slider;
    private SeekBar seek1;
    private SeekBar seek2;
    private TextView imgZoom;
    private TextView imgUndo;
    private TextView imgRedo;
    private TextView iv_reset;
    private TextView iv_repair;
    Toolbar toolbar;

    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.best_photo_activity_erase_photo);
        // Ad loading needs only the content view set just above, since it finds its container in
        // that layout.
        loadFacebookbannerads();
        activity = this;
        this.init();
        this.click();
        // Reset hides the brush slider before clearing all strokes, as the repair, undo and redo
        // buttons also do.
        this.iv_reset.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                ImageEraseActivity.this.slider.setVisibility(View.GONE);
                ImageEraseActivity.this.drawImg.reset();
            }
        });
    }

    private void click()
    {
        imgUndo.setOnClickListener(new PhotoUndoClick());
        imgRedo.setOnClickListener(new PhotoRedoClick());
        imgZoom.setOnClickListener(new PhotoZoomClick());
        iv_repair.setOnClickListener(new PhotoRepairClick());
        seek1.setOnSeekBarChangeListener(new EraserSeekListener());
        seek2.setOnSeekBarChangeListener(new CursorSeekListener());
    }

    private void init()
    {
        this.getIntent().getExtras();
        // The image comes through the static Utils.mainBitmap, not the intent extras; it must be
        // set before this activity starts, because EraserView reads its size on first layout.
        this.bmp = Utils.mainBitmap;
        toolbar = this.findViewById(R.id.erageToolbar);
        toolbar.setTitle(getString(R.string.title_erage_photo));
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.imgRedo = this.findViewById(R.id.redo);
        this.imgUndo = this.findViewById(R.id.undo);
        this.imgZoom = this.findViewById(R.id.imgZoom);
        this.iv_reset = this.findViewById(R.id.iv_reset);
        this.iv_repair = this.findViewById(R.id.iv_repair);
        this.seek1 = this.findViewById(R.id.seek1);
        this.seek2 = this.findViewById(R.id.seek2);
        this.slider = this.findViewById(R.id.slider);
        // Cursor offset 70 * 2 = 140 equals eraserPosition's starting value. EraserSeekListener
        // ignores progress of 25 or less, so seek1's start leaves the brush radius at its default
        // of 25.
        this.seek1.setProgress(25);
        this.seek2.setProgress(70);
        ln1 = this.findViewById(R.id.ln1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The view has no editable copy until its first onSizeChanged; filling ln1 gives it that
        // size.
        drawImg = new EraserView(this, getApplicationContext(), bmp);
        this.ln1.addView(this.drawImg, params);
        // Opens in pan/zoom mode, so touches move the image until erase or repair is chosen.
        this.drawImg.zoom();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.erage_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Up navigation goes through onBackPressed, including its result code.
        if (id == android.R.id.home)
        {
            onBackPressed();
        }
        else if (id == R.id.erageNext)
        {
            // The edited bitmap is handed over through Utils.
            Utils.erasedBitmap = drawImg.bitmap1;
            bmp = drawImg.bitmap1;
            // Marks a finished edit so the result is reported as RESULT_OK.
            isres = true;
            this.setResult(RESULT_OK);
            this.finish();
        }

        // Both branches still fall through to the superclass handler, whose return value is passed
        // back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // isres turns true only when Next has run, so a plain back press reports RESULT_CANCELED.
        if (!isres)
        {
            this.setResult(RESULT_CANCELED);
        }
        else
        {
            this.setResult(RESULT_OK);
        }

        this.finish();
    }


    /**
     * Builds a 50-dp-high banner with the unit id from resources, adds it to the bannerImageErase
     * container and starts loading; onDestroy releases it.
     */
    void loadFacebookbannerads()
    {
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.bannerImageErase);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Comparing with this keeps a newer instance's handle if an older instance is destroyed
        // after it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }


    class PhotoZoomClick implements View.OnClickListener
    {
        public void onClick(View v)
        {
            // The button label names the mode a click will enter: ERASE while panning, ZOOM while
            // erasing.
            if (iszoom)
            {
                imgZoom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_erase, 0, 0);
                imgZoom.setText("ERASE");
                iszoom = false;
                slider.setVisibility(View.GONE);
                drawImg.zoom();
            }
            else
            {
                imgZoom.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_zoom, 0, 0);
                imgZoom.setText("ZOOM");
                iszoom = true;
                slider.setVisibility(View.VISIBLE);
                drawImg.eraser();

                // Panning changes mMatrix1 but not its inverse; recomputing matrix here makes new
                // strokes map the finger onto the image as it is now shown. bitmap1 is null until
                // the first layout, and matrix is then still unset.
                if (drawImg.isToggle() && drawImg.bitmap1 != null)
                {
                    drawImg.mMatrix1.invert(drawImg.matrix);
                }
            }
        }
    }

    /**
     * Switches to repair, where strokes paint source pixels back; the inverse is refreshed for the
     * same reason as in PhotoZoomClick.
     */
    class PhotoRepairClick implements View.OnClickListener
    {
        public void onClick(View v)
        {
            slider.setVisibility(View.GONE);
            drawImg.repair();
            if (drawImg.isToggle() && drawImg.bitmap1 != null)
            {
                drawImg.mMatrix1.invert(drawImg.matrix);
            }
            Toast.makeText(ImageEraseActivity.this, "Draw on Image to Repair", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Undo and redo also refresh the inverse in drawing mode, so later strokes match any pan done
     * before.
     */
    class PhotoUndoClick implements View.OnClickListener
    {
        public void onClick(View v)
        {
            slider.setVisibility(View.GONE);
            drawImg.undo();
            if (drawImg.isToggle() && drawImg.bitmap1 != null)
            {
                drawImg.mMatrix1.invert(drawImg.matrix);
            }
        }
    }

    class PhotoRedoClick implements View.OnClickListener
    {
        public void onClick(View v)
        {
            slider.setVisibility(View.GONE);
            drawImg.redo();
            if (drawImg.isToggle() && drawImg.bitmap1 != null)
            {
                drawImg.mMatrix1.invert(drawImg.matrix);
            }
        }
    }

    class EraserSeekListener implements SeekBar.OnSeekBarChangeListener
    {
        public void onProgressChanged(SeekBar seekBar, int i, boolean z)
        {
            // Progress of 25 or less leaves the brush unchanged. Stroke width is the diameter and
            // strokeSize the radius: progress 60 gives a 60 px wide path and a cursor circle of
            // radius 30.
            if (i > 25)
            {
                drawImg.paint.setStrokeWidth(i);
                drawImg.strokeSize = i / 2.0f;
            }

            drawImg.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekBar)
        {
        }

        public void onStopTrackingTouch(SeekBar seekBar)
        {
        }
    }

    class CursorSeekListener implements SeekBar.OnSeekBarChangeListener
    {
        public void onProgressChanged(SeekBar seekBar, int i, boolean z)
        {
            // View-pixel gap between the finger and the brush cursor above it: progress 70 lifts
            // it 140 px, progress 0 puts it under the finger.
            drawImg.eraserPosition = i * 2;
            drawImg.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekBar)
        {
        }

        public void onStopTrackingTouch(SeekBar seekBar)
        {
        }
    }

    public class EraserView extends View
    {

        Paint paint;
        Paint paint1;
        Path path;
        /**
         * Image-to-view transform used to draw bitmap1; changed only by touch gestures in pan/zoom
         * mode after setBitmap.
         */
        public Matrix mMatrix1;
        /**
         * Snapshot of mMatrix1 taken when a gesture starts; each move rebuilds mMatrix1 from it so
         * changes don't pile up between events.
         */
        public Matrix mMatrix2;
        /**
         * Inverse of mMatrix1, mapping view points to image pixels; set on the bitmap canvas
         * before drawing the live path and saved with each stroke.
         */
        Matrix matrix;
        /**
         * Draws into bitmap1, so anything drawn through it changes the exported image.
         */
        Canvas canvas;
        /**
         * True in erase or repair mode, false in pan/zoom mode; decides how touches are handled
         * and whether the cursor and live path are drawn.
         */
        boolean toggle_flag;
        private float x;
        private float y;
        private Shader shader;

        /**
         * 1 for a one-finger drag, 2 once a second finger lands more than 10 px from the first.
         */
        int touchMode;
        /**
         * Where the dragging finger went down; pointF1 below holds the pinch midpoint used as the
         * scale pivot.
         */
        PointF pointF;
        PointF pointF1;
        /**
         * Finger spacing when the second finger landed, the divisor for pinch scaling; starts at
         * 1.
         */
        float floatDistance;
        float rotateValue1;
        float rotateValue;
        /**
         * Brush radius in view pixels; the paint's stroke width is twice this.
         */
        float strokeSize;
        /**
         * Last distance read, returned when the second pointer can't be read; lastDegree does the
         * same for the angle.
         */
        float lastScore;
        private Bitmap bitmap;
        public Bitmap bitmap1;
        float circleX;
        float circleY;
        float lastDegree;
        public Context context1;
        int eraserPosition;
        private Bitmap mBitmap;
        /**
         * Source image: never drawn on, used to rebuild bitmap1 and as the repair shader.
         */
        private Bitmap mBitmap1;
        private Matrix mMatrix;
        private int width;
        private int height;
        float scaleValue;
        float circlePosition;
        float translateSize;
        /**
         * Finger positions at the second finger's down; only its being non-null is checked, and
         * that turns on rotation during pinches.
         */
        float[] xyArrays;


        public EraserView(ImageEraseActivity eraserActivity, Context context, Bitmap bitmaps)
        {
            super(context);
            toggle_flag = true;
            this.context1 = context;
            mMatrix1 = new Matrix();
            mMatrix2 = new Matrix();
            touchMode = 0;
            pointF = new PointF();
            pointF1 = new PointF();
            floatDistance = 1.0f;
            xyArrays = null;
            rotateValue1 = 0.0f;
            rotateValue = 0.0f;
            eraserPosition = 140;
            strokeSize = 25.0f;
            this.bitmap = bitmaps;
            scaleValue = 0.0f;
            circleX = 50.0f;
            circleY = 100.0f;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(context.getResources().getColor(R.color.themecolor));
            paint.setDither(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeSize * 2.0f);
            // CLEAR sets covered pixels to transparent, so erasing doesn't depend on the paint
            // color.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint1.setStyle(Paint.Style.FILL);
            paint1.setStrokeWidth(5.0f);
            paint1.setColor(context.getResources().getColor(R.color.themecolor));
            path = new Path();
            this.mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.point);
            this.mMatrix = new Matrix();
        }

        /**
         * Each size change rebuilds the editable copy from the source and drops all strokes, since
         * setBitmap clears both lists.
         */
        protected void onSizeChanged(int i, int i2, int i3, int i4)
        {
            super.onSizeChanged(i, i2, i3, i4);
            this.width = i;
            this.height = i2;
            setBitmap(this.bitmap);
        }

        private void setBitmap(Bitmap bitmap)
        {
            this.mBitmap1 = bitmap;
            this.bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // Example: a 1080x1920 view and a 540x1200 image give 2.0 across and 1.6 down, so 2.0
            // is used; the image fills the width and 1200 * 2 = 2400 px runs past the bottom.
            float scaleValue = (float) this.width / bitmap.getWidth();
            float scaleValues = (float) this.height / bitmap.getHeight();
            // use the larger of the two scale factors
            if (!(scaleValue > scaleValues))
            {
                scaleValue = scaleValues;
            }

            // No translation, so the image starts at the view's top-left corner.
            this.mMatrix1.setScale(scaleValue, scaleValue);
            this.canvas = new Canvas(this.bitmap1);
            this.matrix = new Matrix();
            this.mMatrix1.invert(this.matrix);
            this.canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.shader.setLocalMatrix(new Matrix(this.mMatrix1));
            strokes.clear();
            undoneStrokes.clear();
            invalidate();
        }

        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            if (this.bitmap1 != null)
            {
                canvas.drawBitmap(this.bitmap1, this.mMatrix1, null);

                if (this.toggle_flag)
                {
                    this.translateSize = circleX;
                    // The cursor sits eraserPosition px above the touch, the same offset
                    // onTouchEvent gives stroke points, so the brush paints where the cursor is
                    // shown.
                    this.circlePosition = circleY - this.eraserPosition;
                    // Scales the icon to the brush diameter and shifts its corner by one radius so
                    // it centers on the cursor: radius 25 and a 100 px icon give scale 0.5.
                    this.scaleValue = (this.strokeSize * 2.0f) / this.mBitmap.getWidth();
                    this.mMatrix.setScale(this.scaleValue, this.scaleValue);
                    this.mMatrix.postTranslate(this.translateSize - this.strokeSize, this.circlePosition - this.strokeSize);
                    canvas.drawCircle(translateSize, circlePosition, strokeSize, this.paint1);
                    canvas.drawBitmap(this.mBitmap, this.mMatrix, null);
                    // Marker at the real finger position, radius width / 40 in integer pixels: 27
                    // on a 1080 px view.
                    canvas.drawCircle(circleX, circleY, this.width / 40, this.paint1);
                    // The in-progress path goes into bitmap1 through the inverse matrix on each
                    // frame, so the edit shows while the finger moves; onTouchEvent invalidates on
                    // every event.
                    this.canvas.setMatrix(this.matrix);
                    this.canvas.drawPath(this.path, this.paint);
                }
            }
            else
            {
                paint.setTextSize(50.0f);
                canvas.drawText("No image", width / 4, height / 2, paint);
            }
        }

        public void zoom()
        {
            setToggle(false);
        }

        public boolean isToggle()
        {
            return this.toggle_flag;
        }

        public void eraser()
        {
            setToggle(true);
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setShader(null);
        }

        /**
         * Strokes draw through the inverse of mMatrix1 and the shader carries a copy of mMatrix1,
         * so the two cancel and each repaired pixel takes the source pixel at the same image
         * position; the shader supplies the color.
         */
        public void repair()
        {
            setToggle(true);
            this.shader = new BitmapShader(this.mBitmap1, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.shader.setLocalMatrix(new Matrix(this.mMatrix1));
            this.paint.setShader(this.shader);
            this.paint.setColor(Color.WHITE);
            this.paint.setXfermode(null);
        }

        public void undo()
        {
            // strokes holds the applied strokes and undoneStrokes the undone ones. Undo
            // and redo move the newest entry between them and rebuild. An empty list means no
            // change.
            if (!strokes.isEmpty())
            {
                undoneStrokes.add(strokes.remove(strokes.size() - 1));
                this.reErase();
                this.invalidate();
            }
        }

        public void redo()
        {
            if (!undoneStrokes.isEmpty())
            {
                strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
                this.reErase();
                this.invalidate();
            }
        }

        /**
         * Mode changes go through here so the view redraws to show or hide the cursor.
         */
        public void setToggle(boolean toggle)
        {
            this.toggle_flag = toggle;
            this.invalidate();
        }

        /**
         * Clears both lists, so a reset cannot be undone; reErase then restores the source image.
         */
        public void reset()
        {
            undoneStrokes.clear();
            strokes.clear();
            this.reErase();
            this.invalidate();
            Toast.makeText(ImageEraseActivity.this, "Reset Successfully", Toast.LENGTH_SHORT).show();
        }

        /**
         * bitmap1 and mBitmap1 share pixel size, so the base image is drawn with the identity
         * matrix; each stroke then uses the matrix and paint saved with it.
         */
        public void reErase()
        {
            this.canvas.setMatrix(new Matrix());
            // Clearing first matters where the source has transparent pixels; drawing over without
            // it would keep earlier content there.
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            this.canvas.drawBitmap(this.mBitmap1, 0.0f, 0.0f, null);

            for (MyBean stroke : strokes)
            {
                this.canvas.setMatrix(stroke.getMatrix());
                this.canvas.drawPath(stroke.getPath(), stroke.getPaint());
            }
        }

        public boolean onTouchEvent(MotionEvent motionEvent)
        {
            this.circleX = motionEvent.getX();
            this.circleY = motionEvent.getY();
            float circleX = this.circleX;
            // Stroke points are lifted by eraserPosition to match the cursor; pan and zoom
            // gestures use the raw position.
            float circleY = this.circleY - this.eraserPosition;
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    if (!this.toggle_flag)
                    {
                        this.mMatrix2.set(this.mMatrix1);
                        this.pointF.set(motionEvent.getX(), motionEvent.getY());
                        this.touchMode = 1;
                    }
                    else
                    {
                        // A new stroke drops the redo history.
                        if (!undoneStrokes.isEmpty())
                        {
                            undoneStrokes.clear();
                        }

                        this.moveTo(circleX, circleY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (this.toggle_flag)
                    {
                        // Lifting the finger commits the stroke.
                        resetPath();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!this.toggle_flag)
                    {
                        switch (this.touchMode)
                        {
                            case 2:
                                // Below 10 px of spacing the scale step is skipped, so fingers
                                // nearly touching don't cause jumps.
                                float score = floatMathDistance(motionEvent);
                                Log.d("TAG", "onTouchEvent: " + score);

                                if (score > 10.0f)
                                {
                                    this.mMatrix1.set(this.mMatrix2);
                                    // Example: fingers 200 px apart at the second down and 300 px
                                    // now give 1.5, applied to the snapshot around the pinch
                                    // midpoint.
                                    float scaleValue = score / this.floatDistance;
                                    this.mMatrix1.postScale(scaleValue, scaleValue, this.pointF1.x, this.pointF1.y);
                                }

                                // xyArrays stays set after the first pinch, so later pinch moves
                                // also rotate by the angle change since the second finger landed,
                                // around the view center.
                                if (this.xyArrays != null)
                                {
                                    this.rotateValue = getLastDegree(motionEvent);
                                    this.mMatrix1.postRotate(this.rotateValue - this.rotateValue1, this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2);
                                }
                                else
                                {
                                    this.mMatrix1.set(this.mMatrix2);
                                    this.mMatrix1.postTranslate(motionEvent.getX() - this.pointF.x, motionEvent.getY() - this.pointF.y);
                                }
                                break;
                            // Drag offset from the down point is applied to the snapshot: down at
                            // (100,100), now at (130,90) shifts the image 30 px right and 10 px
                            // up.
                            default:
                                this.mMatrix1.set(this.mMatrix2);
                                this.mMatrix1.postTranslate(motionEvent.getX() - this.pointF.x, motionEvent.getY() - this.pointF.y);
                                break;
                        }
                    }
                    else
                    {
                        this.quadTO(circleX, circleY);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (!this.toggle_flag)
                    {
                        this.floatDistance = this.floatMathDistance(motionEvent);
                        // Only a spread above 10 px snapshots the matrix and pivot and switches to
                        // pinch; otherwise the drag mode stays.
                        if (this.floatDistance > 10.0f)
                        {
                            this.mMatrix2.set(this.mMatrix1);
                            this.PointSet(this.pointF1, motionEvent);
                            this.touchMode = 2;
                        }

                        this.xyArrays = new float[4];
                        this.xyArrays[0] = motionEvent.getX(0);
                        this.xyArrays[1] = motionEvent.getX(1);
                        this.xyArrays[2] = motionEvent.getY(0);
                        this.xyArrays[3] = motionEvent.getY(1);
                        // Base angle that later rotation is measured from.
                        this.rotateValue1 = this.getLastDegree(motionEvent);
                    }
            }

            invalidate();
            return true;
        }

        /**
         * Starts a fresh path; x and y hold the last accepted point used for smoothing.
         */
        private void moveTo(float f, float f2)
        {
            this.path.reset();
            this.path.moveTo(f, f2);
            this.x = f;
            this.y = f2;
        }

        private void quadTO(float f, float f2)
        {
            float abs = Math.abs(f - this.x);
            float abs2 = Math.abs(f2 - this.y);
            // Moves under 4 px on both axes are skipped, keeping the old point as anchor.
            if (abs >= 4.0f || abs2 >= 4.0f)
            {
                // The previous point is the control and the midpoint the end: from (100,100) to
                // (110,104) adds a curve ending at (105,102).
                this.path.quadTo(this.x, this.y, (this.x + f) / 2.0f, (this.y + f2) / 2.0f);
                this.x = f;
                this.y = f2;
            }
        }

        private void resetPath()
        {
            // Joins the curve's last midpoint to the last accepted point so the stroke reaches
            // where the finger was.
            this.path.lineTo(this.x, this.y);
            // Stores the path with the current inverse matrix and paint so reErase can redraw the
            // stroke in the same mode and mapping.
            strokes.add(new MyBean(this.path, this.matrix, this.paint));
            this.path.reset();
        }

        /**
         * Midpoint of the first two pointers, used as the pinch pivot.
         */
        private void PointSet(PointF pointF, MotionEvent motionEvent)
        {
            float x2 = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
            float y2 = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
            pointF.set(x2, y2);
        }


        @SuppressLint({"FloatMath"})
        private float floatMathDistance(MotionEvent motionEvent)
        {
            // If reading the second pointer throws, the last computed distance is returned
            // instead.
            try
            {
                float x2 = motionEvent.getX(0) - motionEvent.getX(1);
                float y2 = motionEvent.getY(0) - motionEvent.getY(1);
                this.lastScore = (float) Math.sqrt((x2 * x2) + (y2 * y2));
                return this.lastScore;
            }
            catch (Exception e)
            {
                return this.lastScore;
            }
        }

        private float getLastDegree(MotionEvent motionEvent)
        {
            try
            {
                // Angle of the line from the second finger to the first, from -180 to 180: finger
                // 0 at (100,200) and finger 1 at (100,100) give 90.
                this.lastDegree = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                return this.lastDegree;
            }
            catch (Exception e)
            {
                return this.lastDegree;
            }
        }
    }
}
