/*
 * Wraps submitComment of a given StarModuleVideoFragment as a two-argument function object that
 * takes the comment text and a callback receiving a DnaComment.
 */
package com.soldedor.main.fragment

import com.soldedor.sac.entry.DnaComment
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SubmitCommentReference(receiver: Any) :
    FunctionReferenceImpl(
        2,
        receiver,
        StarModuleVideoFragment::class.java,
        "submitComment",
        "submitComment(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V",
        0
    ),
    Function2<String, @ParameterName(name = "callback") (DnaComment) -> Unit, Unit> {
        /**
         * Passes both arguments on unchanged; a receiver that is not a StarModuleVideoFragment
         * makes the cast throw ClassCastException.
         */
        override operator fun invoke(
            comment: String,
            p2: @ParameterName(name = "callback") (DnaComment) -> Unit
        ) = (receiver as StarModuleVideoFragment).submitComment(comment, p2)
    }
