/*
 * Shows one image full screen inside a host activity. A getInstance factory packs the background
 * colour, the download-icon flag and the image URI into the arguments. onCreateView unpacks them
 * and inflates the layout; onActivityCreated then applies the colour and starts a Glide load into
 * the image view. Tapping the image finishes the host activity. The fragment is registered with
 * the default EventBus from onAttach until onDetach.
 */
package com.soldedor.scheme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.BaseFragment;
import com.soldedor.sac.scheme.R;
import com.soldedor.sac.scheme.databinding.DialogPhotoViewBinding;
import com.soldedor.sac.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class PhotoFragment extends BaseFragment implements OnViewTapListener {

    /**
     * Set in onCreateView and used by onActivityCreated and the Glide callbacks, so those need the
     * view to have been created first.
     */
    private DialogPhotoViewBinding binding;
    /**
     * Zero, the default when no arguments exist, keeps the layout's own background.
     */
    private int bgColor;
    private boolean showDownloadIcon;
    private Uri imageUri;

    /**
     * A null imageUrl stores a null imageUri, leaving loadImage with a null URI; the raw string is
     * also stored under "imageUrl", but onCreateView reads only the parsed form.
     */
    public static PhotoFragment getInstance(@ColorInt int bgColor, boolean show, String imageUrl) {
        PhotoFragment photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bgColor", bgColor);
        bundle.putBoolean("showDownloadIcon", show);
        bundle.putString("imageUrl", imageUrl);
        bundle.putParcelable("imageUri", imageUrl != null ? Uri.parse(imageUrl) : null);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    /**
     * Both overloads write the "imageUri" key that onCreateView reads.
     */
    public static PhotoFragment getInstance(@ColorInt int bgColor, boolean show, Uri imageUri) {
        PhotoFragment photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bgColor", bgColor);
        bundle.putBoolean("showDownloadIcon", show);
        bundle.putParcelable("imageUri", imageUri);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the three fields keep their defaults: colour 0, flag false and a
            // null URI.
            bgColor = arguments.getInt("bgColor");
            showDownloadIcon = arguments.getBoolean("showDownloadIcon");
            imageUri = arguments.getParcelable("imageUri");
        }
        // The container only supplies layout parameters here; the framework attaches the returned
        // view, and the binding keeps the view references.
        final View dialogLayout = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_photo_view, container, false);
        binding = DialogPhotoViewBinding.bind(dialogLayout);
        return dialogLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Because 0 is skipped, a fully transparent colour cannot be forced; any other colour
        // replaces the layout background.
        if (bgColor != 0) {
            binding.flRoot.setBackgroundColor(bgColor);
        }
        loadImage(imageUri);
    }

    private void loadImage(Uri uri) {
        // The decode is bounded to the screen size and fitted inside it with the aspect ratio
        // kept. For example, a 4000x3000 photo on a 1080x1920 screen scales by min(0.27, 0.64) and
        // arrives at about 1080x810.
        Glide.with(requireContext()).asBitmap()
                .override(Utils.getScreenWidth(), Utils.getScreenHeight())
                .fitCenter()
                .load(uri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A copy with the same size, config and density is filled white first, so
                // transparent pixels show on white rather than on the fragment background.
                Bitmap newBitmap = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), resource.getConfig());
                newBitmap.setDensity(resource.getDensity());
                Canvas canvas = new Canvas(newBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(resource, 0, 0, null);
                binding.imageView.setImageDrawable(new BitmapDrawable(requireContext().getResources(), newBitmap));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Shows a fixed toast saying the image failed to load.
                AppExtensionKt.popToast("图片加载失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        // The listener is set after the load starts, so taps work while the image is still loading
        // or after a failure.
        binding.imageView.setOnViewTapListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so the fragment is subscribed only while
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // A tap closes the whole host activity, not just this fragment; once detached, getActivity
        // is null and nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
