/*
 * Shows drawable resources as tappable image tiles and passes the tapped resource id to the
 * hosting EditActivity. Each tile's container is sized once, when its holder is created, to the
 * width and height given to the constructor, with a 12-pixel margin on each side. Binding only
 * hides the selection overlay, swaps the drawable and sets the click listener.
 */
package welsanor.photobackground.cutout.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.activity.EditActivity;

public class StickerRecycleAdapter extends RecyclerView.Adapter<StickerRecycleAdapter.ViewHolder> {
    /**
     * Drawable resource ids, one per tile. The array's length is the item count.
     */
    int[] resourceId;
    int width, height;
    Context context;

    public StickerRecycleAdapter(Context context, int[] resourceId, int width, int height) {
        this.context = context;
        this.resourceId = resourceId;
        this.width = width;
        this.height = height;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageBackgrond;
        ImageView selectedImageHide;
        RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);

            imageBackgrond = view.findViewById(R.id.imageBackgrond);
            selectedImageHide = view.findViewById(R.id.selectedImageBackground);
            relativeLayout = view.findViewById(R.id.rlParam);

        }
    }

    @Override
    public StickerRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bg_image, parent, false);

        StickerRecycleAdapter.ViewHolder holder = new StickerRecycleAdapter.ViewHolder(view);
        // The inflated params are copied into LinearLayout params and then resized. The size is
        // set here once per holder rather than on every bind.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(holder.relativeLayout.getLayoutParams());

        ll.width = width;
        ll.height = height;
        ll.setMargins(12, 12, 12, 12);
        holder.relativeLayout.setLayoutParams(ll);
        return holder;
    }

    @Override
    public void onBindViewHolder(final StickerRecycleAdapter.ViewHolder holder, final int position) {
        // The overlay is hidden on every bind, so a recycled holder never shows it at a new
        // position.
        holder.selectedImageHide.setVisibility(View.GONE);
        holder.imageBackgrond.setImageResource(resourceId[position]);
        // The tap sends the resource id, not the position, and casts the context to EditActivity,
        // so the host must be that activity.
        holder.imageBackgrond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditActivity) context).clickOnSticker(resourceId[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resourceId.length;
    }

}
