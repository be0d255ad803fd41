package customviews.compose;

import androidx.compose.material3.u1_2;

import b0.r0_2;

import resources.StringIds;

final class CareTeamInviteTextButtonLambda extends wy.q_2 implements vy.q_2 {
    public static final CareTeamInviteTextButtonLambda instance;

    static  {
        CareTeamInviteTextButtonLambda careTeamInviteTextButtonLambda = new CareTeamInviteTextButtonLambda();
        instance = careTeamInviteTextButtonLambda;
    }

    CareTeamInviteTextButtonLambda() {
        super(3);
    }

    @Override
    public Object C0(Object obj, Object obj2, Object obj3) {
        content((r0_2) obj, (r0.k_2) obj2, ((Number) obj3).intValue());
        return jy.c0_2.a;
    }

    /**
     * Emits the label read from StringIds.careTeamInviteTextButtonLabel.
     */
    public final void content(r0_2 $this$TextButton, r0.k_2 composer, int changed) {
        wy.p_2.j($this$TextButton, "$this$TextButton");
        // 81 (0x51) selects bits 0, 4 and 6. The body returns early only when bit 4 alone is set
        // and composer.j() holds.
        if ((changed & 81) == 16) {
            if (composer.j()) {
                composer.J();
                return;
            }
        }
        if (r0.m_2.K()) {
            r0.m_2.V(471973192, changed, -1, "com.mirodor.customviews.compose.ComposableSingletons$CardOnMapCareTeamInviteCardKt.lambda-1.<anonymous> (CardOnMapCareTeamInviteCard.kt:121)");
        }
        // Defaults 131070 = 0x1FFFE sets bits 1–16, so only the text argument is supplied.
        u1_2.b(a2.g_2.b(StringIds.careTeamInviteTextButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (r0.m_2.K()) {
            r0.m_2.U();
        }
    }
}
