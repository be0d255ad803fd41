/*
 * Shows the library attributions as a Compose screen hosted in a fragment. onCreateView wraps a
 * ComposeView whose content block picks a light or dark color scheme, applies a theme, and hands
 * over to AttributionsLoader, which builds the list and calls AttributionsView. AttributionsView
 * remembers one LazyListState and shares it between the scaffold content and the scrolling list,
 * whose rows each call AttributionItem. The restart-group update blocks let Compose rerun
 * AttributionsView or AttributionItem with the same arguments when only that scope is invalidated.
 */
package com.mirodor.app.ui.settings;

import androidx.compose.material.MaterialTheme;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

import com.mirodor.app.ui.AppThemeTokens;

import text.TextStyleFactory;

import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.l3_2;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Colors;

import n8.e_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.settings.AppBuildFlags;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AttributionsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // context is always non-null past this point.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // The view itself is handed to the content block so the back action can later find
        // navigation from this same view.
        final ComposeView composeView = new ComposeView(context);
        // The key given here matches the one ContentBlock uses for its trace events.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-652880886, true, new ContentBlock(composeView)));

        return composeView;

	}

	/**
	 * Root composable of the screen: it chooses colors, builds the typography, and nests
	 * AttributionsLoader inside the theme.
	 */
	final class ContentBlock extends Lambda implements Function2 {

		/**
		 * Kept only to pass on to AttributionsLoader, which gives it to PopBackStackAction.
		 */
		final ComposeView view;

		ContentBlock(ComposeView composeView) {
	        super(2);
	        this.view = composeView;
	    }

	    public void content(Composer composer, int changed) {
	        // Skip check: when the masked flags equal 2 and the composer may skip, the whole
	        // themed subtree is reused without running.
	        if ((changed & 0xb) != 2 || !composer.getSkipping()) {
	            if (ComposerKt.isTraceInProgress()) {
	                ComposerKt.traceEventStart(-652880886, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.onCreateView.<anonymous>.<anonymous> (AttributionsFragment.kt:38)");
	            }
	            // The dark-mode check is made each time this block runs rather than cached, so the
	            // scheme follows whatever it reports at that moment.
	            final Colors materialColorScheme = AppBuildFlags.INSTANCE.isDarkMode(AttributionsFragment.this.requireContext())
	                ? AppThemeTokens.INSTANCE.getDarkColorScheme()
	                : AppThemeTokens.INSTANCE.getLightColorScheme();

	            final MaterialTheme materialTheme = MaterialTheme.INSTANCE;

	            // The theme's button text style is merged with a style whose weight is normal, and
	            // that result goes to l3_2.b with the current typography; the loader lambda
	            // becomes the theme's content.
	            MaterialThemeKt.MaterialTheme(materialColorScheme, l3_2.b(materialTheme.getTypography(composer, MaterialTheme.$stable), null, null, null, null, null, null, null, null, null, null, materialTheme.getTypography(composer, MaterialTheme.$stable).getButton().merge(TextStyleFactory.create(0L, 0L, FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194299, null)), null, null, 7167, null), null, (Function2) ComposableLambdaKt.composableLambda(composer, 1753213918, true, new AttributionsLoader(AttributionsFragment.this, this.view)), composer, 3072, 4);

	            if (ComposerKt.isTraceInProgress()) {
	                ComposerKt.traceEventEnd();
	            }
	        } else {
	            composer.skipToGroupEnd();
	        }
	    }

		@Override
		public Object invoke(Object o1, Object o2) {
			content((Composer) o1, ((Number) o2).intValue());
			return Unit.INSTANCE;
		}
	}

	/**
	 * Builds the screen from a ready list; goBack and attributions must be non-null, and rows read
	 * the list by index, so its order is the order shown.
	 */
	public final void AttributionsView(Function0<Unit> goBack, List<Attribution> attributions, Composer composer, int changed) {
		Intrinsics.checkNotNullParameter((Object) goBack, "goBack");
		Intrinsics.checkNotNullParameter((Object) attributions, "attributions");
		Composer composer3 = composer.startRestartGroup(-1117331773);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-1117331773, changed, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionsView (AttributionsFragment.kt:65)");
		}
		// One list state, starting at item 0 with offset 0, is remembered across recompositions
		// and given to both lambdas below, so the scaffold content sees the list's scroll
		// position.
		LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer3, 0, 3);

		// Both lambdas capture the caller's changed flags, which are later forwarded to the rows
		// and the back button.
		e_2.a(null, null, (Function2) ComposableLambdaKt.composableLambda(composer3, 1721626312, true, new AttributionsScaffoldContent(listState, goBack, changed)), null, null, null, 0, false, null, false, null,
				0.0f, 0L, 0L, 0L, 0L, 0L, null,
				(Function3) ComposableLambdaKt.composableLambda(composer3, 791078210, true, new AttributionsListContent(listState, attributions, this, changed)), composer3, 384, 100663296, 262139);

		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		// endRestartGroup returns null when nothing in this scope can be invalidated; otherwise
		// the update block re-invokes this method with the same arguments.
		ScopeUpdateScope endRestartGroup = composer3.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new ViewUpdateBlock(this, goBack, attributions, changed));
		}
	}

	/**
	 * Restart lambda for AttributionsView; it holds the arguments of the original call.
	 */
	private static final class ViewUpdateBlock extends Lambda implements Function2 {

		final AttributionsFragment fragment;
		final Function0 goBack;
		final List attributions;
		final int changed;

		ViewUpdateBlock(AttributionsFragment fragment, Function0 goBack, List attributions, int changed) {
			super(2);
			this.fragment = fragment;
			this.goBack = goBack;
			this.attributions = attributions;
			this.changed = changed;
		}

		@Override
		public Object invoke(Object o1, Object o2) {
			content((Composer) o1, ((Number) o2).intValue());
			return Unit.INSTANCE;
		}

		public final void content(Composer composer, int changed) {
			// The stored flags get their low bit set and pass through updateChangedFlags before
			// the rerun.
			this.fragment.AttributionsView(this.goBack, this.attributions, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
		}
	}

	/**
	 * Draws one row: a TextButton showing the attribution's name that opens its URL when clicked.
	 */
	public final void AttributionItem(Attribution attribution, Composer composer, int changed) {
		Composer composer2;
		Composer composer3;
		int i2;
		int i3;
		Intrinsics.checkNotNullParameter(attribution, "attribution");
		Composer composer4 = composer.startRestartGroup(-1374708469);
		// The composer compares the attribution only when the caller sent no flags for it in the
		// bits under 14: 4 means it differs from last time, 2 means equal.
		if ((changed & 14) == 0) {
			if (composer4.changed((Object) attribution)) {
				i2 = 4;
			} else {
				i2 = 2;
			}
			i3 = i2 | changed;
		} else {
			i3 = changed;
		}
		// The fragment is checked the same way in the bits under 112: 32 if changed, 16 if not.
		if ((changed & 112) == 0) {
			if (composer4.changed((Object) this)) {
				i3 |= 32;
			} else {
				i3 |= 16;
			}
		}
		// Example: caller flags 0 and both inputs unchanged give i3 = 2 | 16 = 18, and 18 & 91 =
		// 18, so if the composer may skip, the row is reused.
		if ((i3 & 91) != 18 || !composer4.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				composer2 = composer4;
				ComposerKt.traceEventStart(-1374708469, i3, -1, "com.mirodor.app.ui.settings.AttributionsFragment.AttributionItem (AttributionsFragment.kt:108)");
			} else {
				composer2 = composer4;
			}
			// The click action is remembered and rebuilt only when the attribution or fragment
			// changes, or on first composition while the slot is empty, so TextButton receives the
			// same instance across recompositions.
			composer2.startReplaceableGroup(511388516);
			boolean invalid$iv = composer2.changed(attribution);
			composer3 = composer2;
			boolean invalid$iv2 = invalid$iv | composer3.changed(this);
			Object value$iv = composer3.rememberedValue();
			if (invalid$iv2 || value$iv == Composer.Companion.getEmpty()) {
				value$iv = new OpenUrlAction(attribution, this);
				composer3.updateRememberedValue(value$iv);
			}
			composer3.endReplaceableGroup();
			// The label lambda is built with the same key AttributionLabelContent uses when
			// tracing.
			androidx.compose.material.ButtonKt.TextButton((Function0) value$iv, d_2.m(androidx.compose.ui.Modifier.Companion, p2.g_2.f((float) 4), 0.0f, 0.0f, 0.0f, 14, null), false, null, null, null, null, null, null,
					(Function3) ComposableLambdaKt.composableLambda(composer3, -1610050424, true, new AttributionLabelContent(attribution)), composer3, 805306416, 508);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer3 = composer4;
			composer3.skipToGroupEnd();
		}

		ScopeUpdateScope endRestartGroup = composer3.endRestartGroup();
		if (endRestartGroup != null) {
			// The caller's original flags, not i3, are stored for a rerun.
			endRestartGroup.updateScope(new ItemUpdateBlock(this, attribution, changed));
		}

	}

	static final class ItemUpdateBlock extends Lambda implements Function2 {

	    final AttributionsFragment fragment;
	    final Attribution attribution;
	    final int changed;

	    ItemUpdateBlock(AttributionsFragment fragment, Attribution attribution, int changed) {
	        super(2);
	        this.fragment = fragment;
	        this.attribution = attribution;
	        this.changed = changed;
	    }

	    @Override
	    public Object invoke(Object o1, Object o2) {
	        content((Composer) o1, ((Number) o2).intValue());
	        return Unit.INSTANCE;
	    }

	    public final void content(Composer composer, int changed) {
	        this.fragment.AttributionItem(this.attribution, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
	    }
	}

	/**
	 * Immutable value for one credit; the constructor rejects a null author, name or URL.
	 */
	public static final class Attribution {

		private final String author;
		private final String name;
		private final String url;

		public Attribution(String author, String name, String url) {
			Intrinsics.checkNotNullParameter(author, "author");
			Intrinsics.checkNotNullParameter(name, "name");
			Intrinsics.checkNotNullParameter(url, "url");
			this.author = author;
			this.name = name;
			this.url = url;
		}

		public final String getName() {
			return name;
		}

		public final String getUrl() {
			return url;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Attribution)) {
				return false;
			}
			Attribution other = (Attribution) o;
			if (!Intrinsics.areEqual(author, other.author)) {
				return false;
			}
			if (!Intrinsics.areEqual(name, other.name)) {
				return false;
			}
			if (!Intrinsics.areEqual(url, other.url)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Example: with field hashes 1, 2 and 3 the result is (1*31 + 2)*31 + 3 = 1026; it
			// agrees with equals because it uses the same three fields.
			return (author.hashCode() * 31 + name.hashCode()) * 31 + url.hashCode();
		}

		@Override
		public String toString() {
			return "Attribution(author=" + author + ", name=" + name + ", url=" + url + ")";
		}
	}
}
