/*
 * Drives a RecyclerView grid of chosen image paths, with one add slot after the last path, for
 * picking up to selectMax pictures. The add slot sits at position list.size() and exists only
 * while the list holds fewer than selectMax paths. Tapping the add slot calls the listener given
 * to the constructor; the host then adds paths to the list it shares through getList or setList.
 * Tapping a picture's delete icon removes that path from the list in place and sends item
 * notifications. selectMax starts at 0, so nothing is shown until setSelectMax is called with a
 * larger value.
 */
package com.prinelio.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelio.store.R;
import com.prinelio.store.view.RoundCornerImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapterTwo extends RecyclerView.Adapter<GridImageAdapterTwo.ViewHolder> {
    /**
     * The backing list of image paths. setList replaces the reference and sends no notification,
     * so the caller must refresh the adapter afterwards.
     */
    private List<String> list = new ArrayList<>();

    /**
     * The upper limit on pictures. While it is 0, getItemCount returns the list size with no add
     * slot.
     */
    private int selectMax;
    private Context context;
    /**
     * View types: TYPE_CAMERA marks the add slot and TYPE_PICTURE marks a chosen picture.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;


    public GridImageAdapterTwo(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @NonNull
    @Override
    public GridImageAdapterTwo.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both view types inflate the same layout because the type argument is ignored here;
        // onBindViewHolder decides what each row shows.
        View view = mInflater.inflate(R.layout.gv_filter_image_two, viewGroup, false);
        return new GridImageAdapterTwo.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GridImageAdapterTwo.ViewHolder viewHolder, final int position) {
        int itemViewType = getItemViewType(position);
        // The add slot shows the add drawable and calls the listener when tapped. Both branches of
        // the size check bind it the same way.
        if (itemViewType == TYPE_CAMERA) {
            if (list.size() != 0) {
                viewHolder.imageView.setImageResource(R.drawable.zxj);
                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                });
            } else {
                viewHolder.imageView.setImageResource(R.drawable.zxj);
                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                });
            }
            // The add slot hides the delete icon because it holds no path to remove.
            viewHolder.iv_del.setVisibility(View.GONE);
        } else {
            viewHolder.iv_del.setVisibility(View.VISIBLE);
            viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound,
                    // because earlier removals can shift rows after binding.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界

                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid gets its add slot back, so the count stays the same.
                        if (list.size() == selectMax - 1) notifyItemInserted(list.size());
                        // Rebinds the rows from the removed index onward so they show their
                        // shifted positions.
                        notifyItemRangeChanged(index, list.size());
                    }
                }

            });
            // Picture rows always have a position below list.size(), so get(position) stays in
            // range. Glide loads the path string as given.
            Glide.with(context).load(list.get(position)).into(viewHolder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9, three paths give 4 rows (three pictures and the add
        // slot), and nine paths give 9 rows with no add slot.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    private boolean isShowAddItem(int position) {
        // The add slot is the position right after the last path: with 3 paths it is position 3.
        // When the list is full, no row has that position, so every row is a picture.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public List<String> getList() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundCornerImageView imageView;
        ImageView iv_del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            iv_del = itemView.findViewById(R.id.iv_del);

        }

    }
    /**
     * Called when the add slot is tapped. The host decides what follows and adds any new paths to
     * the shared list.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
