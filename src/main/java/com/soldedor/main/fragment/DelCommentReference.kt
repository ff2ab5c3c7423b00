/*
 * Wraps delComment of a given StarModuleVideoFragment as a two-argument function object that takes
 * a comment id and a no-argument callback.
 */
package com.soldedor.main.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DelCommentReference(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        StarModuleVideoFragment::class.java,
        "delComment",
        "delComment(ILkotlin/jvm/functions/Function0;)V",
        0
    ),
    Function2<Int, @ParameterName("callback") () -> Unit, Unit> {
        /**
         * The receiver must be a StarModuleVideoFragment, or the cast throws ClassCastException.
         */
        override operator fun invoke(id: Int, p2: @ParameterName("callback") () -> Unit) =
            (receiver as StarModuleVideoFragment).delComment(id, p2)
}
