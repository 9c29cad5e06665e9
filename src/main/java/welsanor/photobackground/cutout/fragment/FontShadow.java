/*
 * Builds the text-shadow panel: three plain seek bars set blur radius, x offset and y offset, and
 * a colour bar sets the shadow colour. The four current values live in this fragment's fields.
 * Each listener changes one value, records it in the shared EditActivity.textShadow, then
 * reapplies all four to EditActivity.editText with setShadowLayer, so a change to one keeps the
 * other three. Nothing is applied to the text until a control moves.
 */
package welsanor.photobackground.cutout.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.activity.EditActivity;
import welsanor.photobackground.cutout.custshape.SeekBarColor;
import welsanor.photobackground.cutout.utils.TextShadow;

public class FontShadow extends Fragment {

    SeekBar shadowRediusSeekbar, shadowDXseekbar, shadowDYseekbar;
    SeekBarColor seekBarColor;
    // shadow
    float rediusCount = 4, dxCount = 2, dyCount = 2;
    int shadowColor = 0xF500E51A;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_shadow,container,false);

        shadowRediusSeekbar = view.findViewById(R.id.shadowRediusSeekbar);
        shadowDXseekbar = view.findViewById(R.id.dxshadowSeekbar);
        shadowDYseekbar = view.findViewById(R.id.dyshadowSeekbar);
        seekBarColor = view.findViewById(R.id.shadowTextColor);

        // A new TextShadow replaces the shared one each time this view is created, and it then
        // holds only the values set by later moves.
        EditActivity.textShadow = new TextShadow();

        seekBarColor.setMaxPosition(100);

        shadowRediusSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress becomes the radius as is; on Android a radius of 0 removes the shadow
                // layer.
                rediusCount=seekBar.getProgress();
                EditActivity.textShadow.setRedius(rediusCount);
                EditActivity.editText.setShadowLayer(rediusCount,dxCount,dyCount,shadowColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        shadowDXseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress becomes the x offset as is: for example, progress 5 with dy 2 and
                // radius 4 reapplies as setShadowLayer(4, 5, 2, colour).
                dxCount=seekBar.getProgress();
                EditActivity.textShadow.setDx(dxCount);
                EditActivity.editText.setShadowLayer(rediusCount,dxCount,dyCount,shadowColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        shadowDYseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                dyCount=seekBar.getProgress();
                EditActivity.textShadow.setDy(dyCount);
                EditActivity.editText.setShadowLayer(rediusCount,dxCount,dyCount,shadowColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        seekBarColor.setOnColorChangeListener(new SeekBarColor.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                EditActivity.textShadow.setColor(color);
                // The colour is kept in this field as well as the shared record so the radius and
                // offset listeners reuse it.
                shadowColor=color;
                EditActivity.editText.setShadowLayer(rediusCount,dxCount,dyCount,shadowColor);
            }
        });
        return view;
    }

}
