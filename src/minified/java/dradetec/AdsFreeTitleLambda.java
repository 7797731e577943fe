/*
 * Composes the ads-free title: one Text with the ads_free_title string resource, an explicit
 * alignment, a theme typography style and a modifier built by SizeKt.k. The generic invoke unboxes
 * the flags for the typed invoke, which skips when nothing changed.
 */
package dradetec;

import h0.MaterialTheme;
import h0.TextKt;

import h2.TextAlign;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import pl.bravenor.spaceoddity.R;

import t1.StringResources_androidKt;

import u.SizeKt;

import androidx.compose.ui.Modifier;

import w1.TextStyle;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class AdsFreeTitleLambda extends Lambda implements Function2 {
    public static final AdsFreeTitleLambda INSTANCE = new AdsFreeTitleLambda();

    AdsFreeTitleLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Exactly 2 after masking with 11 means not forced and unchanged, so a skipping composer
        // keeps the previous title.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1229217589, i, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$OtherKt.lambda-5.<anonymous> (Other.kt:254)");
        }
        String stringResource = StringResources_androidKt.stringResource(R.string.ads_free_title, composer, 0);
        int center = TextAlign.Companion.a();
        TextStyle titleTextStyle = MaterialTheme.INSTANCE.getTypography(composer, 8).m();
        // Unlike the info text, this call passes a modifier as well as the alignment and style.
        TextKt.b(stringResource, SizeKt.k(Modifier.Companion, 0.0f, 1, null), 0L, 0L, null, null, null, 0L, null, TextAlign.g(center), 0L, 0, false, 0, 0, null, titleTextStyle, composer, 48, 0, 65020);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
