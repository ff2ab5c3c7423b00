/*
 * Shows a module as a vertical map of boxes (nodes), each holding resources, and lets the user
 * open a box dialog and jump from it to a resource. On resume it may first load province areas;
 * request then fetches the module, requestStatus marks completed nodes and resources, and bindView
 * draws the boxes, scrolls to the remembered box and may open that box's dialog. MMKV holds the
 * remembered box as a node id under a per-module key and the chosen area as JSON under another
 * per-module key, so request and getBoxPosition read values that other methods here write. Static
 * helpers find a live instance through the application's activity list and answer questions about
 * its loaded data, such as which resource comes next. Completion changes arrive through
 * onNewIntent as new and old node id lists, which drive yellow path animations and the comment,
 * share and reward dialogs.
 */
package com.soldedor.gzk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.dialog.GzkModuleDialog;
import com.soldedor.gzk.dialog.ModuleCommentDialog;
import com.soldedor.gzk.dialog.ModuleRewardDialog;
import com.soldedor.gzk.dialog.ModuleShareDialog;
import com.soldedor.gzk.dialog.ModuleToolBoxDialog;
import com.soldedor.gzk.log.GzkEvents;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.ClickHelper;
import com.soldedor.gzk.view.GzkBoxLayout;
import com.soldedor.gzk.view.GzkNestedScrollView;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.SacApplication;
import com.soldedor.sac.dialog.PaperAreaDialog;
import com.soldedor.sac.entry.PaperArea;
import com.soldedor.sac.module.databinding.ActivityGzkTestBinding;
import com.soldedor.sac.router.MainService;
import com.soldedor.sac.router.ModuleService;
import com.soldedor.sac.utils.GsonUtil;
import com.soldedor.sac.utils.Utils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GzkModuleActivity extends BaseActivity implements GzkBoxLayout.OnClickListener {
    /**
     * Module id used in every API call and MMKV key; onCreate sets it from the "module_id" extra,
     * replacing any value written before.
     */
    public int mModuleId;
    /**
     * When true, areas are loaded before the module and the area selector is shown; the shown code
     * assigns it only through the generated injector.
     */
    public boolean isMatch;
    private GzkModuleBean data;
    private GzkModuleDialog dialog;
    private ActivityGzkTestBinding binding;
    /**
     * Completed node ids from the last status fetch; null until the first bindView, and reset to
     * null when the area changes so the next bind has no previous set to compare against.
     */
    private List<Integer> node_ids;
    /**
     * Set by onNewIntent so the next bindView does not open the current box dialog; bindView
     * clears it at its end.
     */
    private boolean onNewIntentFlag;
    /**
     * isClickBox and clickBoxIndex carry a box tap across a smooth scroll, so the scroll idle
     * listener can open that box's dialog once scrolling stops.
     */
    private boolean isClickBox;
    private int clickBoxIndex;
    /**
     * Only one show animator and one dismiss animator are tracked, shared by both map buttons, so
     * startAnimation skips a second show or hide while one is running.
     */
    private ValueAnimator showAnimator;
    private ValueAnimator dismissAnimator;
    private ModuleRewardDialog rewardDialog;
    private List<PaperArea> areas;
    private ActivityResultLauncher<Intent> launcher;

    public static void launch(Context context, int moduleId) {
        Intent intent = new Intent(context, GzkModuleActivity.class);
        intent.putExtra("module_id", moduleId);
        context.startActivity(intent);
    }

    public static void jumpToVideoResource() {

    }

    /**
     * Opens a resource, or, when the resource is VIP and the user is not, shows the VIP dialog
     * instead. After a jump it moves the live map's current box to the resource's position, which
     * request sets to the node index.
     */
    public static void jumpToResource(Context context, GzkModuleBean.Node.Resource r) {
        if (r == null) return;
        boolean isVipUser = Utils.isVipUser();
        if (r.is_vip && !isVipUser) {
            // The VIP dialog uses the foreground activity rather than the passed context; with no
            // foreground activity nothing happens.
            com.soldedor.sac.BaseActivity activity = SacApplication.instance.getCurrentActivity();
            if (activity == null) return;
            MainService service = (MainService) ARouter.getInstance().build("/main/service").navigation();
            service.showVipPackageDialog(activity, "开通VIP，解锁全部模块");
            return;
        }

        ModuleService service = (ModuleService) ARouter.getInstance().build("/module/service").navigation();
        // With no module service routed, nothing opens and the box position is left unchanged.
        if (service == null) return;
        service.jumpModuleResourceWithStatus(context, 0, r.id, r.status, r.type, r.target_id, r.detail, r.url, r.is_guide, r.is_once_mode, r.video_title, r.subject, 0);
        GzkModuleActivity activity = getActivity();
        if (activity != null) {
            activity.setBoxPosition(r.position);
        }
    }

    /**
     * Returns the first live GzkModuleActivity in the application's activity list, or null;
     * references already cleared return null from get and fail the instanceof check.
     */
    private static GzkModuleActivity getActivity() {
        List<WeakReference<Activity>> list = SacApplication.instance.getActivityList();
        for (WeakReference<Activity> reference : list) {
            if (reference.get() instanceof GzkModuleActivity) {
                return (GzkModuleActivity) reference.get();
            }
        }
        return null;
    }

    /**
     * Returns the resource after current in map order: the next one in the same node, or, when
     * current is last in its node, the first resource of the next node that has any. Example:
     * nodes [a,b] and [c]; current b sets getNext and returns c, while current c returns null.
     */
    public static GzkModuleBean.Node.Resource getNextResource(int current) {
        GzkModuleActivity activity = getActivity();
        if (activity == null) return null;
        GzkModuleBean data = activity.getData();
        if (data == null) return null;
        boolean getNext = false;
        for (int i = 0; i < data.list.size(); i++) {
            GzkModuleBean.Node node = data.list.get(i);
            for (int j = 0; j < node.resource.size(); j++) {
                GzkModuleBean.Node.Resource r = node.resource.get(j);
                if (getNext) {
                    return r;
                } else if (r.id == current) {
                    if (j != node.resource.size() - 1) {
                        return node.resource.get(j + 1);
                    } else {
                        getNext = true;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when current is the last resource of a node it appears in, not necessarily the last of
     * the whole module.
     */
    public static boolean isLastResource(int current) {
        GzkModuleActivity activity = getActivity();
        if (activity == null) return false;
        GzkModuleBean data = activity.getData();
        if (data == null) return false;
        for (int i = 0; i < data.list.size(); i++) {
            GzkModuleBean.Node node = data.list.get(i);
            for (int j = 0; j < node.resource.size(); j++) {
                GzkModuleBean.Node.Resource r = node.resource.get(j);
                if (r.id == current && j == node.resource.size() - 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a resource type to a button label; any unlisted type gets the generic label.
     */
    public static String getNextResourceText(GzkModuleBean.Node.Resource r) {
        if (r == null) return null;
        switch (r.type) {
            case "video":
                return "进入视频学习";
            case "course_ware":
                return "下载课件";
            case "mind_card":
                return "进入卡片学习";
            default:
                return "进入下一节学习";
        }
    }

    /**
     * True only when every other resource in current's node has a status other than 0 and
     * current's own status is not 1, so finishing current would complete the node.
     */
    public static boolean shouldShowCompletedActivity(int current) {
        GzkModuleActivity activity = getActivity();
        if (activity == null) return false;
        GzkModuleBean data = activity.getData();
        if (data == null) return false;
        GzkModuleBean.Node node = null;
        for (int i = 0; i < data.list.size(); i++) {
            GzkModuleBean.Node n = data.list.get(i);
            for (int j = 0; j < n.resource.size(); j++) {
                GzkModuleBean.Node.Resource r = n.resource.get(j);
                if (r.id == current) {
                    node = n;
                    // The break leaves only the inner loop, so if current appears in several nodes
                    // the last of them is used.
                    break;
                }
            }
        }
        if (node == null) return false;
        for (int i = 0; i < node.resource.size(); i++) {
            GzkModuleBean.Node.Resource r = node.resource.get(i);
            if ((r.id != current && r.status == 0) || (r.id == current && r.status == 1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects video resources from all nodes in map order; returns an empty list rather than null
     * when no activity or data is present.
     */
    public static List<GzkModuleBean.Node.Resource> getAllVideoResource() {
        GzkModuleActivity activity = getActivity();
        if (activity == null) return new ArrayList<>();
        GzkModuleBean data = activity.getData();
        if (data == null) return new ArrayList<>();
        List<GzkModuleBean.Node.Resource> resources = new ArrayList<>();
        for (int i = 0; i < data.list.size(); i++) {
            GzkModuleBean.Node node = data.list.get(i);
            for (GzkModuleBean.Node.Resource r : node.resource) {
                if (TextUtils.equals(r.type, "video")) {
                    resources.add(r);
                }
            }
        }
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGzkTestBinding.inflate(getLayoutInflater());
        setStatusBar(binding.titleLayout);
        setContentView(binding.getRoot());
        // Reads the id with 0 as default, overwriting any value the injector set.
        mModuleId = getIntent().getIntExtra("module_id", 0);
        binding.titleLayout.setOnClickClose(v -> finish());
        binding.titleLayout.setOnClickToolBox(v -> onClickToolBox());
        binding.titleLayout.setOnClickArea(v -> showAreaDialog(false));
        // Without area matching the title shows no area.
        if (!isMatch) {
            binding.titleLayout.setArea(null);
        }
        if (Utils.isReviewModel()) {
            binding.bottomBtnLayout.setVisibility(View.GONE);
        }
        MobEvent.get(GzkEvents.class).onBulkModuleBoxListsView(mModuleId, Utils.isVersionA() ? "A" : "B");
        // Registered in onCreate because the activity result API requires registration before the
        // activity starts; showRewardDialog launches the pay screen through it, and only RESULT_OK
        // leads to onPaySuccess.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                onPaySuccess();
            }
        });
    }

    /**
     * Loads the areas, marks and saves the selected one, then on the very first use across all
     * modules (a single global MMKV flag) shows the area dialog; otherwise it sets the title and
     * fetches the module directly.
     */
    private void getAreas() {
        if (isMatch) {
            API.getModuleAreas(this, mModuleId, areas -> {
                // Fallback order for the selection: this module's saved area, then the last area
                // chosen in any module, then the first area in the list.
                String area = MMKV.defaultMMKV().getString(String.format("MODULE_LIST_AREA_%d", mModuleId), "");
                if (TextUtils.isEmpty(area)) {
                    area = MMKV.defaultMMKV().getString("MODULE_LIST_LAST_AREA", "");
                    if (TextUtils.isEmpty(area)) {
                        // Needs at least one area in the list when no choice has been saved.
                        area = GsonUtil.objToJson(areas.getAreas().get(0));
                    }
                }
                PaperArea selectedArea = GsonUtil.jsonToObj(area, PaperArea.class);
                // Matching is by id only; if no id matches, nothing is marked selected and the
                // saved value stays as it was, while the title still shows the name from the saved
                // JSON.
                for (PaperArea paperArea : areas.getAreas()) {
                    if (paperArea.getId() == selectedArea.getId()) {
                        paperArea.setSelected(true);
                        MMKV.defaultMMKV().putString(String.format("MODULE_LIST_AREA_%d", mModuleId), GsonUtil.objToJson(paperArea));
                        break;
                    }
                }
                // Once areas is set, later onResume calls skip getAreas.
                this.areas = areas.getAreas();
                if (MMKV.defaultMMKV().getBoolean("MODULE_LIST_SHOW_AREA_DIALOG", true)) {
                    MMKV.defaultMMKV().putBoolean("MODULE_LIST_SHOW_AREA_DIALOG", false);
                    showAreaDialog(true);
                } else {
                    binding.titleLayout.setArea(selectedArea.getName());
                    request(true);
                    binding.bottomBtnLayout.refresh(this);
                }
                return null;
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With area matching, the first resume loads areas, which then calls request; later
        // resumes reload with isArea false, keeping the previous node ids so completion changes
        // can be detected.
        if (isMatch && areas == null) {
            getAreas();
        } else {
            request(false);
            binding.bottomBtnLayout.refresh(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onNewIntentFlag = true;
        // The extras hold the new and old completed node id lists; the yellow paths animate their
        // difference. data must already be loaded here.
        List<Integer> node_ids = intent.getIntegerArrayListExtra("newNodeIds");
        List<Integer> old_node_ids = intent.getIntegerArrayListExtra("oldNodeIds");
        if (node_ids != null && old_node_ids != null) {
            addYellowPaths(node_ids, old_node_ids);

            // Compares sizes only: the module counts as fully completed when the new list has as
            // many ids as there are nodes.
            if (node_ids.size() == data.list.size()) {
                showAllCompletedDialog();
            }
        }
    }

    public GzkModuleBean getData() {
        return data;
    }

    /**
     * Makes index the current box and stores its node id; an invalid index (node id 0) or a box
     * that is already current does nothing.
     */
    public void setBoxPosition(int index) {
        int nodeId = getBoxId(index);
        if (nodeId == 0) return;
        if (getBoxPosition() == index) return;
        binding.gzkBoxesLayout.setCurrentBox(index);
        MMKV.defaultMMKV().putInt("GZK_MODULE_MAP_NODE_ID_" + mModuleId, nodeId);
    }

    private void showAreaDialog(boolean temp) {
        // Marks the area saved for this module as selected before the dialog opens; temp is true
        // only for the first-run call from getAreas.
        PaperArea area = GsonUtil.jsonToObj(MMKV.defaultMMKV().getString(String.format("MODULE_LIST_AREA_%d", mModuleId), "{}"), PaperArea.class);
        for (PaperArea paperArea : areas) {
            paperArea.setSelected(area.getId() == paperArea.getId());
        }
        PaperAreaDialog dialog = new PaperAreaDialog(this, areas, temp, "选择省份", new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                PaperArea selectedArea = null;
                for (PaperArea paperArea : areas) {
                    if (paperArea.getId() == integer) {
                        selectedArea = paperArea;
                        break;
                    }
                }
                // The choice is saved both for this module and as the global last choice that
                // getAreas uses for modules with no saved area, then the module is reloaded with
                // isArea true.
                MMKV.defaultMMKV().putString(String.format("MODULE_LIST_AREA_%d", mModuleId), GsonUtil.objToJson(selectedArea));
                MMKV.defaultMMKV().putString("MODULE_LIST_LAST_AREA", GsonUtil.objToJson(selectedArea));
                binding.titleLayout.setArea(selectedArea.getName());
                request(true);
                binding.bottomBtnLayout.refresh(GzkModuleActivity.this);
                return null;
            }
        });
        dialog.show();
    }

    /**
     * Returns the node id at index, or 0 for an out-of-range index, a null list or a null node;
     * callers treat 0 as no box.
     */
    private int getBoxId(int index) {
        if (data != null && data.list != null &&
                index >= 0 && index < data.list.size() &&
                data.list.get(index) != null) {
            return data.list.get(index).id;
        }
        return 0;
    }

    /**
     * isArea true means the area changed, so the previous completion set is dropped and bindView
     * triggers no yellow paths, completion screen or automatic dialog against the old set.
     */
    private void request(boolean isArea) {
        PaperArea area = GsonUtil.jsonToObj(MMKV.defaultMMKV().getString(String.format("MODULE_LIST_AREA_%d", mModuleId), "{}"), PaperArea.class);
        API.getModule(this, mModuleId, area.getId(), data -> {
            // Each resource records its node index as position and the node name as video_title;
            // jumpToResource uses position to move the box and passes video_title on to the module
            // service.
            for (int i = 0; i < data.list.size(); i++) {
                GzkModuleBean.Node node = data.list.get(i);
                if (node.resource != null && !node.resource.isEmpty()) {
                    for (GzkModuleBean.Node.Resource resource : node.resource) {
                        resource.position = i;
                        resource.video_title = node.name;
                    }
                }
            }
            // data is replaced before requestStatus fills in statuses, so static helpers already
            // see the new list during that call.
            this.data = data;
            if (isArea) {
                node_ids = null;
                isClickBox = false;
                clickBoxIndex = 0;
            }
            requestStatus();
            return null;
        });
    }

    private void requestStatus() {
        // Sets status 1 for each node and resource whose id is in the completed lists and 0
        // otherwise, then binds with the completed node ids; it reads the data field when the
        // callback runs.
        API.getModuleComplete(this, mModuleId, status -> {
            for (int i = 0; i < data.list.size(); i++) {
                GzkModuleBean.Node node = data.list.get(i);
                node.status = status.node_ids.contains(node.id) ? 1 : 0;
                if (node.resource != null) {
                    for (int j = 0; j < node.resource.size(); j++) {
                        GzkModuleBean.Node.Resource resource = node.resource.get(j);
                        resource.status = status.resource_ids.contains(resource.id) ? 1 : 0;
                    }
                }
            }
            bindView(data, status.node_ids);
            return null;
        });
    }

    /**
     * Order matters: yellow paths are removed by comparing the previous node_ids field with the
     * new list, and the completion screen and automatic dialog also compare against it, all before
     * the field is overwritten at the end.
     */
    private void bindView(GzkModuleBean data, List<Integer> node_ids) {
        if (data.list != null && !data.list.isEmpty()) {
            for (GzkModuleBean.Node node : data.list) {
                if (node.resource != null && !node.resource.isEmpty()) {
                    for (GzkModuleBean.Node.Resource resource : node.resource) {
                        // Every resource takes the module's VIP flag, which jumpToResource checks.
                        resource.is_vip = data.is_vip;
                    }
                }
            }
        }
        binding.titleLayout.setTitle(data.name, getCompletedCount(), data.list != null ? data.list.size() : 0, data.ico);
        // With an empty node list only the title is set; the map, buttons and node_ids field keep
        // their previous state.
        if (data.list.isEmpty()) return;
        binding.lvTopMap.setOnClickListener(v -> scrollToBox(getBoxPosition(), true));
        binding.lvBottomMap.setOnClickListener(v -> scrollToBox(getBoxPosition(), true));
        binding.bottomBtnLayout.init(mModuleId, data.like_url, data.make_plan.btn_txt, data.make_plan.url);
        removeYellowPaths(node_ids);
        boolean isVipUser = Utils.isVipUser();
        // Boxes are drawn locked when the module is VIP and the user is not.
        boolean isLocked = data.is_vip && !isVipUser;
        binding.gzkBoxesLayout.setBoxes(data.list, isLocked, this);
        int position = getBoxPosition();
        binding.gzkBoxesLayout.setCurrentBox(position);
        // Posted so the scroll runs after layout, when box positions and scroll heights are known.
        binding.nestedScrollView.post(() -> autoScrollToCurrentBox(position));
        tryShowCompletedActivity(node_ids);
        // The current box's dialog opens automatically only when a previous status exists, outside
        // a new-intent pass, and when the current node is not yet completed. Example: previous
        // [1], new [1,2], current node 3 opens its dialog.
        if (!onNewIntentFlag && this.node_ids != null && !node_ids.contains(data.list.get(position).id)) {
            showBoxDialog(position);
        }
        this.node_ids = node_ids;
        onNewIntentFlag = false;
    }

    /**
     * Launches the completion screen for the highest-index node that is completed now but was not
     * before; ids not found give -1 and are ignored. Example: old [1], new [1,2,3], node 3 at
     * index 2 launches for node 3.
     */
    private void tryShowCompletedActivity(List<Integer> new_node_ids) {
        if (node_ids == null || new_node_ids == null) return;
        int index = -1;
        for (Integer node_id : new_node_ids) {
            if (!node_ids.contains(node_id)) {
                int i = getNodeIndex(node_id);
                if (i > index) index = i;
            }
        }
        if (index == -1) return;
        GzkModuleBean.Node node = data.list.get(index);
        GzkModuleCompletedActivity.launch(this, data.name, node.name, getCompletedCount(), data.list.size(), new_node_ids, node_ids);
    }

    /**
     * Collects the map indices of newly completed nodes, stores the box after the last collected
     * one (capped at the last box) as current, and animates the paths; when the animation ends,
     * that box's dialog opens unless its node is complete. Example: 5 nodes, last new index 2
     * gives box 3, while last new index 4 gives min(5,4)=4.
     */
    private void addYellowPaths(List<Integer> node_ids, List<Integer> old_node_ids) {
        if (old_node_ids == null || node_ids == null) return;
        List<Integer> paths = new ArrayList<>();
        for (Integer node_id : node_ids) {
            if (!old_node_ids.contains(node_id)) {
                paths.add(getNodeIndex(node_id));
            }
        }
        if (paths.isEmpty()) return;
        int box = Math.min(paths.get(paths.size() - 1) + 1, data.list.size() - 1);
        MMKV.defaultMMKV().putInt("GZK_MODULE_MAP_NODE_ID_" + mModuleId, getBoxId(box));
        binding.gzkBoxesLayout.addOriginPath(paths, () -> {
            if (!node_ids.contains(data.list.get(box).id)) {
                showBoxDialog(box);
            }
        });
    }

    /**
     * Nodes that were completed before but are missing from the new list have their yellow paths
     * removed.
     */
    private void removeYellowPaths(List<Integer> node_ids) {
        if (this.node_ids == null || node_ids == null) return;
        List<Integer> paths = new ArrayList<>();
        for (Integer node_id : this.node_ids) {
            if (!node_ids.contains(node_id)) {
                paths.add(getNodeIndex(node_id));
            }
        }
        if (paths.isEmpty()) return;
        binding.gzkBoxesLayout.removeOriginPath(paths);
    }

    /**
     * Linear search returning the first index with that id, or -1 when none matches.
     */
    private int getNodeIndex(int node_id) {
        int index = -1;
        for (int i = 0; i < data.list.size(); i++) {
            if (data.list.get(i).id == node_id) {
                index = i;
                break;
            }
        }
        return index;
    }

    private int getCompletedCount() {
        int count = 0;
        for (GzkModuleBean.Node node : data.list) {
            if (node.status == 1) count++;
        }
        return count;
    }

    /**
     * Installs the scroll state listener only on the first call, then scrolls to index. On idle it
     * opens a pending tapped box, shows the top or bottom map button when the current box lies
     * above the title or below the view, and slides the bottom buttons back; while scrolling it
     * hides both map buttons and slides the bottom buttons out by their own height.
     */
    private void autoScrollToCurrentBox(int index) {
        if (binding.nestedScrollView.getOnScrollStateChangeListener() != null) return;
        binding.nestedScrollView.setOnScrollStateChangeListener(state -> {
            if (state == GzkNestedScrollView.ScrollState.IDLE) {
                if (isClickBox) {
                    showBoxDialog(clickBoxIndex);
                }
                View box = binding.gzkBoxesLayout.getBoxByIndex(getBoxPosition());
                // t is the current box's top relative to the visible area: its offset within the
                // content minus the scroll amount.
                int t = binding.gzkBoxesLayout.getTop() + box.getTop() - binding.nestedScrollView.getScrollY();
                if (box.getHeight() + t < binding.titleLayout.getHeight()) {// 是否超过titleLayout
                    startAnimation(binding.lvTopMap, true);
                    startAnimation(binding.lvBottomMap, false);
                } else if (t > binding.nestedScrollView.getBottom()) {// 是否超过当前屏幕底部
                    startAnimation(binding.lvTopMap, false);
                    startAnimation(binding.lvBottomMap, true);
                } else {
                    startAnimation(binding.lvTopMap, false);
                    startAnimation(binding.lvBottomMap, false);
                }
                binding.bottomBtnLayout.animate().translationY(0).setDuration(100).start();
            } else {
                startAnimation(binding.lvTopMap, false);
                startAnimation(binding.lvBottomMap, false);
                binding.bottomBtnLayout.animate().translationY(binding.bottomBtnLayout.getHeight()).setDuration(100).start();
            }
        });
        scrollToBox(index, false);
    }

    /**
     * Returns the index of the node whose id is stored for this module, or 0 when nothing is
     * stored, data is missing or the stored node is not in the list.
     */
    private int getBoxPosition() {
        if (data != null && data.list != null) {
            int node_id = MMKV.defaultMMKV().getInt("GZK_MODULE_MAP_NODE_ID_" + mModuleId, 0);
            for (int i = 0; i < data.list.size(); i++) {
                if (data.list.get(i).id == node_id) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onClickBox(int index) {
        // Taps are ignored while a box dialog is showing.
        if (dialog != null && dialog.isShowing()) return;
        isClickBox = true;
        clickBoxIndex = index;
        scrollToBox(index, true);
    }

    /**
     * Scrolls so the box is vertically centred, clamped to 0..maxScroll. When no scroll would
     * happen, no idle event follows, so with force the dialog for clickBoxIndex opens at once.
     * Example: view height 1000, box top 1500 in the content and box height 200 give a target of
     * 1500-400=1100.
     */
    private void scrollToBox(int index, boolean force) {
        int top = binding.gzkBoxesLayout.getTop();
        View box = binding.gzkBoxesLayout.getBoxByIndex(index);
        int topMargin = (int) (top + box.getTop() - (binding.nestedScrollView.getHeight() - box.getHeight()) / 2f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.nestedScrollView.getChildAt(0).getLayoutParams();
        // maxScroll is the child's height plus its vertical margins minus the viewport height.
        int maxScroll = binding.nestedScrollView.getChildAt(0).getHeight() + params.topMargin + params.bottomMargin - binding.nestedScrollView.getHeight();
        if (maxScroll <= 0 || topMargin == binding.nestedScrollView.getScrollY() ||
                (binding.nestedScrollView.getScrollY() == 0 && topMargin <= 0) ||
                (binding.nestedScrollView.getScrollY() == maxScroll && topMargin >= maxScroll)) {
            if (force) {
                showBoxDialog(clickBoxIndex);
            }
        } else {
            int n = Math.min(maxScroll, Math.max(0, topMargin));
            binding.nestedScrollView.smoothScrollTo(0, n);
        }
    }

    /**
     * Shows the mask over the box and hides the map buttons even when a dialog is already open,
     * then returns without opening a second one.
     */
    private void showBoxDialog(int index) {
        binding.gzkBoxesLayout.showMaskView(index);
        binding.bottomMaskView.setVisibility(Utils.isVersionA() ? View.VISIBLE : View.GONE);
        startAnimation(binding.lvTopMap, false);
        startAnimation(binding.lvBottomMap, false);
        if (dialog != null && dialog.isShowing()) return;
        Rect rect = new Rect();
        binding.gzkBoxesLayout.getBoxByIndex(index).getBoxRect(rect);
        // The dialog is anchored to the box's rect and passes resource taps, with the box index,
        // to onClickResource.
        dialog = new GzkModuleDialog(this, binding.gzkBoxesLayout.getBox(index), rect, (dialog1, r) -> onClickResource(dialog1, index, r));
        dialog.show(this);
        dialog.setOnDismissListener(() -> {
            binding.gzkBoxesLayout.hideMaskView(index);
            binding.bottomMaskView.setVisibility(View.GONE);
            // On each dismiss, once at least 30% of nodes are completed, the comment dialog is
            // offered and then the share dialog 200 ms later. Example: 3 of 10 nodes gives 0.3,
            // which qualifies.
            if (data.list != null && node_ids != null && !data.list.isEmpty() && node_ids.size() * 1f / data.list.size() >= 0.3f) {
                showModuleCommentDialog("完成了本模块的30%的内容", false, () -> {
                    binding.getRoot().postDelayed(this::showShareDialog, 200);
                    return null;
                });
            }

        });
        // Clears the pending tap so a later idle scroll does not reopen this dialog.
        isClickBox = false;
        binding.nestedScrollView.setDisallowTouch(false);
    }

    /**
     * Skips a show when the view is already visible or a show is running, and skips a hide when
     * the view is already gone or a hide is running.
     */
    private void startAnimation(View view, boolean show) {
        if (show && view.getVisibility() == View.VISIBLE) return;
        if (!show && view.getVisibility() == View.GONE) return;
        if (show && showAnimator != null && showAnimator.isRunning()) return;
        if (!show && dismissAnimator != null && dismissAnimator.isRunning()) return;
        if (show) {
            showAnimator = createAnimator(view, true);
            showAnimator.start();
        } else {
            dismissAnimator = createAnimator(view, false);
            dismissAnimator.start();
        }
    }

    private void onClickResource(GzkModuleDialog dialog, int index, GzkModuleBean.Node.Resource r) {
        // Rapid repeat taps are dropped.
        if (ClickHelper.isFastClick()) return;
        // After the box layout's click handling calls back, the resource opens, the dialog closes,
        // the box is stored as current, and 500 ms later it is set as current again with true
        // passed.
        binding.gzkBoxesLayout.onClickResource(index, () -> {
            jumpToResource(this, r);
            dialog.dismiss();
            MMKV.defaultMMKV().putInt("GZK_MODULE_MAP_NODE_ID_" + mModuleId, getBoxId(index));
            binding.gzkBoxesLayout.postDelayed(() -> binding.gzkBoxesLayout.setCurrentBox(index, true), 500);
        });
    }

    /**
     * Scales the view from 0 to 1 over 200 ms when showing, or from 1 to 0 when hiding; the view
     * becomes visible when a show starts and gone when a hide ends.
     */
    private ValueAnimator createAnimator(View view, boolean show) {
        ValueAnimator animator = ValueAnimator.ofFloat(show ? 0 : 1, show ? 1 : 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (show) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        return animator;
    }

    private void onClickToolBox() {
        ModuleToolBoxDialog dialog = new ModuleToolBoxDialog(this, mModuleId);
        dialog.show();
    }

    private void showAllCompletedDialog() {
        // After the final comment dialog calls back, the reward dialog follows 200 ms later.
        showModuleCommentDialog("完成了本模块的所有内容", true, () -> {
            binding.getRoot().postDelayed(this::showRewardDialog, 200);
            return null;
        });
    }

    private void showModuleCommentDialog(String title, boolean end, Function0<Unit> comment) {
        // Reads data.id, so the module must already be loaded.
        ModuleCommentDialog dialog = new ModuleCommentDialog(this, data.id, title, end, comment);
        dialog.show();
    }

    private void showShareDialog() {
        ModuleShareDialog dialog = new ModuleShareDialog(this, mModuleId);
        dialog.show();
    }

    private void showRewardDialog() {
        // Kept in a field so onPaySuccess can dismiss it; choosing a pack opens the pay screen
        // through the launcher with the module id, pack id and amount.
        rewardDialog = new ModuleRewardDialog(this, (pack_id, money) -> {
            Intent intent = new Intent(this, ModuleRewardPayActivity.class);
            intent.putExtra("module_id", mModuleId);
            intent.putExtra("pack_id", pack_id);
            intent.putExtra("money", money);
            launcher.launch(intent);
            return null;
        });
        rewardDialog.show();
    }

    private void onPaySuccess() {
        // Does nothing unless a reward dialog was opened here; otherwise it closes that dialog and
        // shows the success dialog 200 ms later.
        if (rewardDialog == null) return;
        rewardDialog.dismiss();
        binding.getRoot().postDelayed(() -> ModuleRewardDialog.Companion.showPaySuccessDialog(this), 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes an open box dialog along with the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
