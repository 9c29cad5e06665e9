/*
 * The getters hand out the stored copies themselves, so a caller that edits them changes the
 * recorded stroke for every later replay.
 */
package welsanor.photobackground.cutout.activity;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One recorded stroke of the erase screen. It keeps copies, since the view resets its path after
 * each stroke and changes its paint and matrix in place.
 */
public class MyBean {
    private final Path path;
    private final Matrix matrix;
    private final Paint paint;

    /**
     * Each argument is copied once here, so later changes to the caller's objects leave this
     * record unchanged.
     */
    public MyBean(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }

    public Path getPath() {
        return path;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Paint getPaint() {
        return paint;
    }
}
