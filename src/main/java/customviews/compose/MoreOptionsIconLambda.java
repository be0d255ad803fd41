package customviews.compose;

import i1.h1_2;

final class MoreOptionsIconLambda extends wy.q_2 implements vy.p_2 {
    public static final MoreOptionsIconLambda instance;

    static  {
        MoreOptionsIconLambda moreOptionsIconLambda = new MoreOptionsIconLambda();
        instance = moreOptionsIconLambda;
    }

    MoreOptionsIconLambda() {
        super(2);
    }

    public final void content(r0.k_2 composer, int changed) {
        // 11 selects bits 0, 1 and 3. The icon is skipped only when bit 1 alone of these is set
        // and composer.j() holds.
        if ((changed & 11) == 2) {
            if (composer.j()) {
                composer.J();
                return;
            }
        }
        if (r0.m_2.K()) {
            r0.m_2.V(1931031833, changed, -1, "com.mirodor.customviews.compose.ComposableSingletons$CardOnMapDeviceCardPhase1Kt.lambda-1.<anonymous> (CardOnMapDeviceCardPhase1.kt:236)");
        }
        // Defaults 4 marks only the null third argument. The icon colour is fixed, whatever the
        // caller passes.
        androidx.compose.material3.k0_2.b(n0.l_2.a(m0.a_2.a_3.a), "Card More Options", null, h1_2.b.d(), composer, 3120, 4);
        if (r0.m_2.K()) {
            r0.m_2.U();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((r0.k_2) obj, ((Number) obj2).intValue());
        return jy.c0_2.a;
    }
}
