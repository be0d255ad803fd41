/*
 * Turns the fragment's root View into a FragmentSetRangeBinding through its bind method;
 * SetRangeFragment passes INSTANCE to its view-binding delegate. A null view fails the parameter
 * check and throws.
 */
package com.mirodor.app.ui.dashboard;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.mirodor.app.databinding.FragmentSetRangeBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ViewBinder extends Lambda<FragmentSetRangeBinding> implements Function1<View, FragmentSetRangeBinding> {
    public static final ViewBinder INSTANCE = new ViewBinder();

    ViewBinder() {
        super(1);
    }

    @Override
    public final FragmentSetRangeBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentSetRangeBinding.bind(p0);
    }
}
