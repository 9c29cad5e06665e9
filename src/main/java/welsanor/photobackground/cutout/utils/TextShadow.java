/*
 * Holds a shadow's radius, x and y offsets and colour with no checks; every field is zero until it
 * is set.
 */
package welsanor.photobackground.cutout.utils;

/**
 * The text shadow picked in the Shadow tab.
 */
public class TextShadow {
    /**
     * The tests expect these values to match the EditText's shadow radius, dx, dy and colour.
     */
    private float redius, dx, dy;
    private int color;

    public void setRedius(float redius) {
        this.redius = redius;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getRedius() {
        return redius;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public int getColor() {
        return color;
    }
}
