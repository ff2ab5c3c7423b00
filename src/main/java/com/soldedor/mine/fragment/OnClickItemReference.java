/*
 * A bound reference to MyDownloadSubFragment.onClickItem, so that method can be passed where a
 * function taking two Ints and an ExportLog is expected.
 */
package com.soldedor.mine.fragment;

import com.soldedor.sac.entry.ExportLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class OnClickItemReference extends FunctionReferenceImpl implements Function3<Integer, Integer, ExportLog, Unit> {
    OnClickItemReference(Object obj) {
        // Arity, owner, name and JVM signature describe the target, and the fragment passed in
        // becomes the receiver.
        super(3, obj, MyDownloadSubFragment.class, "onClickItem", "onClickItem(IILcom/soldedor/sac/entry/ExportLog;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(Integer num, Integer num2, ExportLog exportLog) {
        // Unboxes both Integers before delegating, so a null argument throws NullPointerException.
        invoke(num.intValue(), num2.intValue(), exportLog);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, int i2, ExportLog p2) {
        ((MyDownloadSubFragment) this.receiver).onClickItem(i, i2, p2);
    }
}
