/*
 * Holds typed references to 36 views of the layout_gzk_video layout, among them a PolyvVideoView,
 * a DanmakuView, a RecyclerView and four DanmuSettingLayout panels, so callers can reach them
 * without their own lookups. inflate adds the layout's views to a required parent and passes that
 * same parent to bind, so the parent becomes the binding's root. bind looks each view up under the
 * root in a fixed order. It then either builds the binding through the private constructor or
 * throws on the first ID it cannot find. Every reference is final and set once, so a binding does
 * not change after bind returns.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.soldedor.gzk.danmu.DanmuSettingLayout;
import com.soldedor.gzk.view.GzkJumpToOtherVideoButton;
import com.soldedor.gzk.view.GzkVideoProgressView;
import com.soldedor.gzk.view.TorlevoPlayerLightView;
import com.soldedor.gzk.view.TorlevoPlayerProgressView;
import com.soldedor.gzk.view.TorlevoPlayerVolumeView;
import com.soldedor.sac.module.R;

import net.torlevo.danmaku.ui.widget.DanmakuView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a returned binding therefore guarantees that every public field refers to a view that was found.
 */
public final class LayoutGzkVideoBinding implements ViewBinding {
    /**
     * The view the lookups ran under; after inflate this is the caller's parent, not a view from
     * the layout file.
     */
    private final View rootView;
    /**
     * Four fields share the DanmuSettingLayout type (this one, areaSetting, fontSizeSetting and
     * speedSetting), so the compiler cannot catch them being passed to the constructor in the
     * wrong order.
     */
    public final DanmuSettingLayout alphaSetting;
    public final DanmuSettingLayout areaSetting;
    public final TextView bitRateBtn;
    public final LinearLayout bitRateContainer;
    public final RelativeLayout bottomController;
    public final ImageView btnDm;
    public final ImageView btnDmSetting;
    public final TorlevoPlayerProgressView centerProgressView;
    public final TextView chapterBtn;
    public final RecyclerView chaptersView;
    public final TextView clickInputView;
    public final DanmakuView danmakuView;
    public final LinearLayout dmSettingContainer;
    public final DanmuSettingLayout fontSizeSetting;
    public final ImageView imageLoading;
    public final ImageView ivBack;
    public final ImageView ivLandPip;
    public final ImageView ivPlayBtn;
    public final ImageView ivReport;
    public final GzkJumpToOtherVideoButton jumpToOtherVideoButton;
    public final LinearLayout loadingContainer;
    public final TorlevoPlayerLightView torlevoPlayerLightView;
    public final TorlevoPlayerVolumeView torlevoPlayerVolumeView;
    /**
     * Bound from R.id.torlevoVideoView; the implicit cast in bind requires the view with that ID
     * to be a PolyvVideoView.
     */
    public final PolyvVideoView torlevoVideoView;
    public final GzkVideoProgressView progressView;
    public final FrameLayout progressViewGroup;
    public final ImageView screenShotBtn;
    public final LinearLayout speed3;
    public final TextView speedBtn;
    public final LinearLayout speedContainer;
    public final DanmuSettingLayout speedSetting;
    public final TextView srtTextView;
    public final RelativeLayout topController;
    public final TextView topSrtTextView;
    public final TextView tvTitle;
    public final FrameLayout videoControllerView;

    /**
     * Only assigns and does no checks of its own, relying on bind having rejected every null.
     * Argument order must match the parameter list exactly, since many neighbours share a type:
     * swapping bitRateBtn and chapterBtn, both TextView, would compile and wire the wrong views.
     */
    private LayoutGzkVideoBinding(View rootView, DanmuSettingLayout alphaSetting, DanmuSettingLayout areaSetting,
            TextView bitRateBtn, LinearLayout bitRateContainer, RelativeLayout bottomController, ImageView btnDm,
            ImageView btnDmSetting, TorlevoPlayerProgressView centerProgressView, TextView chapterBtn,
            RecyclerView chaptersView, TextView clickInputView, DanmakuView danmakuView,
            LinearLayout dmSettingContainer, DanmuSettingLayout fontSizeSetting, ImageView imageLoading,
            ImageView ivBack, ImageView ivLandPip, ImageView ivPlayBtn, ImageView ivReport,
            GzkJumpToOtherVideoButton jumpToOtherVideoButton, LinearLayout loadingContainer,
            TorlevoPlayerLightView torlevoPlayerLightView, TorlevoPlayerVolumeView torlevoPlayerVolumeView,
            PolyvVideoView torlevoVideoView, GzkVideoProgressView progressView, FrameLayout progressViewGroup,
            ImageView screenShotBtn, LinearLayout speed3, TextView speedBtn, LinearLayout speedContainer,
            DanmuSettingLayout speedSetting, TextView srtTextView, RelativeLayout topController,
            TextView topSrtTextView, TextView tvTitle, FrameLayout videoControllerView) {
        this.rootView = rootView;
        this.alphaSetting = alphaSetting;
        this.areaSetting = areaSetting;
        this.bitRateBtn = bitRateBtn;
        this.bitRateContainer = bitRateContainer;
        this.bottomController = bottomController;
        this.btnDm = btnDm;
        this.btnDmSetting = btnDmSetting;
        this.centerProgressView = centerProgressView;
        this.chapterBtn = chapterBtn;
        this.chaptersView = chaptersView;
        this.clickInputView = clickInputView;
        this.danmakuView = danmakuView;
        this.dmSettingContainer = dmSettingContainer;
        this.fontSizeSetting = fontSizeSetting;
        this.imageLoading = imageLoading;
        this.ivBack = ivBack;
        this.ivLandPip = ivLandPip;
        this.ivPlayBtn = ivPlayBtn;
        this.ivReport = ivReport;
        this.jumpToOtherVideoButton = jumpToOtherVideoButton;
        this.loadingContainer = loadingContainer;
        this.torlevoPlayerLightView = torlevoPlayerLightView;
        this.torlevoPlayerVolumeView = torlevoPlayerVolumeView;
        this.torlevoVideoView = torlevoVideoView;
        this.progressView = progressView;
        this.progressViewGroup = progressViewGroup;
        this.screenShotBtn = screenShotBtn;
        this.speed3 = speed3;
        this.speedBtn = speedBtn;
        this.speedContainer = speedContainer;
        this.speedSetting = speedSetting;
        this.srtTextView = srtTextView;
        this.topController = topController;
        this.topSrtTextView = topSrtTextView;
        this.tvTitle = tvTitle;
        this.videoControllerView = videoControllerView;
    }

    /**
     * Returns the root that bind searched; for a binding made by inflate this is the parent passed
     * in, which already contains the inflated views, so it needs no further attaching.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent because the layout's views are added straight into it and the lookups then
     * run over that parent.
     */
    public static LayoutGzkVideoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails before any inflation with the message parent, so a null parent never leaves views
        // half added.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the new views become children
        // of parent; the returned view is not kept because bind searches parent itself.
        inflater.inflate(R.layout.layout_gzk_video, parent);
        // If parent already holds views with the same IDs, those are found first, because each
        // lookup walks parent's children from index zero; inflating twice into one parent binds
        // the first copy.
        return bind(parent);
    }

    /**
     * Checks the views one by one in a fixed order and stops at the first missing one. The
     * labelled block stands in for nested ifs: a null result breaks out to the throw after the
     * block, while full success returns from inside it, so the code after the block runs only on
     * failure.
     */
    public static LayoutGzkVideoBinding bind(View root) {
        // Always holds the ID of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.alphaSetting;
            // findChildViewById searches below root; its generic result is cast to the declared
            // type at this assignment, so a view with this ID but another class throws
            // ClassCastException instead of yielding null.
            DanmuSettingLayout alphaSetting = ViewBindings.findChildViewById(root, id);
            if (alphaSetting == null) {
                break missingId;
            }

            id = R.id.areaSetting;
            DanmuSettingLayout areaSetting = ViewBindings.findChildViewById(root, id);
            if (areaSetting == null) {
                break missingId;
            }

            id = R.id.bitRateBtn;
            TextView bitRateBtn = ViewBindings.findChildViewById(root, id);
            if (bitRateBtn == null) {
                break missingId;
            }

            id = R.id.bitRateContainer;
            LinearLayout bitRateContainer = ViewBindings.findChildViewById(root, id);
            if (bitRateContainer == null) {
                break missingId;
            }

            id = R.id.bottomController;
            RelativeLayout bottomController = ViewBindings.findChildViewById(root, id);
            if (bottomController == null) {
                break missingId;
            }

            // Example: if btn_dm is absent, id is R.id.btn_dm when the break happens, the five
            // views found before it are discarded, and bind throws with a message ending in
            // id/btn_dm.
            id = R.id.btn_dm;
            ImageView btnDm = ViewBindings.findChildViewById(root, id);
            if (btnDm == null) {
                break missingId;
            }

            id = R.id.btn_dm_setting;
            ImageView btnDmSetting = ViewBindings.findChildViewById(root, id);
            if (btnDmSetting == null) {
                break missingId;
            }

            id = R.id.centerProgressView;
            TorlevoPlayerProgressView centerProgressView = ViewBindings.findChildViewById(root, id);
            if (centerProgressView == null) {
                break missingId;
            }

            id = R.id.chapterBtn;
            TextView chapterBtn = ViewBindings.findChildViewById(root, id);
            if (chapterBtn == null) {
                break missingId;
            }

            id = R.id.chaptersView;
            RecyclerView chaptersView = ViewBindings.findChildViewById(root, id);
            if (chaptersView == null) {
                break missingId;
            }

            id = R.id.clickInputView;
            TextView clickInputView = ViewBindings.findChildViewById(root, id);
            if (clickInputView == null) {
                break missingId;
            }

            id = R.id.danmakuView;
            DanmakuView danmakuView = ViewBindings.findChildViewById(root, id);
            if (danmakuView == null) {
                break missingId;
            }

            id = R.id.dmSettingContainer;
            LinearLayout dmSettingContainer = ViewBindings.findChildViewById(root, id);
            if (dmSettingContainer == null) {
                break missingId;
            }

            id = R.id.fontSizeSetting;
            DanmuSettingLayout fontSizeSetting = ViewBindings.findChildViewById(root, id);
            if (fontSizeSetting == null) {
                break missingId;
            }

            id = R.id.imageLoading;
            ImageView imageLoading = ViewBindings.findChildViewById(root, id);
            if (imageLoading == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(root, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_land_pip;
            ImageView ivLandPip = ViewBindings.findChildViewById(root, id);
            if (ivLandPip == null) {
                break missingId;
            }

            id = R.id.iv_play_btn;
            ImageView ivPlayBtn = ViewBindings.findChildViewById(root, id);
            if (ivPlayBtn == null) {
                break missingId;
            }

            id = R.id.iv_report;
            ImageView ivReport = ViewBindings.findChildViewById(root, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.jumpToOtherVideoButton;
            GzkJumpToOtherVideoButton jumpToOtherVideoButton = ViewBindings.findChildViewById(root, id);
            if (jumpToOtherVideoButton == null) {
                break missingId;
            }

            id = R.id.loadingContainer;
            LinearLayout loadingContainer = ViewBindings.findChildViewById(root, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.torlevo_player_light_view;
            TorlevoPlayerLightView torlevoPlayerLightView = ViewBindings.findChildViewById(root, id);
            if (torlevoPlayerLightView == null) {
                break missingId;
            }

            id = R.id.torlevo_player_volume_view;
            TorlevoPlayerVolumeView torlevoPlayerVolumeView = ViewBindings.findChildViewById(root, id);
            if (torlevoPlayerVolumeView == null) {
                break missingId;
            }

            id = R.id.torlevoVideoView;
            PolyvVideoView torlevoVideoView = ViewBindings.findChildViewById(root, id);
            if (torlevoVideoView == null) {
                break missingId;
            }

            id = R.id.progressView;
            GzkVideoProgressView progressView = ViewBindings.findChildViewById(root, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.progressViewGroup;
            FrameLayout progressViewGroup = ViewBindings.findChildViewById(root, id);
            if (progressViewGroup == null) {
                break missingId;
            }

            id = R.id.screenShotBtn;
            ImageView screenShotBtn = ViewBindings.findChildViewById(root, id);
            if (screenShotBtn == null) {
                break missingId;
            }

            id = R.id.speed_3;
            LinearLayout speed3 = ViewBindings.findChildViewById(root, id);
            if (speed3 == null) {
                break missingId;
            }

            id = R.id.speedBtn;
            TextView speedBtn = ViewBindings.findChildViewById(root, id);
            if (speedBtn == null) {
                break missingId;
            }

            id = R.id.speedContainer;
            LinearLayout speedContainer = ViewBindings.findChildViewById(root, id);
            if (speedContainer == null) {
                break missingId;
            }

            id = R.id.speedSetting;
            DanmuSettingLayout speedSetting = ViewBindings.findChildViewById(root, id);
            if (speedSetting == null) {
                break missingId;
            }

            id = R.id.srtTextView;
            TextView srtTextView = ViewBindings.findChildViewById(root, id);
            if (srtTextView == null) {
                break missingId;
            }

            id = R.id.topController;
            RelativeLayout topController = ViewBindings.findChildViewById(root, id);
            if (topController == null) {
                break missingId;
            }

            id = R.id.topSrtTextView;
            TextView topSrtTextView = ViewBindings.findChildViewById(root, id);
            if (topSrtTextView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last of the 36 checks; reaching the return below means none of the lookups came back
            // null.
            id = R.id.videoControllerView;
            FrameLayout videoControllerView = ViewBindings.findChildViewById(root, id);
            if (videoControllerView == null) {
                break missingId;
            }

            // root is passed through unchanged, so getRoot hands back whatever view the caller
            // supplied to bind.
            return new LayoutGzkVideoBinding(root, alphaSetting, areaSetting, bitRateBtn, bitRateContainer,
                bottomController, btnDm, btnDmSetting, centerProgressView, chapterBtn, chaptersView,
                clickInputView, danmakuView, dmSettingContainer, fontSizeSetting, imageLoading, ivBack,
                ivLandPip, ivPlayBtn, ivReport, jumpToOtherVideoButton, loadingContainer,
                torlevoPlayerLightView, torlevoPlayerVolumeView, torlevoVideoView, progressView,
                progressViewGroup, screenShotBtn, speed3, speedBtn, speedContainer, speedSetting,
                srtTextView, topController, topSrtTextView, tvTitle, videoControllerView);
        }
        // Reached only by a break. getResourceName turns the numeric ID into a package:type/entry
        // string, such as one ending in id/tv_title; if root's resources do not know the ID it
        // throws Resources.NotFoundException, and that exception propagates instead.
        String missingId = root.getResources().getResourceName(id);
        // A NullPointerException here matches the failure type of the null-parent check in
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
