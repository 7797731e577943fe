/*
 * Composes a dialog that shows url in a WebView while visible is true and emits nothing otherwise.
 * Visibility is owned by the caller: dismissing the dialog only calls onVisibleChanged with false,
 * and the dialog goes away once the caller passes visible = false. Change flags for the three
 * arguments decide whether the body is skipped. A restart lambda recalls it with the same values.
 */
package dradetec;

import androidx.compose.ui.window.AndroidDialog_androidKt;

import h0.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.google.accompanist.web.WebViewKt;
import com.google.accompanist.web.WebViewState;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import r.BackgroundKt;

import u.SizeKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WikiDialogKt {

    public static final void wikiDialog(final String url, final boolean visible, final Function1<? super Boolean, Unit> onVisibleChanged, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(onVisibleChanged, "onVisibleChanged");
        Composer startRestartGroup = composer.startRestartGroup(2007066937);
        int i2;
        // Each argument has its own three flag bits: url 1-3 (4 or 2), visible 4-6 (32 or 16),
        // onVisibleChanged 7-9 (256 or 128). The composer is asked only where the caller left
        // these bits zero.
        if ((i & 14) == 0) {
            i2 = (startRestartGroup.changed(url) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= startRestartGroup.changed(visible) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i2 |= startRestartGroup.changed(onVisibleChanged) ? 256 : 128;
        }
        // Mask 731 keeps the force bit and all three states, and 146 = 2 + 16 + 128 means all are
        // unchanged. Only then is the body skipped, and only when the composer is skipping.
        if ((i2 & 731) != 146 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2007066937, i2, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.WikiDialog (WikiDialog.kt:12)");
            }
            // The WebView state is remembered inside this branch, so hiding the dialog drops it
            // and showing it again starts from url anew.
            if (visible) {
                // i2 & 14 forwards the url change bits to rememberWebViewState.
                final WebViewState webViewState = WebViewKt.rememberWebViewState(url, null, startRestartGroup, i2 & 14, 2);
                startRestartGroup.startReplaceableGroup(1157296644);
                // The dismiss lambda captures only onVisibleChanged, so it is rebuilt only when
                // that callback changes or on first composition.
                boolean changed = startRestartGroup.changed(onVisibleChanged);
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    final class DismissLambda extends Lambda implements Function0 {
                        DismissLambda() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            onDismiss();
                            return Unit.INSTANCE;
                        }

                        public final void onDismiss() {
                            // Only reports false; visible stays as passed until the caller
                            // recomposes this function with a new value.
                            onVisibleChanged.invoke(Boolean.FALSE);
                        }
                    }
                    rememberedValue = new DismissLambda();
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                startRestartGroup.endReplaceableGroup();
                final class DialogContentLambda extends Lambda implements Function2 {
                    DialogContentLambda() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        invoke((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer2, int i3) {
                        // Same 11 and 2 check as elsewhere: content that is unchanged and not
                        // forced is skipped when the composer allows it.
                        if ((i3 & 11) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1786358165, i3, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.WikiDialog.<anonymous> (WikiDialog.kt:18)");
                            }
                            // The WebView gets a modifier chain from SizeKt.i and BackgroundKt.b
                            // with a colour from the theme colour scheme.
                            WebViewKt.WebView(webViewState, BackgroundKt.b(SizeKt.i(Modifier.Companion, 0.0f, 1, null), MaterialTheme.INSTANCE.getColorScheme(composer2, 8).A(), null, 2, null), false, null, null, null, null, null, null, composer2, 0, 508);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }
                }
                // The content is wrapped with key -1786358165, the same key its body passes to
                // traceEventStart, and is created as a tracked composable lambda.
                AndroidDialog_androidKt.Dialog((Function0) rememberedValue, null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -1786358165, true, new DialogContentLambda()), startRestartGroup, 384, 2);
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
                    // i | 1 sets the force bit, so the restarted call runs the body with the
                    // captured url, visibility and callback.
                    WikiDialogKt.wikiDialog(url, visible, onVisibleChanged, composer2, i | 1);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
