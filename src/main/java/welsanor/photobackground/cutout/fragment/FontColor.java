/*
 * Builds the text-colour panel: a colour bar whose chosen colour is pushed straight into the
 * shared text field held statically by EditActivity and also recorded in EditActivity.textColor.
 */
package welsanor.photobackground.cutout.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.activity.EditActivity;
import welsanor.photobackground.cutout.custshape.SeekBarColor;

public class FontColor extends Fragment {

    SeekBarColor seekBarColor;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_color,container,false);

        seekBarColor = view.findViewById(R.id.textStickerColorSeek);

        // The bar starts at position 10 of 100, and the alpha bar is shown so the chosen colour
        // can carry transparency.
        seekBarColor.setMaxPosition(100);
        seekBarColor.setColorBarPosition(10);
        seekBarColor.setShowAlphaBar(true);
        seekBarColor.setBarHeight(5f);
        seekBarColor.setThumbHeight(30f);
        seekBarColor.setBarMargin(10f);

        seekBarColor.setOnColorChangeListener(new SeekBarColor.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                EditActivity.textColor = color;
                // A shader on the paint is drawn in place of the plain colour, so it is cleared
                // first for the new colour to show.
                EditActivity.editText.getPaint().setShader(null);
                EditActivity.editText.setTextColor(color);
                EditActivity.editText.setHintTextColor(color);
            }
        });
        return view;
    }
}
