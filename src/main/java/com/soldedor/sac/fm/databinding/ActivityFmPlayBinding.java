/*
 * Holds typed references to the views of the activity_fm_play layout. These include the toolbar,
 * the VIP and free tags, the audio name, the CD and header images, the playlist, loop and setting
 * icons, the previous, toggle and next controls, the custom progress view and the read-news row.
 * inflate builds the layout and passes its root to bind, and bind can also wrap an existing tree.
 * bind finds all fourteen children by id and casts each one before it calls the private
 * constructor. A returned binding therefore has every field non-null.
 */
package com.soldedor.sac.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.fm.view.FmPlayerProgressView;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.fm.R;

/**
 * Generated from activity_fm_play.xml layout file.
 */
public final class ActivityFmPlayBinding implements ViewBinding {

    /**
     * bind casts the given view to LinearLayout after the child lookups, so a root of another
     * class fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.toolBar, the same id the content screen uses, not R.id.toolbar.
     */
    @NonNull
    public final SacToolbar toolBar;
    @NonNull
    public final TextView vipTag;
    @NonNull
    public final TextView audioName;
    @NonNull
    public final TextView freeTag;
    /**
     * Looked up under the playerCD id, which is distinct from the fmCD id used on the other two
     * screens.
     */
    @NonNull
    public final ImageView playerCD;
    @NonNull
    public final ImageView playerHeader;
    @NonNull
    public final ImageView playList;
    @NonNull
    public final ImageView loopMode;
    @NonNull
    public final ImageView settingBtn;
    @NonNull
    public final ImageView playPrevious;
    /**
     * A plain ImageView, so the layout may use any ImageView subclass under playToggleBtn.
     */
    @NonNull
    public final ImageView playToggleBtn;
    @NonNull
    public final ImageView playNext;
    /**
     * Must be the module's FmPlayerProgressView; a generic progress widget under progressView
     * fails the cast in bind.
     */
    @NonNull
    public final FmPlayerProgressView progressView;
    /**
     * Typed as LinearLayout, so the view under readNews must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout readNews;

    /**
     * Only bind can create an instance. Parameters follow the order of the id names, with
     * playToggleBtn before playerCD because uppercase letters sort first, and are stored as
     * received.
     */
    private ActivityFmPlayBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView audioName,
            @NonNull TextView freeTag,
            @NonNull ImageView loopMode,
            @NonNull ImageView playList,
            @NonNull ImageView playNext,
            @NonNull ImageView playPrevious,
            @NonNull ImageView playToggleBtn,
            @NonNull ImageView playerCD,
            @NonNull ImageView playerHeader,
            @NonNull FmPlayerProgressView progressView,
            @NonNull LinearLayout readNews,
            @NonNull ImageView settingBtn,
            @NonNull SacToolbar toolBar,
            @NonNull TextView vipTag
    ) {
        this.rootView = rootView;
        this.audioName = audioName;
        this.freeTag = freeTag;
        this.loopMode = loopMode;
        this.playList = playList;
        this.playNext = playNext;
        this.playPrevious = playPrevious;
        this.playToggleBtn = playToggleBtn;
        this.playerCD = playerCD;
        this.playerHeader = playerHeader;
        this.progressView = progressView;
        this.readNews = readNews;
        this.settingBtn = settingBtn;
        this.toolBar = toolBar;
        this.vipTag = vipTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given.
        return rootView;
    }

    @NonNull
    public static ActivityFmPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, nothing is attached, and the root's layout_ attributes have no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFmPlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is done separately so the inflater returns the layout root. With attachToRoot
        // true, it would return the parent and bind would cast that to LinearLayout.
        View root = inflater.inflate(R.layout.activity_fm_play, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFmPlayBinding bind(@NonNull View view) {
        // Each missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId:
        {
            // Lookups are sorted by id name. For example, if loopMode and vipTag are both absent,
            // the block is left with id set to R.id.loopMode, so only loopMode is reported.
            id = R.id.audioName;
            // A view of another class under this id throws a ClassCastException here, not the
            // missing-view error.
            TextView audioName = (TextView) ViewBindings.findChildViewById(view, id);
            if (audioName == null) {
                break missingId;
            }

            id = R.id.freeTag;
            TextView freeTag = (TextView) ViewBindings.findChildViewById(view, id);
            if (freeTag == null) {
                break missingId;
            }

            id = R.id.loopMode;
            ImageView loopMode = (ImageView) ViewBindings.findChildViewById(view, id);
            if (loopMode == null) {
                break missingId;
            }

            id = R.id.playList;
            ImageView playList = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playList == null) {
                break missingId;
            }

            id = R.id.playNext;
            ImageView playNext = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playNext == null) {
                break missingId;
            }

            id = R.id.playPrevious;
            ImageView playPrevious = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playPrevious == null) {
                break missingId;
            }

            id = R.id.playToggleBtn;
            ImageView playToggleBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playToggleBtn == null) {
                break missingId;
            }

            id = R.id.playerCD;
            ImageView playerCD = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playerCD == null) {
                break missingId;
            }

            id = R.id.playerHeader;
            ImageView playerHeader = (ImageView) ViewBindings.findChildViewById(view, id);
            if (playerHeader == null) {
                break missingId;
            }

            id = R.id.progressView;
            // This is the only lookup in this file cast to a custom class.
            FmPlayerProgressView progressView = (FmPlayerProgressView) ViewBindings.findChildViewById(view, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.readNews;
            LinearLayout readNews = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (readNews == null) {
                break missingId;
            }

            id = R.id.settingBtn;
            ImageView settingBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.toolBar;
            SacToolbar toolBar = (SacToolbar) ViewBindings.findChildViewById(view, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.vipTag;
            TextView vipTag = (TextView) ViewBindings.findChildViewById(view, id);
            if (vipTag == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view.
            return new ActivityFmPlayBinding((LinearLayout) view, audioName, freeTag, loopMode, playList, playNext,
                    playPrevious, playToggleBtn, playerCD, playerHeader, progressView, readNews, settingBtn, toolBar,
                    vipTag);
        }
        // id is the one whose lookup returned null, and getResourceName turns it into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
