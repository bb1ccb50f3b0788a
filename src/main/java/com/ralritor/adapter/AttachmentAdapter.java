/*
 * Shows a grid of attachment thumbnails taken from a list the caller supplies and shares, where
 * null entries get special handling. getView reuses cells through ViewHolder and draws each entry:
 * a null entry gets the add icon, and an image attachment gets its decoded bitmap plus a delete
 * button. bindButtons then routes taps to the AttachmentListener. notifyDataSetChanged redraws the
 * grid and reports the number of real attachments. Taps and count changes are dropped until
 * setListener supplies a listener.
 */
package com.ralritor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralritor.R;
import com.ralritor.base.BaseApplication;
import com.ralritor.model.upload.Attachment;
import com.ralritor.model.upload.AttachmentType;
import com.ralritor.util.FileUtils;

import java.io.File;
import java.util.List;

public class AttachmentAdapter extends BaseAdapter {

    private Context context;
    private List<Attachment> attachments;
    private AttachmentListener listener;

    public AttachmentAdapter(List<Attachment> list) {
        this.attachments = list;
        // Inflation and bitmap decoding use this context, not one the caller passes in.
        context = BaseApplication.getInstance();
    }

    public void setListener(AttachmentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so getItem and getView are never asked for a position.
        return attachments != null ? attachments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_reported_road_conditions_grideview_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.upload_file);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder in the tag, so the two findViewById
            // lookups run only once per cell.
            holder = (ViewHolder) convertView.getTag();
        }

        // a null entry is the "add" slot rather than an attachment
        if (attachments.get(position) == null) {
            holder.deleteButton.setVisibility(View.GONE);
            // The image is cleared and the background replaced, so a recycled cell that showed a
            // thumbnail does not keep it.
            holder.imageView.setImageBitmap(null);
            holder.imageView.setBackgroundResource(R.drawable.ico_add);
        } else if (attachments.get(position) != null) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            Attachment attachment = attachments.get(position);
            // Only image attachments get a thumbnail, and getAttachment is expected to hold a File
            // for them.
            if (AttachmentType.Image == attachment.getType()) {
                File file = (File) attachment.getAttachment();
                // The file is decoded again each time the cell is drawn, on the UI thread that
                // calls getView.
                Bitmap bitmap = FileUtils.readBitmap(context, file, true);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                holder.imageView.setBackgroundDrawable(drawable);
            }
        }

        // Click listeners are bound again on every call because a recycled cell would otherwise
        // report the position it had before.
        bindButtons(position, holder.imageView, holder.deleteButton);
        return convertView;
    }

    private void bindButtons(final int position, ImageView upload, ImageView delete) {
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position captured when the cell was bound is passed on, and it indexes
                    // the same attachments list.
                    listener.onDeleteItem(position);
                }
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the image reports an add only for the null slot, and taps on real
                // attachments do nothing.
                if (attachments.get(position) == null) {
                    if (listener != null) {
                        listener.onAddItem();
                    }
                }
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        if (listener != null) {
            // One null slot is left out of the count, so three files plus the add slot (four
            // entries) report 3. Only one is subtracted even if more nulls are present.
            int size = (attachments.contains(null)) ? attachments.size() - 1 : attachments.size();
            listener.onItemCountChanged(size);
        }
    }

    /**
     * The adapter ignores the boolean each callback returns.
     */
    public static interface AttachmentListener {
        boolean onAddItem();

        boolean onDeleteItem(int position);

        boolean onItemCountChanged(int count);
    }

    /**
     * Caches the cell's image and delete views so reused cells skip the lookups.
     */
    class ViewHolder {
        ImageView imageView;
        ImageView deleteButton;
    }

}
