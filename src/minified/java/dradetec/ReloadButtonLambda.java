/*
 * Button content lambda that emits one Text with the loading_dialog_button_reload string resource.
 * The generic invoke unboxes the flags for the typed invoke. That method rejects a null RowScope
 * receiver and skips when i & 81 is 16 on a skipping composer.
 */
package dradetec;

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

final class ReloadButtonLambda extends Lambda implements Function3 {
    public static final ReloadButtonLambda INSTANCE = new ReloadButtonLambda();

    ReloadButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope Button, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-240508327, i, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$OtherKt.lambda-3.<anonymous> (Other.kt:174)");
        }
        // Unlike the other button labels, no theme typography is read here, because the style
        // argument is null.
        TextKt.b(StringResources_androidKt.stringResource(R.string.loading_dialog_button_reload, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
