/*
 * Shows album pictures and toggles their selection on tap, capped at maxSelected. selectedCount
 * tracks how many isSelected flags the clicks have set, so the cap is checked without rescanning.
 * getSelectedPics scans the current items for set flags. reset clears flags and the count before
 * swapping in a new list.
 */
package com.soldedor.gzk.camera;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.soldedor.image.GlideUtilKt;
import com.soldedor.sac.module.R;
import com.soldedor.sac.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseQuickAdapter<PicEntry, QuickViewHolder> implements BaseQuickAdapter.OnItemClickListener<PicEntry> {

    private final int maxSelected;
    private final String overMaxCountMsg;
    /**
     * Changed only by onClick and reset; reset sets it to 0 for the incoming list.
     */
    private int selectedCount;

    public PicAdapter(int maxSelected, String overMaxCountMsg) {
        this.maxSelected = maxSelected;
        this.overMaxCountMsg = overMaxCountMsg;
        // The adapter is its own item click listener, so onClick below handles every tap.
        setOnItemClickListener(this);
    }

    /**
     * Returns entries in list order, not in the order they were tapped.
     */
    public List<PicEntry> getSelectedPics() {
        List<PicEntry> selectedPics = new ArrayList<>();
        for (PicEntry entry : getItems()) {
            if (entry.isSelected) {
                selectedPics.add(entry);
            }
        }
        return selectedPics;
    }

    /**
     * Flags on the outgoing entries are cleared so that any later list holding the same mutable
     * entry objects does not show them selected while selectedCount is 0.
     */
    public void reset(List<PicEntry> items) {
        selectedCount = 0;
        for (PicEntry entry : getItems()) {
            if (entry.isSelected) {
                entry.isSelected = false;
            }
        }
        submitList(items);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, @Nullable PicEntry item) {
        if (item == null) {
            return;
        }
        // The status icon is shown only for selected entries.
        holder.getView(R.id.iv_status).setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        GlideUtilKt.loadImage(holder.getView(R.id.iv_pic), item.uri);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_album_pic, parent);
    }

    /**
     * With maxSelected 3 and three entries chosen, tapping a selected one deselects it (count 2).
     * Tapping an unselected one toasts the message if it is non-empty, or does nothing if it is
     * empty. notifyItemChanged rebinds only the tapped row.
     */
    @Override
    public void onClick(@NonNull BaseQuickAdapter<PicEntry, ?> baseQuickAdapter, @NonNull View view, int position) {
        PicEntry item = getItem(position);
        if (item == null) {
            return;
        }
        if (item.isSelected) {
            item.isSelected = false;
            selectedCount--;
            notifyItemChanged(position);
        } else if (selectedCount < maxSelected) {
            item.isSelected = true;
            selectedCount++;
            notifyItemChanged(position);
        } else if (!TextUtils.isEmpty(overMaxCountMsg)) {
            Utils.toast(overMaxCountMsg);
        }
    }
}
