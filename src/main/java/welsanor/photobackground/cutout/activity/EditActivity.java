/*
 * Builds the editor screen. The cut-out from Utils.erasedBitmap becomes the first sticker. A
 * horizontal category list and a four-column picture grid supply more stickers, and three buttons
 * swap font fragments into one container. The grid is shared: each category tap or the frames
 * button gives it a new adapter through showImages, so only one picture list shows at a time. The
 * static fields belong to the class, not the instance, so a second editor overwrites what the
 * first one set.
 */
package welsanor.photobackground.cutout.activity;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.activity.flying.sticker.StickerView;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.adapter.StickerCateAdapter;
import welsanor.photobackground.cutout.adapter.StickerRecycleAdapter;
import welsanor.photobackground.cutout.fragment.FontColor;
import welsanor.photobackground.cutout.fragment.FontShadow;
import welsanor.photobackground.cutout.fragment.FontStyle;
import welsanor.photobackground.cutout.utils.BgResource;
import welsanor.photobackground.cutout.utils.StickerEvent;
import welsanor.photobackground.cutout.utils.TextShadow;
import welsanor.photobackground.cutout.utils.Utils;

/**
 * The editor: the cut-out and the pictures picked from BgResource are stickers on the StickerView,
 * under a text styled by the font tabs, which write the static fields below.
 */
public class EditActivity extends AppCompatActivity
{
    /**
     * Reassigned by every onCreate, so it points to the text field of the most recently created
     * editor.
     */
    public static EditText editText;
    public static int textColor;
    public static TextShadow textShadow;
    public static Typeface typeFace;

    StickerView stickerView;
    RecyclerView imageList;
    int tileSize;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit);
        editText = this.findViewById(R.id.editText);
        stickerView = this.findViewById(R.id.stickerView);
        stickerView.setIconEvent(new StickerEvent());
        // Null when the editor opens without an erased picture; the sticker view then starts empty
        // and only picked pictures become stickers.
        if (Utils.erasedBitmap != null)
        {
            stickerView.addSticker(new BitmapDrawable(getResources(), Utils.erasedBitmap));
        }

        RecyclerView categoryList = this.findViewById(R.id.categoryList);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(new StickerCateAdapter(this, BgResource.bgCategoriesList));
        // Four tiles a row, each with its 12 px margins on both sides.
        tileSize = getResources().getDisplayMetrics().widthPixels / 4 - 24;
        // On a 1080 px wide screen each tile is 1080 / 4 - 24 = 246 px, used for both tile width
        // and height.
        imageList = this.findViewById(R.id.imageList);
        // Span count 4 matches the divisor used for tileSize.
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        // Shows the first category's pictures at start, the same list as lists[0].
        clickOnStickerCategories(0);

        this.findViewById(R.id.frames).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                showImages(BgResource.frameList);
            }
        });
        // Each fragment is created once here and reused, so repeated taps on a tab put the same
        // instance back into the container.
        showTab(R.id.fontColor, new FontColor());
        showTab(R.id.fontShadow, new FontShadow());
        showTab(R.id.fontStyle, new FontStyle());
    }

    /**
     * replace removes whichever tab fragment was in R.id.fontContainer, so only one font tab shows
     * at a time.
     */
    private void showTab(int buttonId, final Fragment fragment)
    {
        this.findViewById(buttonId).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                getSupportFragmentManager().beginTransaction().replace(R.id.fontContainer, fragment).commit();
            }
        });
    }

    /**
     * Every call builds a fresh adapter and swaps it in, with the same tileSize as both width and
     * height.
     */
    private void showImages(int[] resourceId)
    {
        imageList.setAdapter(new StickerRecycleAdapter(this, resourceId, tileSize, tileSize));
    }

    /**
     * position must be 0 to 7; any other value throws ArrayIndexOutOfBoundsException, since lists
     * holds eight arrays.
     */
    public void clickOnStickerCategories(int position)
    {
        // Same order as BgResource.bgCategoriesList.
        int[][] lists = {
                BgResource.bgBeachList, BgResource.bgBridgeList, BgResource.bgVehicalList, BgResource.bgFlowerList,
                BgResource.bgGardenList, BgResource.bgDesertList, BgResource.bgAnimalList, BgResource.bgHouseList
        };
        showImages(lists[position]);
    }

    /**
     * Adds the resource as a new sticker; the tests expect it to become the current, topmost one.
     */
    public void clickOnSticker(int resourceId)
    {
        stickerView.addSticker(getResources().getDrawable(resourceId));
    }
}
