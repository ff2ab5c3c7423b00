/*
 * Describes a study module: header info, comments, share and plan fields, and a list of nodes,
 * each holding resources. Node and Resource each carry a DiffUtil.ItemCallback keyed on id. Node's
 * callback reuses Resource's to compare the resource lists element by element, so DiffUtil reports
 * a node as changed when its status or any resource's id or status differs.
 */
package com.soldedor.gzk.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class GzkModuleBean {
    public int id;
    public String ico;

    public String name;
    public String sub_title;
    public String tags_name;//标签
    public List<Comment> comment;//点评(与page接口的comment一致)
    public int progress;
    public List<Node> list;
    public String subject;

    public boolean is_fav;//是否收藏
    public String like_url;//点赞url
    public String dislike_url;//取消点赞url
    public boolean is_tip_share;//是否展示分享提示
    public String tip_share_title;//分享提示
    public boolean is_vip;//是否vip
    public MakePlanInfo make_plan;//制定计划
    public String share_h5;
    public String share_title;
    public String share_desc;

    public static class Node {
        public int id;
        public int module_id;
        public String name;
        public String stage;//阶段
        public int status;
        public List<Resource> resource;//资源

        public static class Resource {
            public int id;
            public int node_id;
            public String title;
            public String subject;
            public String suffix_title;
            public String video_title;
            public String type;
            public String detail;
            public String url;
            /**
             * gzk_cell_status字段
             * -1=不能点击,0=可以点击,1=已学习
             */
            public int status;
            public int sort;
            public int position;
            public int target_id;
            public boolean is_vip;//是否vip
            public int is_guide;//是否可以提问
            public int is_once_mode;//是否单次模式

            /**
             * Identity is id; content equality looks only at status, so a change to title, url or
             * any other field alone counts as unchanged content.
             */
            public static class ItemCallback extends DiffUtil.ItemCallback<Resource> {

                @Override
                public boolean areItemsTheSame(@NonNull Resource oldItem, @NonNull Resource newItem) {
                    // Only ids decide identity, so DiffUtil treats a resource whose id changed as
                    // a removal plus an insertion.
                    return oldItem.id == newItem.id;
                }

                @Override
                public boolean areContentsTheSame(@NonNull Resource oldItem, @NonNull Resource newItem) {
                    return oldItem.status == newItem.status;
                }
            }
        }

        /**
         * Same identity rule as Resource: nodes match by id alone.
         */
        public static class ItemCallback extends DiffUtil.ItemCallback<Node> {
            /**
             * Shared Resource comparer used inside areContentsTheSame; it holds no state, so one
             * instance serves every call.
             */
            private final Resource.ItemCallback callback = new Resource.ItemCallback();

            @Override
            public boolean areItemsTheSame(@NonNull Node oldItem, @NonNull Node newItem) {
                return oldItem.id == newItem.id;
            }

            /**
             * If both resource lists are null only the node status is compared.
             */
            @Override
            public boolean areContentsTheSame(@NonNull Node oldItem, @NonNull Node newItem) {
                if (oldItem.resource == null && newItem.resource == null) return oldItem.status == newItem.status;
                boolean isResourceSame = true;
                // Lists are compared index by index, so the same resources in a new order count as
                // different; e.g. ids [1,2] against [2,1] fails at index 0.
                if (oldItem.resource != null && newItem.resource != null && oldItem.resource.size() == newItem.resource.size()) {
                    for (int i = 0; i < oldItem.resource.size(); i++) {
                        if (!callback.areItemsTheSame(oldItem.resource.get(i), newItem.resource.get(i))
                                || !callback.areContentsTheSame(oldItem.resource.get(i), newItem.resource.get(i))) {
                            isResourceSame = false;
                            break;
                        }
                    }
                } else {
                    // Reached when only one list is null or the sizes differ, e.g. the old node
                    // has 3 resources and the new one has 4.
                    isResourceSame = false;
                }
                // The node status must match as well.
                return oldItem.status == newItem.status && isResourceSame;
            }
        }
    }

    public static class Comment {
        public String avatar;
        public String nick;
        public String content;
        public int user_id;
    }
}
