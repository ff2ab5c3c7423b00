/*
 * Requests Android runtime permissions in three ways: through PermissionX for an activity or
 * fragment, directly through ActivityCompat with an optional rationale dialog, or as a plain
 * request for only the missing names. Each request method first passes the names through the
 * adapter, which drops or swaps storage permissions on API 33 and later, and grants at once when
 * nothing is left. Results of direct requests come back through the activity's
 * onRequestPermissionsResult. handleRequestPermissionsResult turns those for the storage and
 * camera codes into a GrantPermissionEvent posted on the default EventBus.
 */
package com.soldedor.gzk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PermissionUtil {



    /**
     * Request codes passed to requestPermissions and matched in handleRequestPermissionsResult,
     * which acts only on the first two; the other codes fall to its default branch.
     */
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 0x01;
    public static final int PERMISSION_CAMERA = 0x02;
    public static final int READ_PHONE_STATE = 0x03;
    public static final int PERMISSION_BAIDU_LOCATION = 0x04;


    /**
     * denial(true) comes from the PermissionX failure path and from the dialog's settings button;
     * denial(false) comes only from the dialog's deny button.
     */
    public interface OnPermissionListener {
        /**
         * 授权通过
         */
        void grant();

        /**
         * 未授权
         */
        void denial(boolean forever);
    }



    public interface OnPermissionXListener {
        /**
         * 授权通过
         */
        void grant();
    }

    public static void checkSelfPermission(Object object, String[] permissions, OnPermissionListener listener) {

        PermissionMediator permissionx = null;
        Context context = null;
        if (object instanceof FragmentActivity) {

            context = (Context) object;
            permissionx = PermissionX.init((FragmentActivity) object);

        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            context = fragment.getContext();
            permissionx = PermissionX.init(fragment);
        }

        // Any object other than a FragmentActivity or androidx Fragment ends here without calling
        // the listener.
        if (permissionx==null) return;

        // If adaptation leaves nothing to ask, for example a lone WRITE_EXTERNAL_STORAGE on API 33
        // or later, grant runs at once without PermissionX.
        String[] newPermissions = adapterPermissions(permissions);
        if (newPermissions == null || newPermissions.length == 0) {
            if (listener != null) {
                listener.grant();
            }
            return;
        }

        Context finalContext = context;
        // PermissionX shows the reason dialog after a denial and the settings dialog for
        // permanently denied names. The outcome arrives once in onResult, where anything short of
        // all granted reports denial(true) and shows a toast.
        permissionx.permissions(newPermissions)
                .onExplainRequestReason((scope, deniedList, b) -> scope.showRequestReasonDialog(deniedList,"在设置-应用-示例应用-权限中开启所需权限，以正常使用相关功能。","去设置","取消"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList,"在设置-应用-示例应用-权限中开启所需权限，以正常使用相关功能。","去设置","取消"))
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            if (listener != null) {
                                listener.grant();
                            }
                        } else {
                            if (listener != null) {
                                listener.denial(true);
                            }
                            ToastUtils.toast(finalContext, "权限申请失败,你可能无法使用此功能");
                        }
                    }
                });

    }




    /**
     * 检查是否有权限(原生模式)
     */
    public static void checkSelfPermission(FragmentActivity activity, String permission, int permissionCode, OnPermissionListener listener) {

        String newPermission = adapterPermission(permission);
        if (newPermission == null) {
            // 当前系统无需该权限
            if (listener != null) {
                listener.grant();
            }
            return;
        }

        // When the system prompt is shown, the listener is not called; the answer reaches the
        // activity's onRequestPermissionsResult under permissionCode. Only when a rationale is due
        // does this class's own dialog appear instead.
        if (ContextCompat.checkSelfPermission(activity, newPermission) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, newPermission)) {
                showGrantPermission(activity, new String[]{newPermission}, permissionCode, listener);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{newPermission}, permissionCode);
            }

        } else {
            if (listener != null) {
                listener.grant();
            }
        }
    }


    /**
     * 动态权限适配 请优先使用PermissionX 框架
     *
     * @param activity       FragmentActivity
     * @param permissions    需要申请的权限
     * @param permissionCode 请求码
     * @param listener       授权监听
     */
    public static void checkSelfPermission(FragmentActivity activity, String[] permissions, int permissionCode, OnPermissionListener listener) {
        // A single name goes through the one-permission form, so its adapter rule, where null
        // means grant, applies there.
        if (permissions.length == 1) {
            checkSelfPermission(activity, permissions[0], permissionCode, listener);
            return;
        }
        String[] newPermissions = adapterPermissions(permissions);
        if (newPermissions == null || newPermissions.length == 0) {
            if (listener != null) {
                listener.grant();
            }
            return;
        }
        // 代表已经授权的权限数量
        int grantedCount = 0;
        // 被拒绝
        int deny = 0;
        // Counts granted names, and denied names for which a rationale is due. A denied name with
        // no rationale, never asked or refused for good, counts in neither. For [CAMERA granted,
        // RECORD_AUDIO never asked], grantedCount is 1 and deny is 0, so the system prompt is
        // shown.
        for (String permission : newPermissions) {
            int permissionResult = ContextCompat.checkSelfPermission(activity, permission);
            if (permissionResult == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deny += 1;
                }
            } else {
                grantedCount += 1;
            }
        }
        //如果所有的权限已经被授权,就执行以下操作
        if (grantedCount == newPermissions.length) {
            if (listener != null) {
                listener.grant();
            }
        } else {
            if (deny > 0) {
                // The dialog and the request both cover the whole adapted array, including names
                // already granted.
                showGrantPermission(activity, newPermissions, permissionCode, listener);
            } else {
                ActivityCompat.requestPermissions(activity, newPermissions, permissionCode);
            }
        }
    }


    /**
     * 判断是否拥有权限,如果没有请求权限
     */
    public static void simpleHandlerPermission(Activity activity, String[] permissions, int permissionCode, OnPermissionListener listener) {
        // Null or empty input does nothing and calls no listener. Otherwise only the names still
        // denied are requested, with no rationale dialog, and the outcome goes to the activity's
        // onRequestPermissionsResult.
        if (permissions != null && permissions.length > 0) {
            List<String> havOrders = new ArrayList<>();
            String[] newPermissions = adapterPermissions(permissions);

            if (newPermissions == null || newPermissions.length == 0) {
                if (listener != null) {
                    listener.grant();
                }
                return;
            }

            for (String permission : newPermissions) {
                int flag = ContextCompat.checkSelfPermission(activity, permission);
                if (flag == PackageManager.PERMISSION_DENIED) {
                    havOrders.add(permission);
                }
            }

            if (havOrders.size() == 0) {
                if (listener != null) {
                    listener.grant();
                }
            } else {
                ActivityCompat.requestPermissions(activity, havOrders.toArray(new String[0]), permissionCode);
            }

        }

    }


    /**
     * The dialog cannot be cancelled, so the user must pick a button. Settings reports
     * denial(true) and opens the app's settings page, deny reports denial(false), and allow makes
     * the system request with the same code. If the activity is finishing, nothing is shown and
     * the listener is never called.
     */
    private static void showGrantPermission(FragmentActivity fragmentActivity, String[] permissions, int permissionCode, OnPermissionListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity)
                .setCancelable(false)
                .setMessage("当前应用缺少必要权限\n请点击允许执行此次操作\n或点击“设置”-“权限”-打开所需权限\n然后点击两次后退按钮，即可返回")
                .setNeutralButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (listener != null) {
                            listener.denial(true);
                        }
                        startAppSettings(fragmentActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (listener != null) {
                            listener.denial(false);
                        }
                    }
                })
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        ActivityCompat.requestPermissions(fragmentActivity, permissions, permissionCode);
                    }
                });

        if (!fragmentActivity.isFinishing()) {
            builder.show();

        }
    }


    /**
     * 启动应用设置界面
     */
    public static void startAppSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI selects this app's own details page; any failure to start it is
            // logged and shown as a toast.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast(context, "跳转设置界面失败,请手动去打开");
        }

    }


    /**
     * 处理权限回调
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 请求结果
     */
    public static void handleRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PermissionUtil.PERMISSION_WRITE_EXTERNAL_STORAGE: {
                // Only the first result is checked, and the event is posted only if that first
                // name is WRITE_EXTERNAL_STORAGE. An empty array, as for an interrupted request,
                // gives the failure toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (TextUtils.equals(permissions[0], Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        EventBus.getDefault().post(new GrantPermissionEvent(requestCode));
                    } else {
                        ToastUtils.toast(context, "权限申请失败,你可能无法使用此功能");

                    }
                } else {
                    ToastUtils.toast(context, "权限申请失败,你可能无法使用此功能");
                }
                break;
            }
            case PermissionUtil.PERMISSION_CAMERA: {
                int grantCount = 0;
                // The event is posted only when there is at least one result, every result is
                // granted, and every requested name is CAMERA or WRITE_EXTERNAL_STORAGE. For
                // example, [CAMERA, WRITE_EXTERNAL_STORAGE] both granted gives grantCount 2, equal
                // to the length.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED && (TextUtils.equals(permissions[i], Manifest.permission.CAMERA) || TextUtils.equals(permissions[i], Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                            grantCount++;
                        }
                    }
                }

                if (grantCount == 0 || grantCount != grantResults.length) {
                    ToastUtils.toast(context, "权限申请失败,你可能无法使用此功能");

                } else {
                    EventBus.getDefault().post(new GrantPermissionEvent(requestCode));
                }
                break;
            }
            // Other request codes, such as READ_PHONE_STATE, are ignored here.
            default:
                break;

        }


    }

    /**
     * 当前Android SDK动态获取权限条件下，以下权限已废弃,使用新的权限
     *
     * @param permission 原生动态获取的权限
     * @return 替换后的权限
     */
    private static String adapterPermission(String permission) {

        // On API 33 and later, WRITE_EXTERNAL_STORAGE maps to null, meaning it is dropped, and
        // READ_EXTERNAL_STORAGE maps to READ_MEDIA_IMAGES. Every other name, and every name on
        // older versions, passes through unchanged.
        if (Build.VERSION.SDK_INT >= 33) {

            if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) return null;
            if (TextUtils.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE))
                return Manifest.permission.READ_MEDIA_IMAGES;

        }

        return permission;
    }

    /**
     * @param permissions 多个权限
     * @return 适配Android不同版本权限, 替换掉已经废弃的权限
     */
    public static String[] adapterPermissions(String[] permissions) {
        // Returns null rather than an empty array when every name is dropped or the input is
        // empty, which is why callers test for both. Duplicates are kept: [READ_EXTERNAL_STORAGE,
        // READ_MEDIA_IMAGES] on API 33 becomes two READ_MEDIA_IMAGES entries.
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            String newPermission = adapterPermission(permission);
            if (newPermission==null) continue;
            list.add(newPermission);
        }

        if (list.isEmpty()) return null;

        String[] newPermissions = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            newPermissions[i] = list.get(i);

        }
        return newPermissions;
    }


    /**
     * 简单校验permission是否存在
     *
     * @param context    上下文
     * @param permission 权限
     */
    public static boolean simpleCheckSelfPermission(Context context, String permission) {
        // Checks the name exactly as given, without the API 33 adaptation that the request methods
        // apply.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


}
