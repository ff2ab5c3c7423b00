/*
 * Holds one component's fields. Its four flags are private behind getters, and only is_last_learn
 * can be set. DiffCallback lets a RecyclerView list diff components: a matching id marks the same
 * row, and matching flags mark unchanged content.
 */
package com.soldedor.gzk.bean;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * One component (resource) of a module node in the exercise list.
 */
public class Component {
    public int id;
    public String name;
    public String title;
    public String type;
    public int target_id;
    public String detail;
    public String url;
    public String subject;
    private int is_guide;
    private int is_once_mode;
    private boolean is_finish;
    private boolean is_last_learn;

    public int is_guide() {
        return is_guide;
    }

    public int is_once_mode() {
        return is_once_mode;
    }

    public boolean is_finish() {
        return is_finish;
    }

    public boolean is_last_learn() {
        return is_last_learn;
    }

    public void set_last_learn(boolean last) {
        is_last_learn = last;
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<Component> {
        @Override
        public boolean areItemsTheSame(@NonNull Component oldItem, @NonNull Component newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Component oldItem, @NonNull Component newItem) {
            // Only the finish and last-learn flags are compared. A change to name, title or any
            // other field, with the same id and flags, is not seen as changed content.
            return oldItem.is_finish == newItem.is_finish && oldItem.is_last_learn == newItem.is_last_learn;
        }
    }
}
