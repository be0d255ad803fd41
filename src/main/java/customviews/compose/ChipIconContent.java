package customviews.compose;

import l0.g1_2;
import l0.l1_2;

/**
 * Icon button content that uses label as the icon's second argument.
 */
final class ChipIconContent extends wy.q_2 implements vy.p_2 {
    final String label;
    final int changedFlags;

    ChipIconContent(String label, int changedFlags) {
        super(2);
        this.label = label;
        this.changedFlags = changedFlags;
    }

    public final void drawIcon(r0.k_2 composer, int changed) {
        if ((changed & 0xb) == 2 && composer.j()) {
            composer.J();
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(-304435368, changed, -1,
                        "com.example.customviews.compose.Chip.<anonymous>.<anonymous>.<anonymous> (Chip.kt:36)");
            }
            // changedFlags << 3 & 0x70 moves the label slot from bits 1-3 to bits 4-6. So 2
            // becomes 16 and 4 becomes 32, the slot of the second argument.
            g1_2.b(n0.g_2.a(m0.a_2.a_3.a), label, null, l1_2.a.a(composer, l1_2.b).c(), composer,
                    changedFlags << 3 & 0x70, 4);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        drawIcon((r0.k_2) composerArg, ((Number) changedArg).intValue());
        return jy.c0_2.a;
    }
}
