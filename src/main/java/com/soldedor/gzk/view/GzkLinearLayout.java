/*
 * Vertical LinearLayout that fills itself from a small adapter. setAdapter gives the adapter this
 * layout and the current margin, and the adapter then inflates one ViewBinding per item, adds its
 * root as a child and binds it. The adapter's binding list keeps the same index as the child
 * index, and both notifyItemChanged and the margin code depend on that. Each inner edge gets half
 * the margin, so neighbours end one margin apart while the first top and last bottom stay
 * unchanged.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.soldedor.gzk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class GzkLinearLayout extends LinearLayout {


    public GzkLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int margin;

    // Only an adapter attached by a later setAdapter receives this value; an adapter that is
    // already attached keeps its old margin.
    public void setMargin(int dp) {
        margin = Utils.dp2px(getContext(), dp);
    }


    private Adapter<? extends ViewBinding, ?> mAdapter;

    public Adapter<? extends ViewBinding, ?> getAdapter() {
        return mAdapter;
    }

    // Removing the old children first keeps child indices aligned with the new binding list.
    // Parent and margin must be set before the bind pass, because bindView adds views to the
    // parent and setChildMargin reads the margin.
    public <VH extends ViewBinding> void setAdapter(Adapter<VH, ?> adapter){
        removeAllViews();
        mAdapter = adapter;
        mAdapter.setParent(this);
        mAdapter.setMargin(margin);
        mAdapter.notifyDataSetChanged();
    }

    public static abstract class Adapter<VH extends ViewBinding, T> {
        private final Context context;
        private final LayoutInflater inflater;

        private List<T> datas;
        /**
         * One binding per created child, in creation order, so index i is the parent's child at
         * index i.
         */
        private final List<VH> viewBindings;
        private ViewGroup parent;
        private int margin;

        public Adapter(Context context, List<T> datas) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.datas = datas;
            this.viewBindings = new ArrayList<>();
        }

        protected Context getContext() {
            return context;
        }

        protected List<T> getData(){
            return datas;
        }

        protected T getItem(int position){
            return datas.get(position);
        }

        public abstract int getItemCount();

        /**
         * Reads straight from the parent, so this works only after setAdapter has attached the
         * adapter.
         */
        public View getItemView(int position){
           return parent.getChildAt(position);
        }

        /**
         * bindView adds the returned root to the parent, so implementations must not attach it
         * themselves.
         */
        public abstract VH onCreateViewHolder(LayoutInflater inflater, int position);

        public abstract void onBindViewHolder(VH binding, int position);

        /**
         * Rebinds the existing binding in place without creating or adding a view, so position
         * must be within the bindings created so far.
         */
        public void notifyItemChanged(int position){
            onBindViewHolder(viewBindings.get(position), position);
        }

        /**
         * The new item is bound at getItemCount() - 1, so getItemCount must already count the
         * appended item.
         */
        public void notifyItemInserted(T data){
            if (datas == null) {
                datas = new ArrayList<>();
            }
            datas.add(data);
            bindView(getItemCount() - 1, null);
            setInsertedMargin();
        }

        public void notifyItemInserted(T data, Callback callback){
            if (datas == null) {
                datas = new ArrayList<>();
            }
            datas.add(data);
            bindView(getItemCount() - 1, callback);
            setInsertedMargin();
        }

        /**
         * Only the new last child and the one before it change. The new child gets a half margin
         * on top and none below, and the former last child gets the bottom half it lacked: with
         * margin 20 the gap becomes 10 + 10.
         */
        private void setInsertedMargin() {
            final int last = getItemCount() - 1;
            setChildMargin(last);
            if (last > 0) {
                View prev = viewBindings.get(last - 1).getRoot();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) prev.getLayoutParams();
                lp.bottomMargin += margin / 2;
                prev.setLayoutParams(lp);
            }
        }

        private void setParent(ViewGroup parent){
            this.parent = parent;
        }

        private void setMargin(int margin){
            this.margin = margin;
        }

        private void notifyDataSetChanged(){
            final int itemCount = getItemCount();
            for (int i = 0; i < itemCount; i++){
                bindView(i, null);
                setChildMargin(i);
            }
        }

        /**
         * createViewHolder records the binding before its root is added, which keeps the list and
         * child indices in step. onViewAdded runs after attaching and before binding, and
         * onViewBind runs after onBindViewHolder.
         */
        private void bindView(int position, Callback callback) {
            VH binding = createViewHolder(position);
            parent.addView(binding.getRoot());
            if (callback != null) callback.onViewAdded(binding.getRoot());
            onBindViewHolder(binding, position);
            if (callback != null) callback.onViewBind(binding.getRoot());
        }

        /**
         * Margins are added with += rather than set, so margins from the item layout are kept.
         * Integer halving drops an odd pixel: margin 15 gives 7 on each side, which is a 14 px
         * gap.
         */
        private void setChildMargin(int position) {//设置间距
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewBindings.get(position).getRoot().getLayoutParams();
            lp.topMargin += position == 0 ? 0 : margin / 2;
            lp.bottomMargin += position == getItemCount() - 1 ? 0 : margin / 2;
            viewBindings.get(position).getRoot().setLayoutParams(lp);
        }

        private VH createViewHolder(int position) {
            VH rVH = onCreateViewHolder(inflater, position);
            viewBindings.add(rVH);
            return rVH;
        }
    }

    public interface Callback{

        void onViewAdded(View view);

        void onViewBind(View view);
    }

    public interface OnChildClickListener {
        void onClickChild(int position);
    }
}
