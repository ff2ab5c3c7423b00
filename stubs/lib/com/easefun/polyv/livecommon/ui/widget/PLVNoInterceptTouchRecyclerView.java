// Stand-in for the Polyv live SDK's PLVNoInterceptTouchRecyclerView: a plain RecyclerView; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVNoInterceptTouchRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public PLVNoInterceptTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
