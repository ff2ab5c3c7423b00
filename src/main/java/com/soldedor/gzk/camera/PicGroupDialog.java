/*
 * Shows a dialog anchored to the screen bottom that lists picture groups, each with its first
 * picture as icon and a name(count) label. A tap in the nested adapter runs a lambda that
 * dismisses the dialog and then passes the group to the caller's Callback. The same Callback
 * interface links the adapter to the dialog and the dialog to its caller.
 */
package com.soldedor.gzk.camera;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.soldedor.gzk.dialog.BaseDialog;
import com.soldedor.gzk.view.DividerItemDecoration;
import com.soldedor.image.GlideUtilKt;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;

import java.util.List;
import java.util.Objects;

public class PicGroupDialog extends BaseDialog {

    private final List<PicGroup> picGroupList;
    private final Callback callback;

    public PicGroupDialog(@NonNull Context context, List<PicGroup> picGroupList, Callback callback) {
        super(context);
        this.picGroupList = picGroupList;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_group);
        // getWindow can be null, so gravity and size are set only when a window exists: full
        // width, height wrapping the list.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One-dp light grey divider between group rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(Color.parseColor("#FFEAEAEA"), AppExtensionKt.dp(1), false));
        // dismiss runs before the caller's callback, so the dialog is already closing when the
        // chosen group is handled.
        recyclerView.setAdapter(new PicGroupAdapter(picGroupList, group -> {
            dismiss();
            callback.onClickGroup(group);
        }));
    }

    public interface Callback {
        void onClickGroup(PicGroup group);
    }

    private static class PicGroupAdapter extends BaseQuickAdapter<PicGroup, QuickViewHolder> implements BaseQuickAdapter.OnItemClickListener<PicGroup> {

        private final Callback callback;

        public PicGroupAdapter(List<PicGroup> items, Callback callback) {
            // Throws NullPointerException at construction if the group list is null.
            super(Objects.requireNonNull(items));
            setOnItemClickListener(this);
            this.callback = callback;
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, PicGroup item) {
            if (item == null) {
                return;
            }
            // Uses the first picture as the icon; a group with an empty pics list would throw
            // here. A group of 12 reads, for example, "Camera(12)".
            GlideUtilKt.loadImage(holder.getView(R.id.iv_icon), item.pics.get(0).uri);
            holder.setText(R.id.tv_group, item.group + "(" + item.pics.size() + ")");
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_album_group, parent);
        }

        @Override
        public void onClick(BaseQuickAdapter<PicGroup, ?> adapter, View view, int position) {
            // A null callback makes taps do nothing.
            if (callback != null) {
                callback.onClickGroup(getItem(position));
            }
        }
    }
}
