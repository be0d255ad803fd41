/*
 * Zero-argument function supplying CreationExtras for the fragment's view model. An optional
 * producer is tried first. When the producer is absent or returns null, the host activity's
 * default extras are used. The fallback calls requireActivity, so invoking it while the fragment
 * is detached throws.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

public final class ActivatingServiceFragment$CreationExtrasProvider extends Lambda<CreationExtras> implements kotlin.jvm.functions.Function0<CreationExtras> {
    final kotlin.jvm.functions.Function0 extrasProducer;
    final Fragment fragment;

    public ActivatingServiceFragment$CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        kotlin.jvm.functions.Function0 producer = this.extrasProducer;
        CreationExtras creationExtras;
        // ActivatingServiceFragment passes null as the producer, so for that caller this branch is
        // skipped and the activity's extras are always returned.
        if (producer != null) {
            creationExtras = (CreationExtras)producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }

        creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
