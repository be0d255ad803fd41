package app.compose;

import a2.e_2;
import a2.g_2;

import app.logging.ResourceIds;
import app.logging.StringIds;

import jy.Unit;

import l0.g1_2;
import l0.l1_2;

import r0.k_2;
import r0.m_2;

import vy.Function2;

import wy.Lambda;

final class LogViewerLambda6 extends Lambda implements Function2<k_2, Integer, Unit> {

    public static final LogViewerLambda6 Instance = new LogViewerLambda6();

    LogViewerLambda6() {
        super(2);
    }

    @Override
    public Unit invoke(k_2 composer, Integer changed) {
        Content(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(k_2 composer, int changed) {
        // 11 masks bits 0, 1 and 3. Only the value 2 together with composer.j() being true leads
        // to composer.J() instead of the body.
        if (((changed & 11) == 2) && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                // 973064072 must stay equal to lambda6's key in LogViewerComposables.
                m_2.V(973064072, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-6.<anonymous> (LogViewerView.kt:106)");
            }
            // Unlike its siblings, this calls g1_2.a with a resource from e_2.d, and the flags
            // argument is 8, not 0.
            g1_2.a(e_2.d(ResourceIds.ID, composer, 0), g_2.b(StringIds.secondActionDescription, composer, 0), null, l1_2.a.a(composer, l1_2.b).j(), composer, 8, 4);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
