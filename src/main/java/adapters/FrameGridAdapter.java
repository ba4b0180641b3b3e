package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import models.FrameItem;

/**
 * The frame grid on the list screen. Each cell shows a frame at a fixed height, and a tap passes
 * the cell's position to the listener.
 */
public class FrameGridAdapter extends RecyclerView.Adapter<FrameGridAdapter.FrameHolder> {
    private final Context context;
    private final OnFrameSelectedListener listener;
    private final ArrayList<FrameItem> items;

    public interface OnFrameSelectedListener {
        void onFrameSelected(int position);
    }

    public static class FrameHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        FrameHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    public FrameGridAdapter(Context context, OnFrameSelectedListener listener, ArrayList<FrameItem> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));
        int pad = (int) (6 * density);
        image.setPadding(pad, pad, pad, pad);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new FrameHolder(image);
    }

    @Override
    public void onBindViewHolder(final FrameHolder holder, int position) {
        holder.image.setImageResource(items.get(position).getImageResource());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position, which stays right if items move after binding.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onFrameSelected(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
