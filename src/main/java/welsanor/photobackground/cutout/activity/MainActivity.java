/*
 * Runs the pick, erase and edit flow through two activity results. The picked image is decoded
 * into Utils.mainBitmap before the erase screen starts. Only a RESULT_OK from that screen opens
 * the editor. Any other result, from either request, ends the flow without a message.
 */
package welsanor.photobackground.cutout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.utils.Utils;

/**
 * The start: picks a photo, has its background erased, then opens the editor with the cut-out.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Request codes that tell onActivityResult which step answered.
     */
    static final int PICK_PHOTO = 1;
    static final int ERASE_PHOTO = 2;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.findViewById(R.id.pickPhoto).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers both a cancelled pick and a cancelled erase, so neither one opens the next
        // screen.
        if (resultCode != RESULT_OK)
        {
            return;
        }

        if (requestCode == PICK_PHOTO)
        {
            Bitmap bitmap = null;
            try
            {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for bytes that are not an image, and the check below
                // turns that into a toast.
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
            catch (IOException e)
            {
                // After an IOException bitmap stays null, so the same toast path follows.
                e.printStackTrace();
            }

            if (bitmap == null)
            {
                Toast.makeText(this, "Not an image", Toast.LENGTH_SHORT).show();
                return;
            }
            // Set only after a successful decode, so a failed pick leaves any earlier bitmap in
            // place.
            Utils.mainBitmap = bitmap;
            startActivityForResult(new Intent(this, ImageEraseActivity.class), ERASE_PHOTO);
        }
        else if (requestCode == ERASE_PHOTO)
        {
            startActivity(new Intent(this, EditActivity.class));
        }
    }
}
