// Stand-in for the Polyv live SDK's PLVMessageRecyclerView: a plain RecyclerView; only its type is used, by the vendor live-room layouts and their bindings.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVMessageRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public PLVMessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
