/*
 * Turns the libraries known to the aboutlibraries Libs object into Attribution values, appends one
 * extra credit, and renders them through AttributionsView. The back action it supplies pops the
 * navigation stack of the hosting ComposeView. It runs as the content of the theme set up by the
 * fragment's content block.
 */
package com.mirodor.app.ui.settings;

import com.mikepenz.aboutlibraries.util.GenericsUtilKt;
import kotlin.collections.MapsKt;
import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.mikepenz.aboutlibraries.Libs;

import com.mikepenz.aboutlibraries.entity.Library;

final class AttributionsLoader extends Lambda implements Function2 {

    /**
     * Supplies the context and renders AttributionsView.
     */
    final AttributionsFragment fragment;
    /**
     * Handed to PopBackStackAction so back navigation starts from this view.
     */
    final ComposeView view;

    AttributionsLoader(AttributionsFragment fragment, ComposeView view) {
        super(2);
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        content((Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public void content(Composer composer, int changed) {
        // Skip check: the list is rebuilt only unless the masked flags equal 2 and the composer
        // may skip.
        if ((changed & 0xb) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1753213918, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (AttributionsFragment.kt:45)");
            }

            // requireContext throws IllegalStateException if the fragment is no longer attached.
            Context appContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "requireContext()");

            // Libs reads library data using the fields from GenericsUtilKt.getFields and an empty
            // extra map; this happens each time the block runs.
            Iterable attributions = (Iterable) new Libs(appContext, GenericsUtilKt.getFields(appContext), MapsKt.emptyMap()).getLibraries();
            // Capacity is the library count when getLibraries returns a Collection, otherwise 10;
            // for example, 25 libraries give an ArrayList sized 25.
            Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault(attributions, 10));
            Iterator iterator = attributions.iterator();

            while (iterator.hasNext()) {
                Library it = (Library) iterator.next();
                // The website is preferred; when it is null the repository link is used instead,
                // and since Attribution rejects null, this fallback must yield a value.
                String url = it.getLibraryWebsite();
                destination$iv$iv.add(new AttributionsFragment.Attribution(
                        it.getAuthor(),
                        it.getLibraryName(),
                        url != null ? url : it.getRepositoryLink()
                ));
            }

            // The bundled animation is credited alongside the libraries.
            List $this$apply_u24lambda_u242 = CollectionsKt.toMutableList(destination$iv$iv);
            // Appended after every library, so it renders as the last row.
            $this$apply_u24lambda_u242.add(new AttributionsFragment.Attribution(
                    "Alex Morgan",
                    "Animation by Alex Morgan",
                    "https://lottiefiles.com/31350-grey-pulse"
            ));
            // A new PopBackStackAction is created on each run and serves as the screen's goBack.
            this.fragment.AttributionsView(new PopBackStackAction(this.view), $this$apply_u24lambda_u242, composer, 64);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
