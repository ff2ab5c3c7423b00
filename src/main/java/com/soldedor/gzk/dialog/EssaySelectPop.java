/*
 * Drives the selection popup over essay text, offering copy, quote into the answer, and mark or
 * unmark for the selected start/end range. Marks come in three styles (fill line, dash line,
 * background) and four palette colors. The chosen style, and a separate color for each style, are
 * persisted in MMKV, so each new popup opens with the last choice. Tapping a style or color
 * updates the fields, persists them, redraws the icons through bindColorView, and immediately
 * reapplies the mark through handleMark. The style icons and color group slide in and out through
 * a ValueAnimator that interpolates their margins.
 */
package com.soldedor.gzk.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldedor.gzk.utils.BitmapUtils;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.PopEssaySelectBinding;
import com.soldedor.sac.module.databinding.PopEssaySelectUpBinding;
import com.tencent.mmkv.MMKV;

public class EssaySelectPop extends PopupWindow {
    /**
     * Binding for whichever layout, up or down, the stub inflated; both are bound with the up
     * binding class.
     */
    private final PopEssaySelectUpBinding selectBinding;
    private final Callback callback;
    private final boolean isUp;
    /**
     * Current style: 0 is fill line, 1 dash line, 2 background. It follows the persisted value.
     */
    private int markStyle;
    /**
     * Current color as an ARGB int, expected to be one of the entries in colors.
     */
    private int markColor;
    private final int start, end;
    /**
     * Kept so startMarkAnimation can ignore new requests while one is still running.
     */
    private ValueAnimator animator;

    /**
     * Starts from the caller's value and flips each time the mark option is tapped.
     */
    private boolean isMarked;
    /**
     * The four mark colors, in the same order as the green, blue, yellow and pink buttons, and
     * matching entries 1 to 4 of each resource array below.
     */
    private static final int[] colors = new int[]{
            Color.parseColor("#FF179E7E"),
            Color.parseColor("#FF5DA8FF"),
            Color.parseColor("#FFFFBF62"),
            Color.parseColor("#FFFF697A")
    };
    /**
     * Index 0 is the icon shown when this style is not selected, and index i+1 is the icon for
     * colors[i]. The dash line and background arrays below follow the same layout.
     */
    private static final int[] line_resources = new int[]{
            R.mipmap.ic_gzk_essay_line_default,
            R.mipmap.ic_gzk_essay_line_green,
            R.mipmap.ic_gzk_essay_line_blue,
            R.mipmap.ic_gzk_essay_line_yellow,
            R.mipmap.ic_gzk_essay_line_pink,
    };
    private static final int[] dash_line_resources = new int[]{
            R.mipmap.ic_gzk_essay_dash_line_default,
            R.mipmap.ic_gzk_essay_dash_line_green,
            R.mipmap.ic_gzk_essay_dash_line_blue,
            R.mipmap.ic_gzk_essay_dash_line_yellow,
            R.mipmap.ic_gzk_essay_dash_line_pink,
    };
    private static final int[] bg_resources = new int[]{
            R.mipmap.ic_gzk_essay_bg_default,
            R.mipmap.ic_gzk_essay_bg_green,
            R.mipmap.ic_gzk_essay_bg_blue,
            R.mipmap.ic_gzk_essay_bg_yellow,
            R.mipmap.ic_gzk_essay_bg_pink,
    };

    /**
     * Every method receives the start and end passed to the constructor, and the three mark
     * methods also receive the ARGB color.
     */
    public interface Callback {
        void onClickFillLineMark(int start, int end, int color);

        void onClickDashLineMark(int start, int end, int color);

        void onClickBgMark(int start, int end, int color);

        void onClickDeleteMark(int start, int end);

        void onClickCopy(int start, int end);

        void onClickRef(int start, int end);
    }


    /**
     * The stub's layout depends on isUp, but PopEssaySelectUpBinding binds either one, so the down
     * layout must contain the views that binding requires. init runs only after start, end, isUp,
     * isMarked and callback are assigned, because its listeners and option setup read them.
     */
    public EssaySelectPop(PopEssaySelectBinding binding, int width, int height, float triangleMargin,
                          boolean isUp, boolean isMarked, int start, int end, Callback callback) {
        super(binding.getRoot(), width, height);

        this.start = start;
        this.end = end;
        this.isUp = isUp;
        this.isMarked = isMarked;
        this.callback = callback;

        binding.viewStub.setLayoutResource(isUp ? R.layout.pop_essay_select_up : R.layout.pop_essay_select_down);
        selectBinding = PopEssaySelectUpBinding.bind(binding.viewStub.inflate());
        init((int) triangleMargin);
    }

    //region 基础数据
    private int getMarkStyle() {
        // The style persists across popups and defaults to 0 (fill line).
        return MMKV.defaultMMKV().getInt("ESSAY_MARK_STYLE", 0);
    }

    private void setMarkStyle(int style) {
        MMKV.defaultMMKV().putInt("ESSAY_MARK_STYLE", style);
    }

    private int getFillLineColor() {
        // Each style has its own color key, so switching style restores that style's last color.
        // All three default to colors[0].
        return MMKV.defaultMMKV().getInt("ESSAY_MARK_FILL_LINE_COLOR", colors[0]);
    }

    private void setFillLineColor(int color) {
        MMKV.defaultMMKV().putInt("ESSAY_MARK_FILL_LINE_COLOR", color);
    }

    private int getDashLineColor() {
        return MMKV.defaultMMKV().getInt("ESSAY_MARK_DASH_LINE_COLOR", colors[0]);
    }

    private void setDashLineColor(int color) {
        MMKV.defaultMMKV().putInt("ESSAY_MARK_DASH_LINE_COLOR", color);
    }

    private int getBgColor() {
        return MMKV.defaultMMKV().getInt("ESSAY_MARK_BG_COLOR", colors[0]);
    }

    private void setBgColor(int color) {
        MMKV.defaultMMKV().putInt("ESSAY_MARK_BG_COLOR", color);
    }

    private int getMarkColor(int style) {
        // Styles outside 0 to 2 fall back to colors[0] without reading storage.
        return switch (style) {
            case 0 -> getFillLineColor();
            case 1 -> getDashLineColor();
            case 2 -> getBgColor();
            default -> colors[0];
        };
    }

    private void setMarkColor(int style, int color) {
        // A style outside 0 to 2 stores nothing.
        switch (style) {
            case 0 -> setFillLineColor(color);
            case 1 -> setDashLineColor(color);
            case 2 -> setBgColor(color);
        }
    }

    /**
     * Searches for an exact ARGB match. A color outside the palette returns -1, which
     * bindColorView turns into default icons with no checked button.
     */
    private int getColorIndex(int color) {
        for (int i = 0; i < colors.length; i++) {
            if (color == colors[i]) return i;
        }
        return -1;
    }
    //endregion 基础数据

    private void init(int triangleMargin) {
        selectBinding.optionGroup.setBackground(ShapeUtils.createFillShape("#F2292929", 8));
        selectBinding.colorGroup.setBackground(ShapeUtils.createFillShape("#F2292929", 17));

        // A marked selection gets the delete label and its style views are shown with the
        // animation. Otherwise it gets the mark label and the views are hidden at once (zero
        // duration).
        if (isMarked) {
            setOption(selectBinding.markOption, "删除标记", R.mipmap.ic_gzk_essay_pop_del_mark);
            showMarkViews(false);
        } else {
            setOption(selectBinding.markOption, "标记重点", R.mipmap.ic_gzk_essay_pop_mark);
            dismissMarkViews();
        }
        setOption(selectBinding.copyOption, "复制内容", R.mipmap.ic_gzk_essay_pop_copy);
        setOption(selectBinding.refOption, "引用到作答", R.mipmap.ic_gzk_essay_pop_ref);

        // Loads the persisted style, then that style's color, and draws the icons before any
        // listener can fire.
        markStyle = getMarkStyle();
        markColor = getMarkColor(markStyle);
        bindColorView(markStyle, markColor);

        // Choosing a style saves it, swaps in that style's own saved color and reapplies the mark.
        // For example, moving from dash line in blue to fill line whose stored color is pink turns
        // the fill icon pink and sends pink to onClickFillLineMark.
        selectBinding.fillLineStyle.setOnClickListener(v -> {
            markStyle = 0;
            setMarkStyle(markStyle);
            markColor = getMarkColor(markStyle);
            bindColorView(markStyle, markColor);
            handleMark(markStyle, markColor);
        });

        selectBinding.dashLineStyle.setOnClickListener(v -> {
            markStyle = 1;
            setMarkStyle(markStyle);
            markColor = getMarkColor(markStyle);
            bindColorView(markStyle, markColor);
            handleMark(markStyle, markColor);
        });

        selectBinding.backGroundStyle.setOnClickListener(v -> {
            markStyle = 2;
            setMarkStyle(markStyle);
            markColor = getMarkColor(markStyle);
            bindColorView(markStyle, markColor);
            handleMark(markStyle, markColor);

        });

        // A color tap stores the color under the current style only. It then rereads the style
        // from storage before redrawing and reapplying the mark.
        selectBinding.greenButton.setOnClickListener(v -> {
            markColor = colors[0];
            setMarkColor(markStyle, markColor);
            markStyle = getMarkStyle();
            bindColorView(markStyle, markColor);
            handleMark(markStyle, markColor);
        });

        selectBinding.blueButton.setOnClickListener(v -> {
            markColor = colors[1];
            setMarkColor(markStyle, markColor);
            markStyle = getMarkStyle();
            bindColorView(markStyle, markColor);
            handleMark(markStyle, markColor);
        });

        selectBinding.yellowButton.setOnClickListener(v -> {
            markColor = colors[2];
            setMarkColor(markStyle, markColor);
            markStyle = getMarkStyle();
            bindColorView(markStyle, markColor);
            handleMark(markStyle, markColor);
        });

        selectBinding.pinkButton.setOnClickListener(v -> {
            markColor = colors[3];
            setMarkColor(markStyle, markColor);
            markStyle = getMarkStyle();
            bindColorView(markStyle, markColor);
            handleMark(markStyle, markColor);
        });

        // When marked, it asks the caller to delete the mark and clears the flag, so the next tap
        // marks again. When unmarked, it reveals the styles, switches to the delete label and
        // marks with the current style and color.
        selectBinding.markOption.setOnClickListener(v -> {
            if (isMarked) {
                callback.onClickDeleteMark(start, end);
                isMarked = false;
            } else {
                showMarkViews(false);
                setOption(selectBinding.markOption, "删除标记", R.mipmap.ic_gzk_essay_pop_del_mark);
                isMarked = true;
                handleMark(markStyle, markColor);
            }
        });
        selectBinding.copyOption.setOnClickListener(v -> {
            callback.onClickCopy(start, end);
        });
        selectBinding.refOption.setOnClickListener(v -> {
            callback.onClickRef(start, end);
        });
        // The triangle's left margin comes from the caller and was already truncated to int in the
        // constructor.
        ViewGroup.MarginLayoutParams markParams = (ViewGroup.MarginLayoutParams) selectBinding.triangle.getLayoutParams();
        markParams.leftMargin = triangleMargin;
    }

    private void bindColorView(int style, int color) {
        int colorIndex = getColorIndex(color);
        // Only the active style shows a colored icon, at index colorIndex+1. For example, blue
        // (index 1) with style 1 picks dash_line_resources[2], while the other two styles show
        // entry 0.
        selectBinding.fillLineStyle.setImageResource(style == 0 ? line_resources[colorIndex + 1] : line_resources[0]);
        selectBinding.dashLineStyle.setImageResource(style == 1 ? dash_line_resources[colorIndex + 1] : dash_line_resources[0]);
        selectBinding.backGroundStyle.setImageResource(style == 2 ? bg_resources[colorIndex + 1] : bg_resources[0]);
        // Exactly one color button is checked when the color is in the palette, and none when
        // colorIndex is -1.
        selectBinding.greenButton.setChecked(colorIndex == 0);
        selectBinding.blueButton.setChecked(colorIndex == 1);
        selectBinding.yellowButton.setChecked(colorIndex == 2);
        selectBinding.pinkButton.setChecked(colorIndex == 3);
    }

    private void handleMark(int style, int color) {
        // Maps the style to its callback; any other style sends nothing.
        switch (style) {
            case 0 -> callback.onClickFillLineMark(start, end, color);
            case 1 -> callback.onClickDashLineMark(start, end, color);
            case 2 -> callback.onClickBgMark(start, end, color);
        }
    }

    private void dismissMarkViews() {
        startMarkAnimation(false, true);
    }

    private void showMarkViews(boolean isDirect) {
        startMarkAnimation(true, isDirect);
    }

    private void startMarkAnimation(boolean showMarkStyle, boolean isDirect) {
        // A request that arrives while an animation is running is dropped, not queued.
        if (animator != null && animator.isRunning()) return;
        final Context padding = selectBinding.getRoot().getContext();
        // All margins are pixels converted from dp, and the top values differ between the up and
        // down layouts. The first pair is a common point shared by all four views; each later pair
        // is one view's own position.
        float markShowLeftMargin = Utils.dp2px(padding, 60);
        float markShowTopMargin = Utils.dp2px(padding, isUp ? 46 : 40);
        float markHiddenLeftMargin = 0;
        float markHiddenTopMargin = Utils.dp2px(padding, isUp ? 3 : 89);

        float dashMarkHiddenLeftMargin = Utils.dp2px(padding, 40);
        float dashMarkHiddenTopMargin = Utils.dp2px(padding, isUp ? 3 : 89);

        float backGoundHiddenLeftMargin = Utils.dp2px(padding, 80);
        float backGoundHiddenTopMargin = Utils.dp2px(padding, isUp ? 3 : 89);

        float colorHiddenLeftMargin = Utils.dp2px(padding, 148);
        float colorHiddenTopMargin = Utils.dp2px(padding, isUp ? 0 : 86);

        // isDirect gives a zero-length run, so the views jump straight to their final margins but
        // still get the start and end visibility changes.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(isDirect ? 0 : 200);
        animator.addUpdateListener(animation -> handleAnimators(
                showMarkStyle,
                markShowLeftMargin,
                markShowTopMargin,
                markHiddenLeftMargin,
                markHiddenTopMargin,
                dashMarkHiddenLeftMargin,
                dashMarkHiddenTopMargin,
                backGoundHiddenLeftMargin,
                backGoundHiddenTopMargin,
                colorHiddenLeftMargin,
                colorHiddenTopMargin,
                animation.getAnimatedFraction()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Views become visible before they move out, and are hidden only after they have
                // moved back in.
                if (showMarkStyle) {
                    selectBinding.fillLineStyle.setVisibility(View.VISIBLE);
                    selectBinding.dashLineStyle.setVisibility(View.VISIBLE);
                    selectBinding.backGroundStyle.setVisibility(View.VISIBLE);
                    selectBinding.colorGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!showMarkStyle) {
                    selectBinding.fillLineStyle.setVisibility(View.GONE);
                    selectBinding.dashLineStyle.setVisibility(View.GONE);
                    selectBinding.backGroundStyle.setVisibility(View.GONE);
                    selectBinding.colorGroup.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    /**
     * When showing, each view moves from the common point to its own position; when hiding, the
     * same paths run in reverse. In handleAnimator, start and curEnd are the left margin's from
     * and to values, and end and endEnd are the top margin's.
     */
    private void handleAnimators(boolean showMarkStyle,
                                 float markShowLeftMargin,
                                 float markShowTopMargin,
                                 float markHiddenLeftMargin,
                                 float markHiddenTopMargin,
                                 float dashMarkHiddenLeftMargin,
                                 float dashMarkHiddenTopMargin,
                                 float backGoundHiddenLeftMargin,
                                 float backGoundHiddenTopMargin,
                                 float colorHiddenLeftMargin,
                                 float colorHiddenTopMargin,
                                 float fraction) {
        handleAnimator(selectBinding.fillLineStyle,
                showMarkStyle ? markShowLeftMargin : markHiddenLeftMargin,
                showMarkStyle ? markShowTopMargin : markHiddenTopMargin,
                showMarkStyle ? markHiddenLeftMargin : markShowLeftMargin,
                showMarkStyle ? markHiddenTopMargin : markShowTopMargin,
                fraction);
        handleAnimator(selectBinding.dashLineStyle,
                showMarkStyle ? markShowLeftMargin : dashMarkHiddenLeftMargin,
                showMarkStyle ? markShowTopMargin : dashMarkHiddenTopMargin,
                showMarkStyle ? dashMarkHiddenLeftMargin : markShowLeftMargin,
                showMarkStyle ? dashMarkHiddenTopMargin : markShowTopMargin,
                fraction);
        handleAnimator(selectBinding.backGroundStyle,
                showMarkStyle ? markShowLeftMargin : backGoundHiddenLeftMargin,
                showMarkStyle ? markShowTopMargin : backGoundHiddenTopMargin,
                showMarkStyle ? backGoundHiddenLeftMargin : markShowLeftMargin,
                showMarkStyle ? backGoundHiddenTopMargin : markShowTopMargin,
                fraction);
        handleAnimator(selectBinding.colorGroup,
                showMarkStyle ? markShowLeftMargin : colorHiddenLeftMargin,
                showMarkStyle ? markShowTopMargin : colorHiddenTopMargin,
                showMarkStyle ? colorHiddenLeftMargin : markShowLeftMargin,
                showMarkStyle ? colorHiddenTopMargin : markShowTopMargin,
                fraction);
    }

    /**
     * Interpolates linearly and truncates to int. For example, when the dash style is shown its
     * left margin moves from 60 dp toward 40 dp, so at fraction 0.5 it sits at 50 dp in pixels.
     * setLayoutParams is called so each frame requests a new layout.
     */
    private void handleAnimator(View view, float start, float end, float curEnd, float endEnd, float fraction) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = (int) (start + (curEnd - start) * fraction);
        layoutParams.topMargin = (int) (end + (endEnd - end) * fraction);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the label text and a 24 dp icon drawn above it.
     */
    private void setOption(TextView button, String text, int resId) {
        button.setText(text);
        int size = Utils.dp2px(button.getContext(), 24);
        Drawable drawable = BitmapUtils.createBitmapDrawable(button.getContext(), resId, size, size);
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }
}
