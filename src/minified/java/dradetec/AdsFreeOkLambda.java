/*
 * Button content lambda that emits one Text with the ads_free_ok string resource in a theme
 * typography style. The generic invoke unboxes the flags and forwards to the typed invoke, which
 * requires a non-null RowScope receiver and skips when the flags and composer allow it.
 */
package dradetec;

import h0.MaterialTheme;
import h0.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import pl.bravenor.spaceoddity.R;

import t1.StringResources_androidKt;

import u.RowScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AdsFreeOkLambda extends Lambda implements Function3 {
    public static final AdsFreeOkLambda INSTANCE = new AdsFreeOkLambda();

    AdsFreeOkLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Mask 81 keeps the force bit and the flag bits checked here, and only exactly 16 with a
        // skipping composer skips. Example: i = 16 skips, while i = 17 recomposes because the
        // force bit is set.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1488719649, i, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$OtherKt.lambda-4.<anonymous> (Other.kt:247)");
        }
        TextKt.b(StringResources_androidKt.stringResource(R.string.ads_free_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 8).o(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
