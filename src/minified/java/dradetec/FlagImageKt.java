/*
 * Composes an asynchronously loaded image from imgUrl with ContentScale.Fit, no content
 * description and a modifier built from SizeKt.o and PaddingKt.i with the values 25 and 1. It
 * computes change flags for the URL and then skips or emits the image. It then registers a restart
 * lambda so the runtime can recompose it with the same URL.
 */
package dradetec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import k2.Dp;

import kotlin.Unit;

import androidx.compose.ui.layout.ContentScale;

import o4.AsyncImageKt;

import u.PaddingKt;
import u.SizeKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagImageKt {
    public static final void flagImage(final String imgUrl, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Composer startRestartGroup = composer.startRestartGroup(-773335278);
        // When the caller left the URL's flag bits at zero, the composer is asked, giving 4 for
        // changed and 2 for unchanged. Example: i = 0 and the same URL give i2 = 2, and 2 & 11 = 2
        // allows skipping.
        int i2 = (i & 14) == 0 ? (startRestartGroup.changed(imgUrl) ? 4 : 2) | i : i;
        if ((i2 & 11) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-773335278, i2, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.FlagImage (FlagImage.kt:11)");
            }
            ContentScale contentScale = ContentScale.Companion.getFit();
            Modifier modifier = PaddingKt.i(SizeKt.o(Modifier.Companion, Dp.n(25)), Dp.n(1));
            // (i2 & 14) passes the URL's change bits on, so the image call can compare its own
            // argument.
            AsyncImageKt.a(imgUrl, null, modifier, null, null, null, null, null, null, null, contentScale, 0.0f, null, 0, startRestartGroup, (i2 & 14) | 432, 6, 15352);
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
                    // OR-ing 1 sets the force bit, so on restart i2 & 11 is odd, never 2, and the
                    // body runs again.
                    FlagImageKt.flagImage(imgUrl, composer2, i | 1);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
