/*
 * A TextView subclass that paints reading marks beneath its text: annotation boxes with a small
 * label, dashed underlines over quoted ranges, coloured backgrounds or lines, and one highlighted
 * selection. Each kind of mark has its own nested handler. The view creates a handler the first
 * time one of its methods needs it, and onDraw asks every existing handler to paint before the
 * text itself is drawn. Marks are stored as character offsets into the current text, and some
 * handlers also add spans to that text. A selectable view swaps the system text menu for two
 * actions: copy, and "mark" (which adds an underline). Text size follows AdjustTextSize messages
 * received through the event bus while the view is attached.
 */
package com.soldedor.gzk.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.soldedor.gzk.bean.AdjustTextSize;
import com.soldedor.gzk.bean.RichTextAnnotation;
import com.soldedor.gzk.bean.RichTextBackground;
import com.soldedor.gzk.bean.RichTextUnderLine;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.text.TextLayoutUtil;
import com.soldedor.gzk.view.text.VerticalMarginSpan;
import com.soldedor.gzk.view.yta.YtaTextView;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogEssayRefBinding;
import com.soldedor.sac.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The handlers read layout, padding and line spacing from this view at draw time, so each one
 * needs a laid-out view; getLayout() is not null-checked anywhere.
 */
public class RichTextView extends YtaTextView {

    /**
     * Every handler field stays null until a public method first needs it; callers that only read,
     * such as getBackgrounds or cancelSelect, return early while it is null.
     */
    private TextAnnotationHandler mTextAnnotationHandler;//批注
    private TextUnderLineHandler mTextUnderLineHandler;//引文
    private BackgroundHandler mBackgroundHandler;//颜色背景
    private SelectHandler mSelectHandler;//高亮
    private RefCallback mRefCallback;
    private OnClickBackground mClickBackground;

    /**
     * Base size in pixels, taken after the superclass has applied the XML attributes; every size
     * step is added to this base rather than to the current size, so repeated adjustments don't
     * compound.
     */
    private float originalTextSize;

    /**
     * Set only by the AttributeSet constructor, so views built in code keep 0 and get no paragraph
     * spacing adjustment in setText or getLineBottom.
     */
    public int paragraphExtra;


    public RichTextView(Context context) {
        super(context);
        originalTextSize = getTextSize();
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The float spacing is truncated to whole pixels, e.g. 7.8px becomes 7.
        paragraphExtra = (int) getLineSpacingExtra();

        if (isTextSelectable()) {
            // LinkMovementMethod is what routes taps to ClickableSpans such as TextRefSpan;
            // without it quoted ranges would not open their popup.
            setMovementMethod(LinkMovementMethod.getInstance());
            setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // 返回false则不会显示弹窗
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Clearing first removes the system's own entries, leaving only the two custom
                    // actions.
                    menu.clear();
                    menu.add("标记重点");
                    menu.add("复制内容");
                    return true;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    if (item.getTitle() == "复制内容") {
                        copyText(getText().subSequence(getSelectionStart(), getSelectionEnd()));
                        mode.finish();
                        mode.getMenu().close();
                    } else if (item.getTitle() == "标记重点") {
                        // Selection end is exclusive while RichTextUnderLine ends are inclusive,
                        // so selecting offsets 3 to 7 stores the range 3..6.
                        addTextUnderLine(new RichTextUnderLine(getSelectionStart(), getSelectionEnd() - 1));
                        mode.finish();
                        mode.getMenu().close();
                    }
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }

            });
        }

        originalTextSize = getTextSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AdjustTextSize adjustTextSize) {
        adjustTextSize(adjustTextSize.size);
    }

    /**
     * Sizes are pixel values: NORMAL restores the base, MIDDLE adds 4dp and BIG adds 6dp; with a
     * 42px base on a 3x screen, MIDDLE gives 54px.
     */
    private void adjustTextSize(AdjustTextSize.Size size) {
        switch (size) {
            case NORMAL:
                setTextSize(TypedValue.COMPLEX_UNIT_PX,originalTextSize);
                break;
            case MIDDLE:
                setTextSize(TypedValue.COMPLEX_UNIT_PX,originalTextSize + Utils.dp2px(getContext(), 4));
                break;
            case BIG:
                setTextSize(TypedValue.COMPLEX_UNIT_PX,originalTextSize + Utils.dp2px(getContext(), 6));
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and applying the current size from AdjustTextSize.getTextSize()
        // lets a view that appears after a size change start at that size.
        EventBusUtils.Companion.register(this);
        adjustTextSize(AdjustTextSize.getTextSize());

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from delivering size messages to a view that has
        // left the window.
        EventBusUtils.Companion.unregister(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only a SpannableStringBuilder passed with BufferType.NORMAL gets the whole-text
        // VerticalMarginSpan; TextUnderLineHandler.addClickSpan re-sets the text through this
        // override as well.
        if (BufferType.NORMAL == type && text instanceof SpannableStringBuilder) {
            ((SpannableStringBuilder) text).setSpan(new VerticalMarginSpan(paragraphExtra), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(text, type);
    }

    /**
     * 获取行底部，段落末行不计段间距
     */
    public float getLineBottom(int line) {
        // Callers must pass a line of a laid-out, non-empty text, because lineEnd - 1 is used as
        // an index; for example, a bottom of 120 with paragraphExtra 12 on a line ending in '\n'
        // gives 108.
        Layout layout = getLayout();
        int lineEnd = layout.getLineEnd(line);
        boolean isParagraphEnd = (getText().charAt(lineEnd - 1) == '\n');
        return TextLayoutUtil.getLineBottom(this, line) - (isParagraphEnd ? paragraphExtra : 0);
    }

    public void setColor(int color) {
        // Spannable text gets one ForegroundColorSpan across its full length at the time of the
        // call; text that is not spannable falls back to the view's own text colour.
        if (getText() instanceof Spannable) {
            Spannable text = (Spannable) getText();
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            setTextColor(color);
        }
    }

    private void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("label", text);
        cm.setPrimaryClip(data);
    }

    public void copyText(int startOffset, int endOffset) {
        // endOffset is exclusive and may equal the text length: (2, 4) copies two
        // characters; out-of-range offsets copy nothing.
        if (startOffset < 0 || endOffset > getText().length()) {
            return;
        }
        // Callers must also keep startOffset <= endOffset, since subSequence throws on a reversed
        // range.
        copyText(getText().subSequence(startOffset, endOffset));
    }

    /**
     * 添加批注
     *
     * @param textAnnotations 数据集合
     */
    public void setTextAnnotations(List<RichTextAnnotation> textAnnotations) {
        // The default-styled handler is built only once; any later call, including the styled
        // overload, reuses it.
        if (mTextAnnotationHandler == null) {
            mTextAnnotationHandler = new TextAnnotationHandler(this);
        }
        // The handler stores this list itself, so later changes the caller makes to it show up on
        // the next draw.
        mTextAnnotationHandler.setDatas(textAnnotations);
        invalidate();
    }

    /**
     * 添加批注
     *
     * @param textAnnotations 数据集合
     */
    public void setTextAnnotations(List<RichTextAnnotation> textAnnotations, String underLineColor, String bgColor, int textSize, String textColor, String textBgColor) {
        // The style arguments take effect only if no annotation handler exists yet; after an
        // earlier call to either overload they are ignored, and Color.parseColor throws on a
        // malformed colour string.
        if (mTextAnnotationHandler == null) {
            mTextAnnotationHandler = new TextAnnotationHandler(this, underLineColor, bgColor, textSize, textColor, textBgColor);
        }
        mTextAnnotationHandler.setDatas(textAnnotations);
        invalidate();
    }

    public void setTextUnderLines(List<RichTextUnderLine> textUnderLines) {
        if (mTextUnderLineHandler == null) {
            // The handler keeps whatever mRefCallback holds at this moment in a final field, so
            // addRefCallback must run before the first underline is added, or the popup button
            // will have no callback.
            mTextUnderLineHandler = new TextUnderLineHandler(this, mRefCallback);
        }
        mTextUnderLineHandler.setDatas(textUnderLines);
        invalidate();
    }

    public void addTextUnderLine(RichTextUnderLine textUnderLine) {
        if (mTextUnderLineHandler == null) {
            mTextUnderLineHandler = new TextUnderLineHandler(this, mRefCallback);
        }
        // The range is merged with touching or overlapping underlines already stored, so its
        // bounds may change.
        mTextUnderLineHandler.addData(textUnderLine);
        invalidate();
    }

    public void addRefCallback(RefCallback callback) {
        // Only handlers created after this call see the callback; see setTextUnderLines.
        mRefCallback = callback;
    }

    public void addOnClickBackground(OnClickBackground callback) {
        mClickBackground = callback;
    }

    /**
     * 添加背景
     *
     * @param backgrounds 背景数据
     */
    public void addBackgrounds(List<RichTextBackground> backgrounds) {
        if (mBackgroundHandler == null) {
            mBackgroundHandler = new BackgroundHandler(this);
        }
        mBackgroundHandler.setDatas(backgrounds);
        invalidate();
    }

    /**
     * 添加背景
     *
     * @param background 背景数据
     */
    public void addBackground(RichTextBackground background) {
        if (mBackgroundHandler == null) {
            mBackgroundHandler = new BackgroundHandler(this);
        }
        mBackgroundHandler.addData(background);
        invalidate();
    }

    /**
     * 移除背景
     *
     * @param background 背景数据
     */
    public void removeBackground(RichTextBackground background) {
        if (mBackgroundHandler == null) {
            return;
        }
        mBackgroundHandler.remove(background);
        invalidate();
    }

    /**
     * 移除背景
     *
     * @param startPosition 开始
     * @param endPosition   结束
     */
    public void removeBackground(int startPosition, int endPosition) {
        if (mBackgroundHandler == null) {
            return;
        }
        mBackgroundHandler.remove(startPosition, endPosition);
        invalidate();
    }

    /**
     * 获取背景
     */
    public List<RichTextBackground> getBackgrounds() {
        // Returns null before any background was added; otherwise it returns the handler's live
        // list, not a copy.
        if (mBackgroundHandler == null) {
            return null;
        }
        return mBackgroundHandler.getBackgrounds();
    }

    /**
     * 是否包含背景
     */
    public boolean containsBackground(int startPosition, int endPosition) {
        if (mBackgroundHandler == null) {
            return false;
        }
        return mBackgroundHandler.containsBackground(startPosition, endPosition);
    }

    /**
     * 高亮
     *
     * @param start start offset
     * @param end   end offset
     * @param color color
     */
    public void select(int start, int end, int color) {
        // Only one selection exists; a new call replaces the previous range and colour.
        if (mSelectHandler == null) {
            mSelectHandler = new SelectHandler(this);
        }
        mSelectHandler.select(start, end, color);
        invalidate();
    }

    /**
     * 取消高亮
     */
    public void cancelSelect() {
        if (mSelectHandler == null) {
            return;
        }
        mSelectHandler.cancelSelect();
        invalidate();
    }

    /**
     * Marks are painted before super.onDraw so the glyphs land on top of them; among the handlers,
     * later ones paint over earlier ones where they overlap.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // some handlers maybe is null,
        // draw non-null handlers only
        if (mTextAnnotationHandler != null) {
            mTextAnnotationHandler.draw(canvas);
        }
        if (mTextUnderLineHandler != null) {
            mTextUnderLineHandler.draw(canvas);
        }
        if (mBackgroundHandler != null) {
            mBackgroundHandler.draw(canvas);
        }
        if (mSelectHandler != null) {
            mSelectHandler.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        // The parent's click handling runs first; then the touch point inherited from YtaTextView
        // (mPointX, mPointY) is resolved to the first background whose range covers it.
        super.onClick(v);
        if (mBackgroundHandler != null) {
            RichTextBackground background = mBackgroundHandler.getBackgroundByTouch(mPointX, mPointY);
            if (background != null) {
                if (mClickBackground != null) {
                    mClickBackground.onClickBackground(background);
                }
            }
        }
    }

    // 引文
    private static class TextUnderLineHandler {

        /**
         * datas holds inclusive ranges (startPosition..endPosition), each paired with the
         * TextRefSpan it put on the text.
         */
        private final TextView textView;
        private final RefCallback callback;
        private List<RichTextUnderLine> datas;
        private final Paint paint;

        public TextUnderLineHandler(TextView textView, RefCallback callback) {
            this.textView = textView;
            this.callback = callback;

            // The dashed stroke is 2dp wide, with 10px dashes and 5px gaps, in the R.color.Origin
            // colour.
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Utils.getColor(textView.getContext(), R.color.Origin));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Utils.dp2px(textView.getContext(), 2));

            float[] intervals = {10, 5};
            DashPathEffect dashEffect = new DashPathEffect(intervals, 0);
            paint.setPathEffect(dashEffect);

        }

        /**
         * Each item is merged in through addData, so existing underlines are kept; a null list
         * throws.
         */
        public void setDatas(List<RichTextUnderLine> datas) {
            for (RichTextUnderLine data : datas) {
                addData(data);
            }
        }

        /**
         * Each range is split into one segment per layout line. For example, with range 5..20 and
         * a first line ending at 12, it draws 5..11 to the line's end and moves start to 12; if
         * the next line ends at 30, end is clamped to 20 and the loop stops.
         */
        public void draw(Canvas canvas) {
            if (datas == null) {
                return;
            }
            Layout layout = textView.getLayout();

            // draw under line
            for (RichTextUnderLine data : datas) {
                int start = data.startPosition;
                int end = 0;
                int lineEnd;
                while (end < data.endPosition) {//end是endOffset
                    int line = layout.getLineForOffset(start);
                    lineEnd = layout.getLineEnd(line);
                    end = lineEnd - 1;
                    if (end > data.endPosition) {
                        end = data.endPosition;
                        drawUnderLine(canvas, line, start, end, false);
                    } else {
                        drawUnderLine(canvas, line, start, end, true);
                        start = lineEnd;
                    }
                }
            }
        }

        /**
         * drawLineEnd stretches the line to the full line width; otherwise the line stops just
         * after the inclusive end character, at the x of endOffset + 1.
         */
        private void drawUnderLine(Canvas canvas, int line, int startOffset, int endOffset, boolean drawLineEnd) {
            Layout layout = textView.getLayout();

            boolean isLastLine = layout.getLineCount() - 1 == line;

            float lineWidth = layout.getLineWidth(line) + textView.getPaddingStart();

            float startX = layout.getPrimaryHorizontal(startOffset) + textView.getPaddingStart();
            float endX = drawLineEnd ? lineWidth : layout.getPrimaryHorizontal(endOffset + 1) + textView.getPaddingStart();

            // Line spacing is removed from every line except the last, so the underline sits at
            // the text's bottom rather than at the bottom of the spacing.
            float lineBottom = layout.getLineBottom(line) - ((isLastLine) ? 0 : textView.getLineSpacingExtra());//行间距
            float bottom = lineBottom + textView.getPaddingTop();

            float startY = bottom;
            float endY = bottom;
            canvas.drawLine(startX, startY, endX, endY, paint);
        }

        /**
         * The incoming object is changed in place. A range that starts right after an existing
         * one, or ends right before it, absorbs it: existing 10..20 plus new 21..30 becomes
         * 10..30. An existing range that holds one of the new endpoints is dropped, and the new
         * range is not widened.
         */
        public void addData(RichTextUnderLine data) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            // Ranges to drop are collected first and removed after the loop, because removing from
            // datas while iterating over it would throw ConcurrentModificationException.
            List<RichTextUnderLine> dela = new ArrayList<>();
            for (RichTextUnderLine model : datas) {
                //首尾重叠
                if ((data.startPosition >= model.startPosition && data.startPosition <= model.endPosition) || (data.endPosition >= model.startPosition && data.endPosition <= model.endPosition)) {
                    dela.add(model);
                    removeClickSpan(model);
                }
                //跟启始位置 连在一起
                if (data.startPosition == model.endPosition + 1) {
                    data.startPosition = model.startPosition;
                    dela.add(model);
                    removeClickSpan(model);
                }
                //跟结束位置 连在一起
                if (data.endPosition + 1 == model.startPosition) {
                    data.endPosition = model.endPosition;
                    dela.add(model);
                    removeClickSpan(model);
                }
            }
            datas.removeAll(dela);
            datas.add(data);
            addClickSpan(data);
        }

        private void addClickSpan(RichTextUnderLine data) {
            Spannable spans;
            if (!(textView.getText() instanceof SpannableStringBuilder)) {
                // Text that is not already a builder is copied into one, so the span only becomes
                // visible through the setText call below.
                spans = new SpannableStringBuilder(textView.getText());
            } else {
                spans = (SpannableStringBuilder) textView.getText();
            }
            TextRefSpan textRefSpan = new TextRefSpan(data, callback);
            // The span end is exclusive, hence endPosition + 1 for the inclusive range.
            spans.setSpan(textRefSpan, data.startPosition, data.endPosition + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span is kept on the data so removeClickSpan can detach this exact object once
            // the range is merged away.
            data.refSpan = textRefSpan;
            textView.setText(spans);
        }

        private void removeClickSpan(RichTextUnderLine data) {
            if (textView.getText() instanceof Spannable) {
                Spannable sp = (Spannable) textView.getText();
                sp.removeSpan(data.refSpan);
            }
        }
    }

    /**
     * A clickable span over one underlined range; tapping it shows a full-width popup with the
     * quoted text, placed above or below the range.
     */
    public static class TextRefSpan extends ClickableSpan {

        private final RichTextUnderLine data;
        private final RefCallback callback;

        public TextRefSpan(RichTextUnderLine data, RefCallback callback) {
            this.data = data;
            this.callback = callback;
        }

        @Override
        public void onClick(View widget) {
            TextView textView = (TextView) widget;
            // absY is the range's first line top on screen: the global visible top, plus the
            // layout line top and top padding, minus the scroll of the nearest NestedScrollView.
            Rect visibleRect = new Rect();
            textView.getGlobalVisibleRect(visibleRect); // 获取 TextView 可视区域的矩形
            int scrollY = (int) getScrollY(textView);
            Layout layout = textView.getLayout();
            int lineTop = layout.getLineTop(layout.getLineForOffset(data.startPosition));
            lineTop += textView.getPaddingTop();
            int absY = visibleRect.top + lineTop - scrollY;
            int popupHeight = Utils.dp2px(textView.getContext().getApplicationContext(), 122);
            // The popup (122dp tall) goes above only if it fits below the status bar. For example,
            // with absY 400, a status bar of 72 and a popup of 366 (3x screen), 400 is not greater
            // than 438, so it opens below the last line of the range instead.
            if (absY > Utils.getStatusBarHeight(widget.getContext()) + popupHeight) {
                showPopup(textView, (int) getLineCenter(textView, true), absY - popupHeight, true);
            } else {
                int endLine = layout.getLineForOffset(data.endPosition);
                // As in drawUnderLine, line spacing is left out except on the last line, so the
                // popup's top arrow meets the underline.
                float bottom = layout.getLineBottom(endLine) - ((endLine == (layout.getLineCount() - 1)) ? 0 : textView.getLineSpacingExtra()) + textView.getPaddingTop();//行间距
                absY = (int) (visibleRect.top + bottom - scrollY);
                showPopup(textView, (int) getLineCenter(textView, false), absY, false);
            }

        }

        /**
         * An empty override keeps ClickableSpan's default link colour and underline off the quoted
         * text; the handler's dashed line is its only mark.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        /**
         * Walks up the parents to the nearest NestedScrollView and returns its scroll; returns 0
         * when there is none.
         */
        private float getScrollY(TextView textView) {
            ViewParent parent = textView.getParent();
            while (parent != null) {
                if (parent instanceof NestedScrollView) {
                    break;
                }
                parent = parent.getParent();
            }
            return parent != null ? ((NestedScrollView) parent).getScrollY() : 0;
        }

        /**
         * Gives the arrow's x position. When isTop is true, this is the midpoint of the range's
         * part on its first line, padding included, with the end clamped to the line width when
         * the range continues past that line. Otherwise it is half the sum of the start and end x
         * of the range on its last line, without padding; for example, 40 and 200 give 120.
         */
        private float getLineCenter(TextView textView, boolean isTop) {
            Layout layout = textView.getLayout();
            if (isTop) {
                int line = layout.getLineForOffset(data.startPosition);
                float startX = layout.getPrimaryHorizontal(data.startPosition) + textView.getPaddingStart();
                float endX = data.endPosition + 1 >= layout.getLineEnd(line) ? layout.getLineWidth(line) + textView.getPaddingStart() : layout.getPrimaryHorizontal(data.endPosition + 1) + textView.getPaddingStart();
                return (startX + endX) / 2;
            } else {
                int line = layout.getLineForOffset(data.endPosition);
                float x = layout.getPrimaryHorizontal(Math.max(layout.getLineStart(line), data.startPosition)) + (data.endPosition + 1 >= layout.getLineEnd(line) ? layout.getLineWidth(line) : layout.getPrimaryHorizontal(data.endPosition + 1));
                return x / 2;
            }

        }

        private void showPopup(TextView textView, int x, int y, boolean b) {
            DialogEssayRefBinding binding = DialogEssayRefBinding.inflate(LayoutInflater.from(textView.getContext()));
            // The popup spans the full width and is shown at x 0, so leftMargin on the arrow is
            // what points it at the range.
            PopupWindow window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setContentView(binding.getRoot());
            window.setOutsideTouchable(true);
            // Shows the inclusive range as quoted text; the button passes the same string to the
            // callback and then closes the popup.
            binding.tvRef.setText(textView.getText().subSequence(data.startPosition, data.endPosition + 1));
            binding.tvRefBtn.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onRefSelected(binding.tvRef.getText().toString());
                }
                window.dismiss();
            });
            // A popup shown above the range keeps only its bottom arrow, and one shown below keeps
            // only its top arrow.
            if (b) {
                binding.topTriangle.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.bottomTriangle.getLayoutParams();
                layoutParams.leftMargin = x;
                binding.bottomTriangle.setLayoutParams(layoutParams);
            } else {
                binding.bottomTriangle.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.topTriangle.getLayoutParams();
                layoutParams.leftMargin = x;
                binding.topTriangle.setLayoutParams(layoutParams);
            }

            window.showAtLocation(textView, Gravity.NO_GRAVITY, 0, y);
        }
    }

    /**
     * Receives the quoted text when the popup's button is pressed.
     */
    public interface RefCallback {
        void onRefSelected(String reference);
    }

    /**
     * Receives the background that covers the tapped character.
     */
    public interface OnClickBackground {
        void onClickBackground(RichTextBackground background);
    }

    /**
     * Background ranges are end-exclusive: spans end at endPosition, and drawing stops at the x of
     * endPosition. Style BG fills a box, DASH draws a dashed bottom line, and LINE draws a solid
     * one, each in the range's own colour.
     */
    private static class BackgroundHandler {

        private final RichTextView textView;
        private List<RichTextBackground> datas;
        private final Paint paint;
        private final DashPathEffect dashEffect;

        public BackgroundHandler(RichTextView textView) {
            this.textView = textView;

            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);

            // The 2dp stroke width matters only to the line styles; the dash effect is built once
            // and attached to the paint only while drawing DASH segments.
            paint.setStrokeWidth(Utils.dp2px(textView.getContext(), 2f));
            float[] intervals = {10, 5};
            this.dashEffect = new DashPathEffect(intervals, 0);
        }

        public void draw(Canvas canvas) {
            if (datas == null) {
                return;
            }
            Layout layout = textView.getLayout();

            // draw background
            for (RichTextBackground data : datas) {
                int start = data.startPosition;
                int end = 0;
                // Clamping to the text length makes the loop stop for ranges left over from longer
                // text.
                int limit = Math.min(data.endPosition, textView.getText().length());
                while (end < limit) {
                    int line = layout.getLineForOffset(start);
                    end = layout.getLineEnd(line);
                    // Here end is the line's exclusive end offset. With range 5..20 and lines
                    // ending at 12 and 30, it draws 5..12 to the line's end, then 12..20. If a
                    // line ends exactly at 20, hasEnd makes that last box reach the line width.
                    if (end >= data.endPosition) {//结束位置在本行内
                        draw(canvas, line, start, data.endPosition, data.style, data.color, end == data.endPosition);
                    } else {
                        draw(canvas, line, start, end, data.style, data.color, true);
                        start = end;
                    }
                }
            }
        }

        private void draw(Canvas canvas, int line, int startOffset, int endOffset, RichTextBackground.Style style, int color, boolean hasEnd) {
            int textLength = this.textView.getText().length();
            // Segments starting at or ending beyond the current text length draw nothing, so
            // ranges from longer text are skipped.
            if (startOffset < textLength && endOffset <= textLength) {
                Layout layout = textView.getLayout();
                float lineWidth = layout.getLineWidth(line) + textView.getPaddingStart();
                float startX = layout.getPrimaryHorizontal(startOffset) + textView.getPaddingStart();
                float endX = hasEnd ? lineWidth : layout.getPrimaryHorizontal(endOffset) + textView.getPaddingStart();
                float startY = layout.getLineTop(line) + textView.getPaddingTop();
                // Uses RichTextView.getLineBottom so a paragraph's last line does not include the
                // paragraph spacing.
                float endY = textView.getLineBottom(line);
                paint.setColor(color);
                // Reset on every call so a DASH segment doesn't leave later BG or LINE segments
                // dashed.
                paint.setPathEffect(null);
                switch (style) {
                    case BG:
                        canvas.drawRect(startX, startY, endX, endY, paint);
                        break;
                    case DASH:
                        paint.setPathEffect(dashEffect);
                        canvas.drawLine(startX, endY, endX, endY, paint);
                        break;
                    case LINE:
                        canvas.drawLine(startX, endY, endX, endY, paint);
                        break;
                }
            }
        }

        /**
         * Merges each item through addData without clearing existing backgrounds; a null list
         * throws.
         */
        public void setDatas(List<RichTextBackground> datas) {
            for (RichTextBackground data : datas) {
                addData(data);
            }
        }

        public void addData(RichTextBackground data) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            List<RichTextBackground> dela = new ArrayList<>();
            for (RichTextBackground model : datas) {
                // Ranges that overlap or share an endpoint are merged regardless of style or
                // colour: 10..20 plus 20..30 becomes 10..30, while 10..20 plus 21..30 stay
                // separate.
                if (model.startPosition <= data.endPosition && model.endPosition >= data.startPosition) {
                    data.startPosition = Math.min(data.startPosition, model.startPosition);
                    data.endPosition = Math.max(data.endPosition, model.endPosition);

                    removeColorSpan(model);
                    dela.add(model);
                }
            }
            datas.removeAll(dela);

            int textLength = this.textView.getText().length();
            // After merging, the bounds are clamped to 0..text length; the incoming object is
            // changed in place.
            data.startPosition = Math.max(0, data.startPosition);
            data.endPosition = Math.min(textLength, data.endPosition);

            datas.add(data);
            addColorSpan(data);
        }

        public void remove(RichTextBackground data) {
            if (datas == null) {
                return;
            }
            // List.remove matches by equals, and the span is detached only from the object passed
            // in.
            datas.remove(data);
            removeColorSpan(data);
        }

        public void remove(int startPosition, int endPosition) {
            if (datas == null || datas.size() == 0) {
                return;
            }
            List<RichTextBackground> dela = new ArrayList<>();
            for (RichTextBackground model : datas) {
                // Only backgrounds that fully cover the given range are removed, and each is
                // removed whole: with background 10..30, remove(15, 20) drops it, but remove(5,
                // 20) leaves it.
                if (model.startPosition <= startPosition && model.endPosition >= endPosition) {
                    dela.add(model);
                    removeColorSpan(model);
                }
            }
            datas.removeAll(dela);
        }

        public boolean containsBackground(int startPosition, int endPosition) {
            if (datas == null || datas.size() == 0) {
                return false;
            }
            for (RichTextBackground model : datas) {
                // Uses the same full-coverage rule as remove(int, int).
                if (model.startPosition <= startPosition && model.endPosition >= endPosition) {
                    return true;
                }
            }
            return false;
        }

        public RichTextBackground getBackgroundByTouch(int x, int y) {
            Layout layout = textView.getLayout();
            // The touch point goes to a line, then to a character offset; both range ends are
            // inclusive here, and the first match in list order wins.
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            if (datas == null || datas.size() == 0) {
                return null;
            }
            for (RichTextBackground model : datas) {
                if (offset >= model.startPosition && offset <= model.endPosition) {
                    return model;
                }
            }
            return null;
        }

        public List<RichTextBackground> getBackgrounds() {
            // This is the live list, so callers that change it bypass merging and span handling.
            return datas;
        }

        private void addColorSpan(RichTextBackground data) {
            if (data != null && data.style == RichTextBackground.Style.BG) {
                if (data.span != null && textView.getText() instanceof Spannable) {
                    Spannable sp = (Spannable) textView.getText();
                    // The span is added only for BG style and only if the data already carries
                    // one; INCLUSIVE_EXCLUSIVE lets text inserted at the start fall inside it.
                    sp.setSpan(data.span, data.startPosition, data.endPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private void removeColorSpan(RichTextBackground data) {
            if (data != null && data.style == RichTextBackground.Style.BG) {
                if (data.span != null && textView.getText() instanceof Spannable) {
                    Spannable sp = (Spannable) textView.getText();
                    sp.removeSpan(data.span);
                    // Clearing the reference means that adding the same object again attaches no
                    // span.
                    data.span = null;
                }
            }
        }
    }

    private static class SelectHandler {

        private final RichTextView textView;
        private final Paint paint;

        /**
         * -1 in both fields means nothing is selected, so draw does nothing.
         */
        private int mStart = -1;
        private int mEnd = -1;
        private int mColor;
        private ForegroundColorSpan colorSpan;

        public SelectHandler(RichTextView textView) {
            this.textView = textView;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }

        public void select(int start, int end, int color) {
            mStart = start;
            mEnd = end;
            mColor = color;
            if (textView.getText() instanceof Spannable) {
                if (colorSpan == null) {
                    // One span is made from the paint colour at the first select and reused;
                    // setting an attached span again moves it to the new range.
                    colorSpan = new ForegroundColorSpan(textView.getPaint().getColor());
                }
                Spannable spans = (Spannable) textView.getText();
                spans.setSpan(colorSpan, mStart, mEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        public void draw(Canvas canvas) {
            if (mStart == -1 && mEnd == -1) {
                return;
            }
            Layout layout = textView.getLayout();
            int start = mStart;
            int end = 0;
            int lineEnd;
            // The loop splits the range per line in the same way as the underline loop. For
            // example, with mStart 5, mEnd 20 and lines ending at 12 and 30, it draws 5..11 to the
            // line's end, then 12..20, and stops because end then equals mEnd.
            while (end < mEnd && start < mEnd) {

                int line = layout.getLineForOffset(start);
                lineEnd = layout.getLineEnd(line);
                end = lineEnd - 1;

                if (end > mEnd) {
                    end = mEnd;
                    // draw select and line bottom
                    draw(canvas, line, start, end, mColor, false);
                } else {
                    // draw select
                    draw(canvas, line, start, end, mColor, true);
                    // update start
                    start = lineEnd;
                }
            }
        }

        private void draw(Canvas canvas, int line, int startOffset, int endOffset, int color, boolean drawLineEnd) {
            Layout layout = textView.getLayout();
            float lineWidth = layout.getLineWidth(line) + textView.getPaddingStart();
            float startX = layout.getPrimaryHorizontal(startOffset) + textView.getPaddingStart();
            // The partial segment ends at the x of endOffset itself, so mEnd acts as an exclusive
            // end.
            float endX = drawLineEnd ? lineWidth : layout.getPrimaryHorizontal(endOffset) + textView.getPaddingStart();
            float startY = layout.getLineTop(line) + textView.getPaddingTop();
            float endY = textView.getLineBottom(line);
            paint.setColor(color);
            canvas.drawRect(startX, startY, endX, endY, paint);
        }

        public void cancelSelect() {
            mStart = -1;
            mEnd = -1;
            // colorSpan is kept after removal so the next select reuses it.
            if (textView.getText() instanceof Spannable) {
                if (colorSpan != null) {
                    Spannable spans = (Spannable) textView.getText();
                    spans.removeSpan(colorSpan);
                }
            }
        }
    }

    private static class TextAnnotationHandler {

        private TextView textView;
        /**
         * Ranges are inclusive; each item's annotation string is the label drawn above its first
         * line.
         */
        private List<RichTextAnnotation> annotations;
        // 边线
        private int mAnnotationUnderLineColor = Color.parseColor("#FFFF3333");
        //在文本下面画色
        private int mAnnotationBackgroundColor = Color.parseColor("#FFFFEFEF");
        //左上角标注的字体颜色
        private int mAnnotationTextColor = Color.parseColor("#FFFF3333");
        //左上角批注的背景颜色
        private int mAnnotationTextBgColor = Color.TRANSPARENT;
        //左上角批注的字体大小
        private int mAnnotationTextSize = 10;
        //批注框上下的padding
        private int mVerticalPadding = 0;
        //批注框左右的padding
        private int mHorizontalPadding = 0;

        private Paint mAnnotationPaint;

        /**
         * Reused on every draw, to avoid allocating a Rect for each label.
         */
        private final Rect mTempRect = new Rect();

        public TextAnnotationHandler(TextView textView) {
            init(textView);
        }

        /**
         * The colours and size must be assigned before init, which reads mAnnotationTextSize;
         * label padding is set only here, so the one-argument constructor draws labels with no
         * padding.
         */
        public TextAnnotationHandler(TextView textView, String underLineColor, String bgColor, int textSize, String textColor, String textBgColor) {
            mAnnotationUnderLineColor = Color.parseColor(underLineColor);//下划线
            mAnnotationBackgroundColor = Color.parseColor(bgColor);//阴影色
            mAnnotationTextSize = textSize;//文字大小
            mAnnotationTextColor = Color.parseColor(textColor);//文字颜色
            mAnnotationTextBgColor = Color.parseColor(textBgColor);//文字阴影色

            mVerticalPadding = Utils.dp2px(textView.getContext(), 2);
            mHorizontalPadding = Utils.dp2px(textView.getContext(), 6);

            init(textView);
        }

        private void init(TextView textView) {
            this.textView = textView;

            mAnnotationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mAnnotationPaint.setStrokeWidth(Utils.dp2px(textView.getContext(), 1f));
            mAnnotationPaint.setStyle(Paint.Style.FILL);
            mAnnotationPaint.setTextSize(Utils.dp2px(textView.getContext(), mAnnotationTextSize));
            mAnnotationPaint.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * Replaces the stored list with the caller's list, unlike the merging setDatas of the
         * other handlers.
         */
        public void setDatas(List<RichTextAnnotation> datas) {
            this.annotations = datas;
        }

        public void draw(Canvas canvas) {
            if (annotations == null) {
                return;
            }
            Layout layout = textView.getLayout();
            for (RichTextAnnotation annotation : annotations) {
                int start = annotation.startPosition;
                int end = 0;
                int lineEnd;
                // Cleared after the first segment, so a range that wraps onto several lines gets
                // its label only above its first line.
                boolean isAnnotation = true;
                while (end < annotation.endPosition) {//end是endOffset
                    int line = layout.getLineForOffset(start);
                    lineEnd = layout.getLineEnd(line);
                    end = lineEnd - 1;
                    if (end > annotation.endPosition) {
                        end = annotation.endPosition;
                        drawTextAnnotation(canvas, annotation.annotation, isAnnotation, line, start, end, false);
                    } else {
                        drawTextAnnotation(canvas, annotation.annotation, isAnnotation, line, start, end, true);
                        start = lineEnd;
                    }
                    isAnnotation = false;
                }
            }
        }

        private void drawTextAnnotation(Canvas canvas, String annotation, boolean isAnnotation, int line, int startOffset, int endOffset, boolean drawLineEnd) {
            Layout layout = textView.getLayout();

            boolean isLastLine = layout.getLineCount() - 1 == line;

            float lineWidth = layout.getLineWidth(line) + textView.getPaddingStart();//行宽
            float startX = layout.getPrimaryHorizontal(startOffset) + textView.getPaddingStart();//字开始的X
            float endX = drawLineEnd ? lineWidth : layout.getPrimaryHorizontal(endOffset + 1) + textView.getPaddingStart();

            float top = layout.getLineTop(line) + textView.getPaddingTop();
            float lineBottom = layout.getLineBottom(line) - ((isLastLine) ? 0 : textView.getLineSpacingExtra());//行间距
            float bottom = lineBottom + textView.getPaddingTop();

            float startY = top;
            float endY = bottom;

            mAnnotationPaint.setColor(mAnnotationBackgroundColor);
            canvas.drawRect(startX, startY, endX, endY, mAnnotationPaint);
            mAnnotationPaint.setColor(mAnnotationUnderLineColor);
            // The underline is moved up by half the stroke width so the whole stroke stays inside
            // the box.
            canvas.drawLine(startX, endY - mAnnotationPaint.getStrokeWidth() / 2, endX, endY - mAnnotationPaint.getStrokeWidth() / 2, mAnnotationPaint);

            if (isAnnotation) {
                Paint.FontMetrics fontMetrics = mAnnotationPaint.getFontMetrics();
                mAnnotationPaint.getTextBounds(annotation, 0, annotation.length(), mTempRect);

                float textWidth = mTempRect.width();

                // This baseline puts the label's vertical centre at half its height above the line
                // top, and the mVerticalPadding subtracted at drawText lifts it further.
                float textY = startY - mTempRect.height() / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2;
                float textX;
                // Labels are centred (Align.CENTER). For example, with startX 300, text width 40
                // and padding 6, the right edge of 352 passes a line width of 340, so textX
                // becomes 340 - 20 - 6 = 314; otherwise it would be 300 + 20 + 6.
                if (startX + textWidth + mHorizontalPadding * 2 > lineWidth) {  //如果宽度超出就靠行尾画
                    textX = lineWidth - textWidth / 2 - mHorizontalPadding;
                } else {
                    textX = startX + textWidth / 2 + mHorizontalPadding;
                }
                if (mAnnotationTextBgColor != Color.TRANSPARENT) {
                    mAnnotationPaint.setColor(mAnnotationTextBgColor);
                    // The label box runs from the line top up by the text height plus twice the
                    // vertical padding, and is as wide as the text plus padding on each side.
                    canvas.drawRect(textX - textWidth / 2 - mHorizontalPadding, startY - mTempRect.height() - mVerticalPadding * 2, textX + textWidth / 2 + mHorizontalPadding, startY, mAnnotationPaint);
                }

                mAnnotationPaint.setColor(mAnnotationTextColor);
                canvas.drawText(annotation, textX, textY - mVerticalPadding, mAnnotationPaint);
            }
        }
    }
}
