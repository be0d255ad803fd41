/*
 * Draws the top bar's back icon as an IconButton. Its click handler is a DismissAppBarAction
 * wrapping goBack, kept in the composer's remembered slot so the same instance is reused while
 * goBack stays the same. The icon itself is the shared lambda4 from LogViewerComposables.
 */
package app.compose;

import kotlin.Unit;

import androidx.compose.material.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class NavigationIconContent extends Lambda implements Function2 {
    final kotlin.jvm.functions.Function0<Unit> goBack;
    final int changed;

    NavigationIconContent(kotlin.jvm.functions.Function0<Unit> goBack, int changed) {
        super(2);
        this.goBack = goBack;
        this.changed = changed;
    }

    public final void content(Composer composer, int iconChanged) {
        // Skips when the flags masked by 0xb equal 2 (bit 2 set, bits 1 and 8 clear) and the
        // composer allows skipping.
        if ((iconChanged & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1537568702, iconChanged, -1,
                        "com.mirodor.logviewer.view.LogViewerView.<anonymous>.<anonymous> (LogViewerView.kt:82)");
            }
            kotlin.jvm.functions.Function0<Unit> onBack = goBack;
            // Group 1157296644 wraps only the remember step, so its single slot keeps a fixed
            // place within this lambda.
            composer.startReplaceableGroup(1157296644);
            // The action is rebuilt only when R(onBack) reports a new goBack or nothing is stored
            // yet (z() equals Composer.a.a()). Otherwise the stored instance is passed again.
            boolean keyChanged = composer.changed(onBack);
            Object remembered = composer.rememberedValue();
            if (keyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new DismissAppBarAction(onBack);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            // For example, the first pass stores a new action. A later pass with the same goBack
            // finds that stored action and gives the very same object to IconButton.
            IconButtonKt.IconButton((kotlin.jvm.functions.Function0) remembered, null, false, null,
                    LogViewerComposables.Instance.getLambda4(), composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        content((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
