/*
 * Composes an optional string as a Text with the given style, an explicit alignment and a modifier
 * from SizeKt.A and PaddingKt.k with the value 6; a null string emits nothing. Change flags are
 * computed for both arguments, then the body is skipped or run. A restart lambda recalls it with
 * the same values.
 */
package dradetec;

import h0.TextKt;

import h2.TextAlign;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import k2.Dp;

import kotlin.Unit;

import u.PaddingKt;
import u.SizeKt;

import androidx.compose.ui.Modifier;

import w1.TextStyle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTextKt {
    public static final void itemText(final String str, final TextStyle textStyle, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        Composer startRestartGroup = composer.startRestartGroup(1487985400);
        // str uses bits 1-3 (4 changed, 2 unchanged) and textStyle uses bits 4-6 (32 changed, 16
        // unchanged). The composer is asked only where the caller left these bits zero.
        int i2 = ((i & 14) == 0 ? (startRestartGroup.changed(str) ? 4 : 2) | i : i) | ((i & 112) == 0 ? startRestartGroup.changed(textStyle) ? 32 : 16 : 0);
        // Mask 91 keeps the force bit and both states, and 18 = 2 + 16 means both are unchanged.
        // So with i = 0 and equal arguments, the body is skipped on a skipping composer.
        if ((i2 & 91) != 18 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1487985400, i2, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ItemText (ItemText.kt:12)");
            }
            if (str != null) {
                // Shifting by 15 moves textStyle's change bits from 4-6 to 19-21, the range the
                // mask 3670016 keeps.
                TextKt.b(str, PaddingKt.k(SizeKt.A(Modifier.Companion, null, false, 3, null), Dp.n(6), 0.0f, 2, null), 0L, 0L, null, null, null, 0L, null, TextAlign.g(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, textStyle, startRestartGroup, (i2 & 14) | 48, (i2 << 15) & 3670016, 65020);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    ItemTextKt.itemText(str, textStyle, composer2, i | 1);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
