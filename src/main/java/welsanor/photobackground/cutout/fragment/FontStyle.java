/*
 * Fills a row with one "Abc" sample per font file found under the assets folder eng, each drawn in
 * its own font. Loading applies the second listed font to the shared EditActivity.editText at
 * once, without recording it in EditActivity.typeFace. Tapping a sample loads that font again from
 * assets and applies it both to the text field and to EditActivity.typeFace.
 */
package welsanor.photobackground.cutout.fragment;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.activity.EditActivity;

public class FontStyle extends Fragment {

    LinearLayout addTypeFace;
    Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_style,container,false);

        addTypeFace = view.findViewById(R.id.addTextStyle);
        loadStyle();
        return view;
    }

    private void loadStyle() {
        AssetManager assetManager = getActivity().getAssets();
        // One params object is shared by every sample view; the margins here and the padding below
        // are raw pixel values.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(12,6,12,6);
        params.gravity=Gravity.CENTER;

        try {
            final String[] files = assetManager.list("eng");
            // Index 1 means the folder must list at least two files; with fewer, this throws an
            // exception that the IOException catch does not handle, before any sample is added.
            typeface = Typeface.createFromAsset(getActivity().getAssets(),"eng/"+files[1]);
            EditActivity.editText.setTypeface(typeface);
            for (int i=0;i<files.length;i++){
                final TextView myStyle = new TextView(getActivity());
                myStyle.setLayoutParams(params);
                myStyle.setText("Abc");
                myStyle.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"eng/"+files[i]));
                myStyle.setTextSize(20);
                myStyle.setBackgroundResource(R.drawable.bb);
                myStyle.setPadding(8,8,8,8);
                myStyle.setGravity(Gravity.CENTER);
                myStyle.setTextColor(getResources().getColor(R.color.white));
                // The tag keeps the sample's index into files, and the click handler reads it back
                // to choose which file to load.
                myStyle.setTag(i);

                myStyle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = (int)myStyle.getTag();
                        typeface = Typeface.createFromAsset(getActivity().getAssets(),"eng/"+files[id]);
                        EditActivity.editText.setTypeface(typeface);
                        EditActivity.typeFace=typeface;
                    }
                });

                addTypeFace.addView(myStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
