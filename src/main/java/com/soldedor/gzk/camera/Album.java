/*
 * Starts AlbumActivity for a result and packs or unpacks the chosen pictures. jumpAlbum passes a
 * maximum count and an over-limit message, createResultIntent builds the reply, and obtainPicUris
 * and obtainPicPaths read it in the caller's result handler. The extra keys written here must
 * match those read.
 */
package com.soldedor.gzk.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.soldedor.gzk.activity.AlbumActivity;

import java.util.ArrayList;
import java.util.List;

public class Album {

    public static void jumpAlbum(Activity activity, int requestCode, int maxPicCount, String overMaxCountMsg) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("max_pic_count", maxPicCount);
        intent.putExtra("over_max_count_msg", overMaxCountMsg);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Result returns to the fragment's onActivityResult; requireContext throws if the fragment is
     * not attached.
     */
    public static void jumpAlbum(Fragment fragment, int requestCode, int maxPicCount, String overMaxCountMsg) {
        Intent intent = new Intent(fragment.requireContext(), AlbumActivity.class);
        intent.putExtra("max_pic_count", maxPicCount);
        intent.putExtra("over_max_count_msg", overMaxCountMsg);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Null when the intent is null or carries no "pic_uris" extra.
     */
    public static List<Uri> obtainPicUris(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getParcelableArrayListExtra("pic_uris");
    }

    public static List<String> obtainPicPaths(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getStringArrayListExtra("pic_paths");
    }

    /**
     * Builds two parallel lists: index i of uris and paths belongs to the same PicEntry. An empty
     * selection gives two empty lists, not null.
     */
    public static Intent createResultIntent(List<PicEntry> selectedPics) {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (PicEntry entry : selectedPics) {
            uris.add(entry.uri);
            paths.add(entry.path);
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("pic_uris", uris);
        data.putStringArrayListExtra("pic_paths", paths);
        return data;
    }

}
