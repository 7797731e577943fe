/*
 * Button content lambda that emits one Text with the date_picker_close string resource in a theme
 * typography style. The generic invoke unboxes the flags for the typed invoke, which rejects a
 * null RowScope receiver before anything is composed.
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

final class CloseButtonLambda extends Lambda implements Function3 {
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    CloseButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Masking with 81 and comparing with 16 decides skipping. With i = 16 and a skipping
        // composer the old label is reused, and a set force bit such as i = 17 composes the Text
        // again.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-854206503, i, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$OtherKt.lambda-1.<anonymous> (Other.kt:86)");
        }
        TextKt.b(StringResources_androidKt.stringResource(R.string.date_picker_close, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 8).k(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
