/*
 * Explains a permission request before making it. A caller picks the permissions with
 * permissionName, cameraPermissions or videoPermissions, which also build the title, and can add a
 * description and a refusal callback. The caller then calls apply or applyAndRequest. Both adapt
 * the list through PermissionUtil and show the dialog if any permission is still missing;
 * otherwise they run the callback at once. The continue button either requests the permissions,
 * when applyAndRequest supplied an activity or fragment, or just runs the callback; the later
 * button and a denial both go to the refusal callback.
 */
package com.soldedor.gzk.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldedor.gzk.utils.PermissionUtil;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;

import java.util.HashMap;
import java.util.Map;

public class CommonPermissionDialog extends Dialog {
    private final TextView tv_title;
    private final TextView tv_description;
    /**
     * Maps permission constants to the label used in the title. The storage permissions of
     * different API levels all share one label.
     */
    private final Map<String, String> permissionMap;
    private String[] permissions;
    private RequestPermission callback;
    private PermissionDefined definedCallback;
    /**
     * Set only by applyAndRequest. While it is null, the continue button skips the system request
     * and runs the callback directly.
     */
    private Object activityOrFragment;

    public CommonPermissionDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.common_dialog_symmetry);
        findViewById(R.id.container).setBackground(ShapeUtils.createFillShape("#FFFFFF", 8));
        tv_description = findViewById(R.id.tv_description);
        TextView tv_gray_btn = findViewById(R.id.tv_gray_btn);
        tv_gray_btn.setText("以后再说");
        TextView tv_green_btn = findViewById(R.id.tv_green_btn);
        tv_green_btn.setText("继续");
        tv_title = findViewById(R.id.tv_title);
        // Dismisses first, then reports the refusal; no request is made on this path.
        AppExtensionKt.setOnClickListener2(tv_gray_btn, v -> {
            dismiss();
            if (definedCallback != null) definedCallback.onPermissionDefined();
            return null;
        });
        AppExtensionKt.setOnClickListener2(tv_green_btn, v -> {
            dismiss();
            // On grant the stored callback runs; on denial, whatever the never flag says, the
            // refusal callback runs.
            if (activityOrFragment != null) {
                PermissionUtil.checkSelfPermission(activityOrFragment, permissions, new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void grant() {
                        if (callback != null) callback.request();
                    }

                    @Override
                    public void denial(boolean never) {
                        if (definedCallback != null) definedCallback.onPermissionDefined();
                    }
                });
            } else {
                if (callback != null) callback.request();
            }
            return null;
        });
        permissionMap = new HashMap<>();
        permissionMap.put(Manifest.permission.CAMERA, "相机");
        permissionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        permissionMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        permissionMap.put(Manifest.permission.READ_MEDIA_IMAGES, "存储");
        permissionMap.put(Manifest.permission.READ_MEDIA_VIDEO, "存储");
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(Utils.dp2px(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * 设置权限
     *
     * @param permissions permissions
     */
    public CommonPermissionDialog permissionName(String... permissions) {
        this.permissions = permissions;
        // Each mapped permission adds its label plus a separator. Permissions missing from the map
        // add nothing, and labels are not merged, so two storage permissions repeat the storage
        // label.
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            String name = permissionMap.get(permission);
            if (!TextUtils.isEmpty(name)) sb.append(name).append("、");
        }
        // Cuts the trailing separator. For example, CAMERA and READ_MEDIA_IMAGES build "相机、存储、",
        // which becomes "相机、存储". The cut relies on at least one permission being in the map.
        StringBuilder permissionName = new StringBuilder(sb.substring(0, sb.length() - 1));
        tv_title.setText(String.format("开启%s权限", permissionName));
        return this;
    }

    /**
     * Camera plus the image-reading permission of the running API level: READ_MEDIA_IMAGES from
     * API 33 (TIRAMISU), READ_EXTERNAL_STORAGE before it. Both map to the storage label, so the
     * title is the same on every version.
     */
    public CommonPermissionDialog cameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            String name = permissionMap.get(permission);
            if (!TextUtils.isEmpty(name)) sb.append(name).append("、");
        }
        StringBuilder permissionName = new StringBuilder(sb.substring(0, sb.length() - 1));
        tv_title.setText(String.format("开启%s权限", permissionName));
        return this;
    }

    /**
     * Same as cameraPermissions, but uses READ_MEDIA_VIDEO from API 33.
     */
    public CommonPermissionDialog videoPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        StringBuilder sb = new StringBuilder();
        for (String permission : permissions) {
            String name = permissionMap.get(permission);
            if (!TextUtils.isEmpty(name)) sb.append(name).append("、");
        }
        StringBuilder permissionName = new StringBuilder(sb.substring(0, sb.length() - 1));
        tv_title.setText(String.format("开启%s权限", permissionName));
        return this;
    }

    public CommonPermissionDialog permissionDesc(String desc) {
        tv_description.setText(desc);
        return this;
    }

    /**
     * Called from the later button and after a denied request, which are the only two places in
     * this class that call it.
     */
    public CommonPermissionDialog permissionDefined(PermissionDefined permissionDefined) {
        this.definedCallback = permissionDefined;
        return this;
    }

    /**
     * 检查权限
     *
     * @param callback 回调
     */
    public void apply(RequestPermission callback) {
        // activityOrFragment keeps any value from an earlier applyAndRequest on this instance, so
        // the continue button would still make the system request.
        this.callback = callback;
        // The check runs on the list returned by adapterPermissions, not on the raw field.
        String[] adapterPermissions = PermissionUtil.adapterPermissions(permissions);
        if (adapterPermissions != null && adapterPermissions.length > 0) {
            // Granted permissions are skipped. The first missing one shows the dialog and returns,
            // so the callback waits for the continue button. If the loop finishes, every
            // permission is held and the callback runs with no dialog.
            for (String permission : adapterPermissions) {
                if (PermissionUtil.simpleCheckSelfPermission(getContext(), permission))
                    continue;
                show();
                return;
            }
            callback.request();
        } else {
            callback.request();
        }
    }

    /**
     * Same check as apply, but also stores activityOrFragment so the continue button makes the
     * real permission request and routes grant or denial.
     */
    public void applyAndRequest(Object activityOrFragment, RequestPermission callback) {
        this.callback = callback;
        this.activityOrFragment = activityOrFragment;
        String[] adapterPermissions = PermissionUtil.adapterPermissions(permissions);
        if (adapterPermissions != null && adapterPermissions.length > 0) {
            for (String permission : adapterPermissions) {
                if (PermissionUtil.simpleCheckSelfPermission(getContext(), permission))
                    continue;
                show();
                return;
            }
            callback.request();
        } else {
            callback.request();
        }
    }

    /**
     * Runs once the permissions are held, or once the user continues when no activity or fragment
     * was given.
     */
    public interface RequestPermission {
        void request();
    }

    public interface PermissionDefined {
        void onPermissionDefined();
    }
}
