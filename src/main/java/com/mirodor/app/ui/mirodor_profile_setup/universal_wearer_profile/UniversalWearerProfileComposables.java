/*
 * Holds eight lambda singletons. Each is built once, at class load, by passing a fixed int key,
 * false, and the matching nested INSTANCE to y0.c_2.c, and is exposed through a static field and a
 * getter of the same type. The q_2 kinds take a receiver, a k_2 composer and an int flag set; the
 * p_2 kinds take only the composer and flags. Every body first tests the flags and composer.j() to
 * decide whether to call composer.J() and stop, then brackets its work with m_2.V and m_2.U, each
 * behind its own m_2.K() check. Seven bodies fetch a string by int id through a2.g_2.b and pass it
 * to j3_2.b; ContentLambdaThree does nothing between the brackets.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import b0.r0_2;

import jy.c0_2;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.p_2;
import vy.q_2;

// Composable lambda singletons used by UniversalWearerProfileFragment.
public final class UniversalWearerProfileComposables {
    /**
     * Created before the lambda fields because static initializers run in textual order; the
     * getters are instance methods, so callers reach the fields through this object.
     */
    public static final UniversalWearerProfileComposables INSTANCE = new UniversalWearerProfileComposables();
    /**
     * The fields are public, static and not final, so any caller can replace them, and the getters
     * return whatever is stored now. Each key given to y0.c_2.c reappears as the first argument of
     * m_2.V in the matching body, here -581801547.
     */
    public static q_2<r0_2, k_2, Integer, c0_2> textButtonLabel = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(-581801547, false, TextButtonContentOne.INSTANCE);
    public static q_2<r0_2, k_2, Integer, c0_2> textButtonSecondLabel = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(-1106800340, false, TextButtonContentTwo.INSTANCE);
    /**
     * The five p_2 fields take no receiver, matching nested classes whose invoke has two
     * parameters.
     */
    public static p_2<k_2, Integer, c0_2> contentLambdaThree = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(2081023382, false, ContentLambdaThree.INSTANCE);
    public static p_2<k_2, Integer, c0_2> contentLambdaFour = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-1397236415, false, ContentLambdaFour.INSTANCE);
    public static p_2<k_2, Integer, c0_2> contentLambdaFive = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-1340422974, false, ContentLambdaFive.INSTANCE);
    public static p_2<k_2, Integer, c0_2> contentLambdaSix = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-308029589, false, ContentLambdaSix.INSTANCE);
    public static p_2<k_2, Integer, c0_2> contentLambdaSeven = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(1626893420, false, ContentLambdaSeven.INSTANCE);
    /**
     * The only q_2 field whose body checks a receiver named $this$Button rather than
     * $this$TextButton.
     */
    public static q_2<r0_2, k_2, Integer, c0_2> buttonContentEight = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(-20507244, false, ButtonContentEight.INSTANCE);

    /**
     * Each getter returns its static field directly, so a reassigned field is seen at once.
     */
    public final q_2<r0_2, k_2, Integer, c0_2> getTextButtonLabel() {
        return textButtonLabel;
    }

    public final q_2<r0_2, k_2, Integer, c0_2> getTextButtonSecondLabel() {
        return textButtonSecondLabel;
    }

    public final p_2<k_2, Integer, c0_2> getContentLambdaThree() {
        return contentLambdaThree;
    }

    public final p_2<k_2, Integer, c0_2> getContentLambdaFour() {
        return contentLambdaFour;
    }

    public final p_2<k_2, Integer, c0_2> getContentLambdaFive() {
        return contentLambdaFive;
    }

    public final p_2<k_2, Integer, c0_2> getContentLambdaSix() {
        return contentLambdaSix;
    }

    public final p_2<k_2, Integer, c0_2> getContentLambdaSeven() {
        return contentLambdaSeven;
    }

    public final q_2<r0_2, k_2, Integer, c0_2> getButtonContentEight() {
        return buttonContentEight;
    }

    /**
     * Three-argument body for textButtonLabel; it is reached through C0, and its work is done in
     * drawTextButtonLabel.
     */
    static final class TextButtonContentOne extends wy.q_2 implements q_2 {
        public static final TextButtonContentOne INSTANCE;

        TextButtonContentOne() {
            // The 3 given to wy.q_2 matches the three parameters C0 accepts.
            super(3);
        }

        @Override
        public Object C0(Object scope, Object composer, Object changed) {
            this.drawTextButtonLabel((r0_2) scope, (k_2) composer, ((Number) changed).intValue());
            return c0_2.a;
        }

        public final void drawTextButtonLabel(r0_2 $this$TextButton, k_2 composer, int changed) {
            // The receiver and its parameter name go to wy.p_2.j before anything else runs.
            wy.p_2.j($this$TextButton, "$this$TextButton");
            // Skip when nothing changed and the composer allows skipping.
            if ((changed & 0x51) == 16) {
                // Worked numbers: changed = 18 gives 18 & 0x51 = 16, so composer.j() decides;
                // changed = 17 gives 17, so the label is always drawn.
                if (composer.j()) {
                    composer.J();
                    return;
                }
            }
            // The skip path returns before this point, so m_2.V and m_2.U are both skipped or both
            // reached.
            if (m_2.K()) {
                m_2.V(-581801547, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-1.<anonymous> (UniversalWearerProfileFragment.kt:159)");
            }
            // Resource id 2132017294 is looked up fresh on every run of this body.
            String label = a2.g_2.b(2132017294, composer, 0);
            // Only the label and composer vary; every other argument is a fixed default value.
            j3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            
            if (m_2.K()) {
                m_2.U();
            }
        }

        static {
            // Runs when the outer class first reads INSTANCE to build textButtonLabel.
            TextButtonContentOne instance = new TextButtonContentOne();
            INSTANCE = instance;
        }
    }

    
    /**
     * Same shape as TextButtonContentOne, but with key -1106800340 and string id 2132017396.
     */
    static final class TextButtonContentTwo extends wy.q_2 implements q_2 {
        public static final TextButtonContentTwo INSTANCE;

        TextButtonContentTwo() {
            super(3);
        }

        @Override
        public Object C0(Object scope, Object composer, Object changed) {
            this.drawTextButtonSecondLabel((r0_2) scope, (k_2) composer, ((Number) changed).intValue());
            return c0_2.a;
        }

        public final void drawTextButtonSecondLabel(r0_2 $this$TextButton, k_2 composer, int changed) {
            wy.p_2.j($this$TextButton, "$this$TextButton");
            
            // As in the first body: changed = 16 consults composer.j(), while changed = 80 gives
            // 80 & 0x51 = 80 and always draws.
            if ((changed & 0x51) == 16) {
                if (composer.j()) {
                    composer.J();
                    return;
                }
            }
            if (m_2.K()) {
                m_2.V(-1106800340, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-2.<anonymous> (UniversalWearerProfileFragment.kt:166)");
            }
            // The only body that uses id 2132017396.
            String label = a2.g_2.b(2132017396, composer, 0);
            j3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            
            if (m_2.K()) {
                m_2.U();
            }
        }

        static {
            TextButtonContentTwo instance = new TextButtonContentTwo();
            INSTANCE = instance;
        }
    }

    
    /**
     * Two-argument body whose skip test uses a single && condition instead of a nested if with
     * return.
     */
    static final class ContentLambdaThree extends wy.q_2 implements p_2 {
        public static final ContentLambdaThree INSTANCE;

        ContentLambdaThree() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentThree((k_2) composer, ((Number) changed).intValue());
            return c0_2.a;
        }

        public final void drawContentThree(k_2 composer, int changed) {
            // Mask 11 keeps bits 8, 2 and 1: changed = 6 gives 6 & 11 = 2, so composer.j()
            // decides; changed = 3 or 10 gives a value other than 2, so the else branch runs.
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (m_2.K()) {
                    m_2.V(2081023382, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-3.<anonymous> (UniversalWearerProfileFragment.kt:143)");
                }
                
                // Nothing is drawn between the two m_2 calls, so this lambda only opens and closes
                // its bracket.
                if (m_2.K()) {
                    m_2.U();
                }
            }
        }

        static {
            ContentLambdaThree instance = new ContentLambdaThree();
            INSTANCE = instance;
        }
    }

    
    static final class ContentLambdaFour extends wy.q_2 implements p_2 {
        public static final ContentLambdaFour INSTANCE;

        ContentLambdaFour() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentFour((k_2) composer, ((Number) changed).intValue());
            return c0_2.a;
        }

        public final void drawContentFour(k_2 composer, int changed) {
            // Same skip rule as ContentLambdaThree: the bit pattern must equal 2 and composer.j()
            // must be true.
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (m_2.K()) {
                    m_2.V(-1397236415, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-4.<anonymous> (UniversalWearerProfileFragment.kt:210)");
                }
                // ContentLambdaFive passes this same id 2132019359, so both bodies hand j3_2.b the
                // same looked-up string.
                String text = a2.g_2.b(2132019359, composer, 0);
                j3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                
                if (m_2.K()) {
                    m_2.U();
                }
            }
        }

        static {
            ContentLambdaFour instance = new ContentLambdaFour();
            INSTANCE = instance;
        }
    }

    static final class ContentLambdaFive extends wy.q_2 implements p_2 {
        public static final ContentLambdaFive INSTANCE;

        ContentLambdaFive() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentFive((k_2) composer, ((Number) changed).intValue());
            return c0_2.a;
        }

        public final void drawContentFive(k_2 composer, int changed) {
            // A changed value of 2 with composer.j() true calls composer.J() and skips everything
            // else.
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (m_2.K()) {
                    m_2.V(-1340422974, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-5.<anonymous> (UniversalWearerProfileFragment.kt:212)");
                }
                // Identical lookup and call to ContentLambdaFour; only the key -1340422974
                // differs.
                String text = a2.g_2.b(2132019359, composer, 0);
                j3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                
                if (m_2.K()) {
                    m_2.U();
                }
            }
        }

        static {
            ContentLambdaFive instance = new ContentLambdaFive();
            INSTANCE = instance;
        }
    }

    static final class ContentLambdaSix extends wy.q_2 implements p_2 {
        public static final ContentLambdaSix INSTANCE;

        ContentLambdaSix() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentSix((k_2) composer, ((Number) changed).intValue());
            return c0_2.a;
        }

        public final void drawContentSix(k_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (m_2.K()) {
                    m_2.V(-308029589, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-6.<anonymous> (UniversalWearerProfileFragment.kt:285)");
                }
                // ContentLambdaSeven uses the same id 2132019360, so the two bodies differ only in
                // their key.
                String text = a2.g_2.b(2132019360, composer, 0);
                j3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                
                if (m_2.K()) {
                    m_2.U();
                }
            }
        }

        static {
            ContentLambdaSix instance = new ContentLambdaSix();
            INSTANCE = instance;
        }
    }

    
    static final class ContentLambdaSeven extends wy.q_2 implements p_2 {
        public static final ContentLambdaSeven INSTANCE;

        ContentLambdaSeven() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentSeven((k_2) composer, ((Number) changed).intValue());
            return c0_2.a;
        }

        public final void drawContentSeven(k_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (m_2.K()) {
                    m_2.V(1626893420, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-7.<anonymous> (UniversalWearerProfileFragment.kt:286)");
                }
                // Same id as ContentLambdaSix.
                String text = a2.g_2.b(2132019360, composer, 0);
                j3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                
                if (m_2.K()) {
                    m_2.U();
                }
            }
        }

        static {
            ContentLambdaSeven instance = new ContentLambdaSeven();
            INSTANCE = instance;
        }
    }

    /**
     * Three-argument body for buttonContentEight, with receiver name $this$Button and key
     * -20507244.
     */
    static final class ButtonContentEight extends wy.q_2 implements q_2 {
        public static final ButtonContentEight INSTANCE;

        ButtonContentEight() {
            super(3);
        }

        @Override
        public Object C0(Object scope, Object composer, Object changed) {
            this.drawButtonContentEight((r0_2) scope, (k_2) composer, ((Number) changed).intValue());
            return c0_2.a;
        }

        public final void drawButtonContentEight(r0_2 $this$Button, k_2 composer, int changed) {
            wy.p_2.j($this$Button, "$this$Button");
            
            // changed = 16 lets composer.j() decide whether to skip; any other masked value draws.
            if ((changed & 0x51) == 16) {
                if (composer.j()) {
                    composer.J();
                    return;
                }
            }
            if (m_2.K()) {
                m_2.V(-20507244, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-8.<anonymous> (UniversalWearerProfileFragment.kt:339)");
            }
            // The only body that uses id 2132018942.
            String label = a2.g_2.b(2132018942, composer, 0);
            j3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            
            if (m_2.K()) {
                m_2.U();
            }
        }

        static {
            // Runs when buttonContentEight is initialized, the last of the outer static fields.
            ButtonContentEight instance = new ButtonContentEight();
            INSTANCE = instance;
        }
    }

}
