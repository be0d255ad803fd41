package customviews.compose;

final class TopButtonsCardLambda extends wy.q_2 implements vy.q_2 {
    public static final TopButtonsCardLambda instance;

    static  {
        TopButtonsCardLambda topButtonsCardLambda = new TopButtonsCardLambda();
        instance = topButtonsCardLambda;
    }

    TopButtonsCardLambda() {
        super(3);
    }

    @Override
    public Object C0(Object obj, Object obj2, Object obj3) {
        content((b0.o_2) obj, (r0.k_2) obj2, ((Number) obj3).intValue());
        return jy.c0_2.a;
    }

    /**
     * Card body that emits nothing. Apart from the early-return check, only the optional trace
     * calls run.
     */
    public final void content(b0.o_2 $this$Card, r0.k_2 composer, int changed) {
        wy.p_2.j($this$Card, "$this$Card");
        // 81 (0x51) selects bits 0, 4 and 6. The body returns early only when bit 4 alone is set
        // and composer.j() holds.
        if ((changed & 81) == 16) {
            if (composer.j()) {
                composer.J();
                return;
            }
        }
        if (r0.m_2.K()) {
            r0.m_2.V(1499719862, changed, -1, "com.mirodor.customviews.compose.ComposableSingletons$CardOnMapTopButtonsKt.lambda-1.<anonymous> (CardOnMapTopButtons.kt:108)");
        }
        if (r0.m_2.K()) {
            r0.m_2.U();
        }
    }
}
