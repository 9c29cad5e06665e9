/*
 * Shows an array of category names as a selectable text list and reports taps to the hosting
 * EditActivity. The adapter keeps the selected index itself. A tap stores the new index, forwards
 * it to the activity and then rebinds every row, so only the selected row is drawn in the accent
 * color and bold while the others are black and italic.
 */
package welsanor.photobackground.cutout.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import welsanor.photobackground.cutout.R;
import welsanor.photobackground.cutout.activity.EditActivity;

public class StickerCateAdapter extends RecyclerView.Adapter<StickerCateAdapter.ViewHolder> {
    String[] list;
    Context context;
    /**
     * Starts at 0, so the first category is drawn as selected before any tap.
     */
    int currentSelectedPosition;

    public StickerCateAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView bgCategories;

        public ViewHolder(View view) {
            super(view);
            bgCategories = view.findViewById(R.id.bgCategoriesText);
        }
    }

    @Override
    public StickerCateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bg_categories, parent, false);
        return new StickerCateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StickerCateAdapter.ViewHolder holder, final int position) {
        holder.bgCategories.setText(list[position]);
        if (currentSelectedPosition == position) {
            holder.bgCategories.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.bgCategories.setTypeface(holder.bgCategories.getTypeface(), Typeface.BOLD);
        } else {
            holder.bgCategories.setTextColor(context.getResources().getColor(R.color.black));
            holder.bgCategories.setTypeface(holder.bgCategories.getTypeface(), Typeface.ITALIC);
        }

        holder.bgCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the rebind below so that onBindViewHolder sees the new selection. The
                // context is cast to EditActivity, so this adapter works only inside that
                // activity.
                currentSelectedPosition = position;
                ((EditActivity) context).clickOnStickerCategories(position);
                // Every row is rebound rather than just two, because the previously selected index
                // is not kept anywhere to target it.
                StickerCateAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }
}
