// Stand-in for the Polyv foundation SDK's PLVViewGroupExt: the children of a ViewGroup as a list.
package com.pelrinex.foundationsdk.ext;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class PLVViewGroupExt {
    private PLVViewGroupExt() {
    }

    public static List<View> children(ViewGroup group) {
        List<View> list = new ArrayList<>(group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            list.add(group.getChildAt(i));
        }
        return list;
    }
}
