package com.soldedor.gzk.view.yta;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView for the rich content of questions: setContent takes a JSON array of RichTextBean
 * segments (type 1 text, 2 a picture on its own line, 3 an inline formula image) or, failing that,
 * HTML. The last touch point is kept in mPointX / mPointY for onClick.
 */
public class YtaTextView extends AppCompatTextView implements View.OnClickListener {

    protected int mPointX;
    protected int mPointY;

    public YtaTextView(Context context) {
        super(context);
    }

    public YtaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YtaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        if (content == null) {
            setText("");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            for (RichTextBean bean : parseBeans(content)) {
                if (bean.type == 2 || bean.type == 3) {
                    String url = bean.img_url != null ? bean.img_url : bean.content;
                    YtaImageSpan span = bean.type == 2
                            ? new LineImageSpan(this, url, bean.width, bean.height)
                            : new MathImageSpan(this, url, bean.width, bean.height);
                    int start = builder.length();
                    builder.append("\uFFFC");
                    builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (bean.content != null) {
                    builder.append(bean.content);
                }
            }
        } catch (RuntimeException e) {
            builder.clear();
            builder.append(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        }
        setText(builder, BufferType.NORMAL);
    }

    /**
     * Shows the content with no segment colour. setContent draws every text segment in the view's
     * own colour, so this is the same text: a marking paper's material must not show the coloured
     * segments that make up its reference answer.
     */
    public void setContentWithoutColor(String content) {
        setContent(content);
    }

    /**
     * The segments of a JSON content, null entries left out; an empty list when the content is
     * no such array (HTML or null).
     */
    public List<RichTextBean> parseContent(String content) {
        try {
            return content == null ? new ArrayList<>() : parseBeans(content);
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private List<RichTextBean> parseBeans(String content) {
        List<RichTextBean> beans = new ArrayList<>();
        JsonArray array = JsonParser.parseString(content).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement item : array) {
            RichTextBean bean = gson.fromJson(item, RichTextBean.class);
            if (bean != null) {
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * The image span drawn at the view point (x, y), or null when the point holds no image.
     */
    public YtaImageSpan pointContainsImage(int x, int y) {
        CharSequence text = getText();
        if (!(text instanceof Spanned)) {
            return null;
        }
        int tx = x - getTotalPaddingLeft() + getScrollX();
        int ty = y - getTotalPaddingTop() + getScrollY();
        for (YtaImageSpan span : ((Spanned) text).getSpans(0, text.length(), YtaImageSpan.class)) {
            if (span.mTempRect.contains(tx, ty)) {
                return span;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mPointX = (int) event.getX();
        mPointY = (int) event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
    }
}
