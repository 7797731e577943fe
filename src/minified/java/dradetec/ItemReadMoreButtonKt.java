/*
 * Composes a read-more Button and a wiki dialog whose content follows the button's last click. Two
 * remembered states are shared between them: an expanded flag starting at false and a link
 * starting as an empty string. Clicking sets the flag to true and the link to the argument. The
 * dialog reads both and writes the flag back through its visibility callback, so it shows only
 * after a click and hides when it reports false. Click and callback lambdas are remembered and
 * rebuilt only when their captured values change.
 */
package dradetec;

import androidx.compose.material3.ButtonColors;
import h0.ButtonDefaults;
import h0.ButtonKt;
import h0.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import k2.Dp;

import kotlin.Unit;

import u.PaddingKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemReadMoreButtonKt {
    private static final boolean isExpanded(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setExpanded(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(z);
    }

    public static final void itemReadMoreButton(final String str, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(str, "link");
        Composer startRestartGroup = composer.startRestartGroup(-1398303520);
        // With no caller information the composer decides, giving 4 for a changed link and 2 for
        // an unchanged one; (i2 & 11) == 2 then permits skipping.
        int i2 = (i & 14) == 0 ? (startRestartGroup.changed(str) ? 4 : 2) | i : i;
        if ((i2 & 11) != 2 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1398303520, i2, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ItemReadMoreButton (ItemReadMoreButton.kt:15)");
            }
            // Remember pattern: the slot is read, and only when it holds the Empty sentinel on
            // first composition is a new state created and stored. Later recompositions get the
            // same object back, so the flag survives.
            startRestartGroup.startReplaceableGroup(-492369756);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = j0.w1_2.g(Boolean.FALSE, null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            final MutableState mutableState = (MutableState) rememberedValue;
            startRestartGroup.startReplaceableGroup(-492369756);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                // The link state is the empty string until the first click, but the dialog stays
                // hidden then because the flag is false.
                rememberedValue2 = j0.w1_2.g("", null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            startRestartGroup.endReplaceableGroup();
            final MutableState mutableState2 = (MutableState) rememberedValue2;
            Modifier modifier = PaddingKt.i(Modifier.Companion, Dp.n(5));
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            long containerColor = materialTheme.getColorScheme(startRestartGroup, 8).z();
            long contentColor = materialTheme.getColorScheme(startRestartGroup, 8).o();
            // Container and content colours come from the theme colour scheme and go into
            // ButtonDefaults to build this button's ButtonColors.
            ButtonColors buttonColors = buttonDefaults.a(containerColor, contentColor, 0L, 0L, startRestartGroup, 32768, 12);
            startRestartGroup.startReplaceableGroup(1618982084);
            // The non-short-circuit OR evaluates all three changed calls, so every one runs and
            // records its value. The click lambda is rebuilt when either state or the link
            // differs, or on first composition.
            boolean changed = startRestartGroup.changed(mutableState) | startRestartGroup.changed(mutableState2) | startRestartGroup.changed(str);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changed || rememberedValue3 == companion.getEmpty()) {
                final class OnClickLambda extends Lambda implements Function0 {
                    OnClickLambda() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Writes both states in one click, so the next recomposition passes this link
                     * and true to wikiDialog, which then shows.
                     */
                    public final void onClick() {
                        ItemReadMoreButtonKt.updateExpanded(mutableState, true);
                        ItemReadMoreButtonKt.updateLink(mutableState2, str);
                    }
                }
                rememberedValue3 = new OnClickLambda();
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            startRestartGroup.endReplaceableGroup();
            // The button gets the remembered click lambda, the padded modifier, the themed colours
            // and the shared read-more content lambda.
            ButtonKt.a((Function0) rememberedValue3, modifier, false, null, buttonColors, null, null, null, null, ItemReadMoreButtonComposables.INSTANCE.getReadMoreButton(), startRestartGroup, 805306416, 492);
            startRestartGroup.startReplaceableGroup(1157296644);
            // The visibility callback captures only the expanded state, so it is keyed on that
            // state alone.
            boolean changed2 = startRestartGroup.changed(mutableState);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue4 == companion.getEmpty()) {
                final class OnVisibleChangedLambda extends Lambda implements Function1 {
                    OnVisibleChangedLambda() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onToggle((Boolean) o);
                        return Unit.INSTANCE;
                    }

                    public final void onToggle(boolean z) {
                        // Stores whatever the dialog reports; when it reports false on dismiss,
                        // the next recomposition hides the dialog.
                        ItemReadMoreButtonKt.updateExpanded(mutableState, z);
                    }
                }
                rememberedValue4 = new OnVisibleChangedLambda();
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            startRestartGroup.endReplaceableGroup();
            // Reading both states here makes this function recompose when either changes, and
            // flags 0 leave wikiDialog to compare its own arguments.
            WikiDialogKt.wikiDialog(getLink(mutableState2), isExpanded(mutableState), (Function1) rememberedValue4, startRestartGroup, 0);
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
                    // The force bit from i | 1 makes the restarted call run its body with the same
                    // link.
                    ItemReadMoreButtonKt.itemReadMoreButton(str, composer2, i | 1);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }

    private static final void setLink(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    private static final String getLink(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    /**
     * These public wrappers let the local lambdas reach the private setters.
     */
    public static final void updateExpanded(MutableState mutableState, boolean z) {
        setExpanded(mutableState, z);
    }

    public static final void updateLink(MutableState mutableState, String str) {
        setLink(mutableState, str);
    }
}
