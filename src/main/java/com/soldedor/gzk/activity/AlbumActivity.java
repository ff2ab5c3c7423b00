/*
 * Lets the user pick JPEG and PNG images from device storage and returns the selection to the
 * caller. Images are queried from MediaStore on a background thread, newest modification first,
 * then grouped into an all-photos group plus one group per bucket and handed to the UI thread. The
 * title opens a dialog to switch groups, each switch refills the one grid adapter, and the
 * completed button finishes with the adapter's selection.
 */
package com.soldedor.gzk.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.soldedor.gzk.camera.Album;
import com.soldedor.gzk.camera.PicAdapter;
import com.soldedor.gzk.camera.PicEntry;
import com.soldedor.gzk.camera.PicGroup;
import com.soldedor.gzk.camera.PicGroupDialog;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.databinding.ActivityAlbumBinding;
import com.soldedor.sac.view.GridCenterDecoration;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends com.soldedor.sac.BaseActivity {

    private ActivityAlbumBinding binding;
    private int maxPicCount;
    private String overMaxCountMsg;
    private String[] mimeTypes;
    private PicGroupDialog dialog;
    private PicAdapter picAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlbumBinding.inflate(getLayoutInflater());
        setStatusBar(binding.rvToolbar);
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Without the extra the limit is Integer.MAX_VALUE; the limit and the message, null if
        // absent, reach the adapter when it is first created.
        maxPicCount = intent.getIntExtra("max_pic_count", Integer.MAX_VALUE);
        overMaxCountMsg = intent.getStringExtra("over_max_count_msg");
        mimeTypes = new String[]{"image/jpeg", "image/png"};
        binding.ivBack.setOnClickListener(v -> finish());
        queryImages();
    }

    private void bindView(List<PicGroup> picGroups) {
        // Index 0 is the all-photos group, which groupPics adds even when no images were found, so
        // get(0) does not fail on an empty result.
        bindPicList(picGroups.get(0));
        binding.tvTitle.setOnClickListener(v -> {
            bindPicGroup(picGroups);
        });
        binding.tvCompleted.setOnClickListener(v -> onClickCompleted());
    }

    private void bindPicGroup(List<PicGroup> picGroups) {
        setTitleStatus(true);
        // The dialog is built once with the group list from the first call and then reused; its
        // callback is bindPicList, which swaps the grid contents.
        if (dialog == null) {
            dialog = new PicGroupDialog(this, picGroups, this::bindPicList);
        }
        dialog.show();
    }

    private void bindPicList(PicGroup picGroup) {
        binding.tvTitle.setText(picGroup.group);
        setTitleStatus(false);
        // Layout manager, decoration and adapter are set up only on the first bind, so later group
        // switches do not stack extra decorations; the grid has three columns and a decoration
        // built from 5dp and a Rect with 16dp on each side.
        if (picAdapter == null) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            int padding = AppExtensionKt.dp(16);
            binding.recyclerView.addItemDecoration(new GridCenterDecoration(AppExtensionKt.dp(5), new Rect(padding, padding, padding, padding)));
            picAdapter = new PicAdapter(maxPicCount, overMaxCountMsg);
            binding.recyclerView.setAdapter(picAdapter);
        }
        picAdapter.reset(picGroup.pics);
    }

    public void onClickCompleted() {
        // Returns early if the images have not loaded yet, since the adapter does not exist before
        // the first bind.
        if (picAdapter == null) return;
        List<PicEntry> list = picAdapter.getSelectedPics();
        // An empty selection reports RESULT_CANCELED instead of an empty result.
        if (list.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, Album.createResultIntent(list));
        }
        finish();
    }

    private void setTitleStatus(boolean expand) {
    }

    private void queryImages() {
        // The query runs off the main thread, and views are only touched inside runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                ContentResolver resolver = getContentResolver();
                // A null projection returns all columns; the selection has one placeholder per
                // MIME type, filled in order from the mimeTypes array.
                Cursor cursor = resolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        getSelection(mimeTypes),
                        mimeTypes,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                );
                List<PicEntry> picEntries = new ArrayList<>();
                // A null cursor leaves the list empty, which still yields the all-photos group.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        String display = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        String type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                        String bucket = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        picEntries.add(new PicEntry(id, uri, display, type, bucket));
                    }
                    cursor.close();
                }
                List<PicGroup> picGroups = groupPics(picEntries);
                runOnUiThread(() -> bindView(picGroups));
            }
        }.start();
    }

    private List<PicGroup> groupPics(List<PicEntry> picEntries) {
        List<PicGroup> picGroups = new ArrayList<>();
        // The all-photos group holds the same list object as picEntries.
        picGroups.add(new PicGroup("所有照片", picEntries));
        // For each entry, getGroup finds or appends the group with the same bucket name, so groups
        // keep the order in which buckets first appear in the date-sorted results.
        for (PicEntry entry : picEntries) {
            getGroup(picGroups, entry.group).pics.add(entry);
        }
        return picGroups;
    }

    private PicGroup getGroup(List<PicGroup> groups, String group) {
        for (PicGroup picGroup : groups) {
            // TextUtils.equals treats two nulls as equal, so entries without a bucket name share
            // one group whose name is null.
            if (TextUtils.equals(picGroup.group, group)) {
                return picGroup;
            }
        }
        PicGroup picGroup = new PicGroup(group, new ArrayList<>());
        groups.add(picGroup);
        return picGroup;
    }

    private String getSelection(String[] mimeTypes) {
        if (mimeTypes == null || mimeTypes.length == 0) {
            return null;
        }
        final String mimeType = MediaStore.Images.Media.MIME_TYPE;
        final String equalsOperator = " = ?";
        final String orOperator = " OR ";
        StringBuilder selection = new StringBuilder();
        // For the two types used here the result is mime_type = ? OR mime_type = ?; a null or
        // empty array returns null and leaves the query unfiltered.
        for (int index = 0; index < mimeTypes.length; index++) {
            if (selection.length() != 0) {
                selection.append(orOperator);
            }
            selection.append(mimeType).append(equalsOperator);
        }
        return selection.toString();
    }

}
