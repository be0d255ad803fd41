/*
 * Semantics block that ScreenContent builds on each composition with its remembered Measurer and
 * applies to the layout root through semantics(fillMaxWidth, false, ...). The Measurer registered
 * is therefore the one ConstraintMeasurePolicy measures with.
 */
package com.mirodor.app.ui.onboarding.retailer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Attaches measureState to the layout's semantics through androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider.
 */
public final class SemanticsBlock extends Lambda implements Function1 {
    /**
     * Shared with ConstraintMeasurePolicy and MeasureLayoutBlock through ScreenContent's remember
     * slot.
     */
    final androidx.constraintlayout.compose.Measurer measureState;

    public SemanticsBlock(androidx.constraintlayout.compose.Measurer measureState) {
        super(1);
        this.measureState = measureState;
    }

    public final void applySemantics(androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider(semantics, this.measureState);
    }

    @Override
    public Object invoke(Object semantics) {
        applySemantics((androidx.compose.ui.semantics.SemanticsPropertyReceiver) semantics);
        return Unit.INSTANCE;
    }
}
