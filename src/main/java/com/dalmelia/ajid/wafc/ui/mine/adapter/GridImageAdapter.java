/*
 * Drives a picture-picker grid with one cell per LocalMedia in the list. While fewer than maxCount
 * items are held, a trailing add cell sits at index media.size(). The add cell calls
 * OnAddClickListener. Each media cell has a delete area that removes its item from the shared list
 * in place and patches the RecyclerView with fine-grained notifications, and an optional
 * OnItemClickListener receives taps on media cells. Media cells load their picture with Glide from
 * the compressed, cropped or original path, and show a duration badge for video and audio.
 */
package com.dalmelia.ajid.wafc.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmelia.ajid.wafc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DurationFormatter;
import unnamed.PictureMimeType;
import unnamed.TextViewUtils;

public class GridImageAdapter extends RecyclerView.Adapter {
    /**
     * setMedia swaps in the caller's list, so deletions made here also remove items from that
     * list.
     */
    private List<LocalMedia> media = new ArrayList<>();
    private LayoutInflater inflater;
    private int maxCount = 9;
    private OnAddClickListener addListener;
    private Context context;
    /**
     * This drawable is set on every new cell. Add cells keep it, since they are never bound with
     * media.
     */
    private int placeholderRes;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public GridImageAdapter(Context context, OnAddClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addListener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Neither this nor setMaxCount notifies the adapter, so the grid changes only after the caller
     * refreshes it.
     */
    public void setMedia(List<LocalMedia> data) {
        this.media = data;
    }

    public void setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    @Override
    public int getItemCount() {
        // With the default maxCount of 9, 3 items give 4 cells, the last being the add cell, while
        // 9 items give 9 cells and no add cell.
        return media.size() < maxCount ? media.size() + 1 : media.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add cell and type 2 a media cell, so RecyclerView never recycles a media
        // holder into the add slot.
        return isAddPosition(position) ? 1 : 2;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.gv_filter_image, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.imageView.setImageResource(placeholderRes);
        return holder;
    }

    private boolean isAddPosition(int position) {
        int size = media.size() == 0 ? 0 : media.size();
        // When the grid is full, positions run from 0 to media.size() - 1, so this never matches
        // and no add cell appears.
        return position == size;
    }

    public void bindItem(final ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddClick();
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's space in the layout.
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.imageView.setImageResource(placeholderRes);
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because the position bound earlier goes
                    // stale after earlier deletions.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        media.remove(position);
                        notifyItemRemoved(position);
                        // A grid that was full gets its add cell back after the last item.
                        if (media.size() == maxCount - 1) {
                            notifyItemInserted(media.size());
                        }
                        // This rebinds the cells from the deleted index on. For example, removing
                        // index 2 of 5 items leaves 4 and refreshes positions 2 to 5, so each
                        // cell's data matches its new index.
                        notifyItemRangeChanged(position, media.size());
                    }
                }
            });

            LocalMedia mediaBean = media.get(position);
            int pictureType = mediaBean.getMimeType();
            String path = "";
            // The net effect of these conditions: a compressed item uses its compressed path,
            // otherwise a cropped item uses its crop path, otherwise the original path is used.
            if (mediaBean.isCut() && !mediaBean.isCompressed()) {
                path = mediaBean.getCutPath();
            } else if (!mediaBean.isCompressed() && (!mediaBean.isCut() || !mediaBean.isCompressed())) {
                path = mediaBean.getPath();
            } else {
                path = mediaBean.getCompressPath();
            }
            if (mediaBean.isCompressed()) {
                // Integer division gives whole kilobytes, so 2500 bytes logs as 2k.
                Log.i("compress image result:", new File(mediaBean.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", mediaBean.getCompressPath());
            }
            Log.i("原图地址::", mediaBean.getPath());

            int mediaType = PictureMimeType.mediaTypeOf(mediaBean.getPictureType());
            if (mediaBean.isCut()) {
                Log.i("裁剪地址::", mediaBean.getCutPath());
            }
            long duration = mediaBean.getDuration();
            // Video cells show the duration badge. Audio cells turn it on just below with the
            // audio icon, and all other cells hide it.
            holder.durationView.setVisibility(mediaType == PictureMimeType.VIDEO
                    ? View.VISIBLE : View.GONE);
            if (pictureType == PictureMimeType.audioType()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                TextViewUtils.setDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                TextViewUtils.setDrawable(holder.durationView, drawable, 0);
            }
            holder.durationView.setText(DurationFormatter.format(duration));
            if (pictureType == PictureMimeType.audioType()) {
                // Audio has no picture to load, so a fixed drawable is shown instead of a Glide
                // request.
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gry_c)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.imageView);
            }

            // This is checked at bind time, so cells bound before setOnItemClickListener get no
            // tap handler until they are bound again.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    protected OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        LinearLayout deleteLayout;
        TextView durationView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }
}
