/*
 * Runs a swipe-through flashcard session for a course resource: it fetches the cards for the given
 * ids, stacks them in a card layout and counts how many the user marks as remembered. The card
 * layout reports tilts and drops through a callback, which updates each card's rotation and title
 * flag and asks the adapter to refresh that card. The adapter's light bind then redraws only those
 * markers. Dropping the last card switches to a summary page, reports completion unless the
 * resource was already completed, and makes back close without asking.
 */
package com.soldedor.gzk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.soldedor.gzk.bean.GzkCardInfo;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.dialog.CommonSymmetryDialog;
import com.soldedor.gzk.dialog.GzkCardGuideDialog;
import com.soldedor.gzk.log.GzkEvents;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.ClickHelper;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.GzkCardLayout;
import com.soldedor.image.GlideUtilKt;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.module.databinding.ActivityGzkCardBinding;
import com.soldedor.sac.module.databinding.ItemGzkCardBinding;
import com.soldedor.sac.module.databinding.ItemGzkLastCardBinding;

import java.util.List;

public class GzkCardActivity extends GzkResourceBaseActivity {

    private static final String EXTRA_RESOURCE_ID = "resourceId";
    private static final String EXTRA_IDS = "ids";
    private static final String EXTRA_COMPLETED = "isCompleted";

    /**
     * ids is handed to the card request as it is; isCompleted suppresses the completion report at
     * the end.
     */
    public static void launch(Context context, int resourceId, String ids, boolean isCompleted) {
        Intent intent = new Intent(context, GzkCardActivity.class);
        intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
        intent.putExtra(EXTRA_IDS, ids);
        intent.putExtra(EXTRA_COMPLETED, isCompleted);
        context.startActivity(intent);
    }

    private ActivityGzkCardBinding binding;
    /**
     * Counts cards dropped to the right; the summary treats the rest of the list as not
     * remembered.
     */
    private int rememberCount;
    private boolean isCompleted;
    private int mResourceId;
    private String ids;
    /**
     * Set once the summary is shown; back then closes directly instead of asking for confirmation.
     */
    private boolean mLastPage;

    /**
     * No null check on the intent; missing extras give 0, null and false.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        mResourceId = intent.getIntExtra(EXTRA_RESOURCE_ID, 0);
        ids = intent.getStringExtra(EXTRA_IDS);
        isCompleted = intent.getBooleanExtra(EXTRA_COMPLETED, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGzkCardBinding.inflate(getLayoutInflater());
        binding.getRoot().setBackground(ShapeUtils.createGradientColor(new String[]{
                "#FFF1F9F7", "#FFEEF6F4",
        }, GradientDrawable.Orientation.TOP_BOTTOM));
        setStatusBar(binding.toolBar, "#FFEEF6F4");
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> onClickBack());
        handleIntent();
        request();
    }

    private void showGuide() {
        if (isDestroyed()) {
            return;
        }
        GzkCardGuideDialog dialog = new GzkCardGuideDialog(this);
        dialog.show();
    }

    private void request() {
        // Only the card list of the response is used.
        API.getCards(this, ids, it -> {
            bindView(it.card);
            return null;
        });
    }

    private void bindView(List<GzkCardInfo.Card> cards) {
        // Remember drops the current card to the right and not-remember drops it to the left; taps
        // that the fast-click check rejects are ignored.
        binding.btnRemember.setOnClickListener(v -> {
            if (ClickHelper.isFastClick()) {
                return;
            }
            binding.cardLayout.dropCard(false);
        });
        binding.btnUnRemember.setOnClickListener(v -> {
            if (ClickHelper.isFastClick()) {
                return;
            }
            binding.cardLayout.dropCard(true);
        });
        MyAdapter adapter = new MyAdapter(cards, 3);
        // The first card's title flag is set before the adapter is attached so it is drawn with
        // its title; an empty list makes get(0) throw here.
        cards.get(0).showTitle = true;
        binding.cardLayout.setAdapter(adapter);
        // One-based position label; the drop callback advances it.
        binding.tvPosition.setText("1/" + cards.size());
        binding.cardLayout.setCallback(new GzkCardLayout.Callback() {
            @Override
            public void onCardRotate(GzkCardLayout.Adapter<?, ? extends ViewBinding> adapter, int position) {
                GzkCardInfo.Card card = cards.get(position);
                card.rotation = 0;
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onCardRotateLeft(GzkCardLayout.Adapter<?, ? extends ViewBinding> adapter, int position) {
                GzkCardInfo.Card card = cards.get(position);
                card.rotation = -1;
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onCardRotateRight(GzkCardLayout.Adapter<?, ? extends ViewBinding> adapter, int position) {
                GzkCardInfo.Card card = cards.get(position);
                card.rotation = 1;
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onCardDrop(GzkCardLayout.Adapter<?, ? extends ViewBinding> adapter, int position, boolean left) {
                // After card p drops, the next card is p+1, shown one-based as p+2: with 5 cards,
                // dropping index 0 shows 2/5.
                binding.tvPosition.setText((position + 2) + "/" + cards.size());
                if (!left) {
                    rememberCount++;
                }
                GzkCardInfo.Card last = cards.get(position);
                last.showTitle = false;
                // The title flag moves to the following card; after the last card the index wraps
                // to 0, so the lookup stays in range.
                int nextPosition = position + 1 < cards.size() ? position + 1 : 0;
                GzkCardInfo.Card next = cards.get(nextPosition);
                next.showTitle = true;
                adapter.notifyItemChanged(nextPosition);
                adapter.notifyItemChanged(position);
                if (left) {
                    Utils.openVibration(GzkCardActivity.this);
                }
                // Dropping the last index ends the session; the label just set would read 6/5 for
                // 5 cards, so it is hidden.
                if (position == cards.size() - 1) {
                    binding.tvPosition.setVisibility(View.GONE);
                    onLastCard(cards);
                }
            }
        });
    }

    /**
     * Switches to the summary page. The ViewStub can be inflated only once, so this relies on the
     * last drop being reported a single time.
     */
    private void onLastCard(List<GzkCardInfo.Card> cards) {
        if (!isCompleted) {
            requestComponentFinish();
        }
        mLastPage = true;
        binding.tvPosition.setVisibility(View.GONE);
        binding.ivTitle.setVisibility(View.GONE);
        binding.btnRemember.setVisibility(View.GONE);
        binding.btnUnRemember.setVisibility(View.GONE);
        ItemGzkLastCardBinding lastCardBinding = ItemGzkLastCardBinding.bind(binding.viewStub.inflate());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // For 3 remembered cards, count is five characters long and the span covers indices 1 to
        // 6, exactly count after the one-character prefix.
        String count = "记住了" + rememberCount + "张";
        builder.append("你").append(count).append("卡片").append("\n")
                .append("还有").append(String.valueOf(cards.size() - rememberCount)).append("张没记住");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF179E7E"));
        builder.setSpan(colorSpan, 1, count.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lastCardBinding.tvResult.setText(builder);
        lastCardBinding.tvBack.setBackground(ShapeUtils.createFillShape("#000000", 6));
        lastCardBinding.tvBack.setOnClickListener(view -> {
            finish();
        });
        lastCardBinding.tvNext.setBackground(ShapeUtils.createStrokeShape("#000000", 6));
        // Moves on to the next resource when there is one; the screen closes either way.
        lastCardBinding.tvNext.setOnClickListener(view -> {
            GzkModuleBean.Node.Resource next = GzkModuleActivity.getNextResource(mResourceId);
            if (next != null) {
                GzkModuleActivity.jumpToResource(this, next);
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // onClickBack either finishes or asks for confirmation first
        onClickBack();
    }

    /**
     * After the summary is shown, back closes at once; otherwise a dialog asks first, where the
     * green button closes and the gray one only dismisses.
     */
    private void onClickBack() {
        if (mLastPage) {
            finish();
            return;
        }
        CommonSymmetryDialog dialog = new CommonSymmetryDialog(this);
        dialog.title("确定退出");
        dialog.description("还要继续卡片学习嘛？");
        dialog.grayButton("再看看");
        dialog.greenButton("下次再学");
        dialog.greenButtonClick(callback -> {
            callback.dismiss();
            finish();
        });
        dialog.grayButtonClick(Dialog::dismiss);
        dialog.show();
    }

    /**
     * Logs a bulk completion event for this resource as a mind card, then reports completion with
     * an empty string as the third argument; nothing further happens on success.
     */
    private void requestComponentFinish() {
        MobEvent.get(GzkEvents.class).onBulkComponentFinish(mResourceId + "", "mind_card");
        API.componentFinish(this, mResourceId, "", () -> {
            return null;
        });
    }

    /**
     * Binds card data into the card layout's item views: convert does a full bind including the
     * image, while lightConvert refreshes only the title flag and the rotation markers.
     */
    private static class MyAdapter extends GzkCardLayout.Adapter<GzkCardInfo.Card, ItemGzkCardBinding> {

        public MyAdapter(List<GzkCardInfo.Card> datas, int maxSize) {
            super(datas, maxSize);
        }

        @Override
        public ItemGzkCardBinding onCreateViewBinding(LayoutInflater inflater, int viewType) {
            return ItemGzkCardBinding.inflate(inflater);
        }

        @Override
        public void convert(ItemGzkCardBinding viewBinding, GzkCardInfo.Card item, int position) {
            viewBinding.tvTitle.setVisibility(item.showTitle ? View.VISIBLE : View.GONE);
            viewBinding.tvTitle.setText(item.name);
            viewBinding.tvTitle.setBackground(ShapeUtils.createFillShape("#FFE88124", new float[]{
                    0, 0, 6, 6
            }));
            // The card's content field is loaded as an image source, not shown as text.
            GlideUtilKt.loadImage(viewBinding.imageView, item.content);
        }

        @Override
        public void lightConvert(ItemGzkCardBinding viewBinding, GzkCardInfo.Card value, int position) {
            // One dp of border stroke, converted to pixels.
            int strokeWidth = Utils.dp2px(viewBinding.getRoot().getContext(), 1);
            viewBinding.tvTitle.setVisibility(value.showTitle ? View.VISIBLE : View.GONE);
            // Rotation -1 shows the right indicator with a green border, 1 shows the left
            // indicator with a red border, and anything else shows neither with a pale border. The
            // border is set on the root's parent, so the item must already sit in a ViewGroup when
            // this runs.
            if (value.rotation == -1) {
                viewBinding.ivLeft.setVisibility(View.GONE);
                viewBinding.ivRight.setVisibility(View.VISIBLE);
                ViewGroup parent = (ViewGroup) viewBinding.getRoot().getParent();
                parent.setBackground(ShapeUtils.createShape("#FFFFFFFF", new float[]{
                        10, 10, 10, 10
                }, strokeWidth, "#FF179E7E"));
            } else if (value.rotation == 1) {
                viewBinding.ivLeft.setVisibility(View.VISIBLE);
                viewBinding.ivRight.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) viewBinding.getRoot().getParent();
                parent.setBackground(ShapeUtils.createShape("#FFFFFFFF", new float[]{
                        10, 10, 10, 10
                }, strokeWidth, "#FFF65D59"));
            } else {
                viewBinding.ivLeft.setVisibility(View.GONE);
                viewBinding.ivRight.setVisibility(View.GONE);
                ViewGroup parent = (ViewGroup) viewBinding.getRoot().getParent();
                parent.setBackground(ShapeUtils.createShape("#FFFFFFFF", new float[]{
                        10, 10, 10, 10
                }, strokeWidth, "#FFD7E5DE"));
            }
        }
    }
}
