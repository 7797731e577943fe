/*
 * Composes a column layout node whose only child is a Text showing the ads_free_info string
 * resource, with an explicit text alignment and a style from the theme typography. The Function2
 * bridge unboxes the change-flags argument and hands it to the typed invoke. The typed invoke
 * either skips or builds the node and its child inside nested groups. One stateless instance is
 * kept in INSTANCE and wrapped once by ComposableSingletons.
 */
package dradetec;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import h0.MaterialTheme;
import h0.TextKt;

import h2.TextAlign;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import j0.SkippableUpdater;
import j0.Updater;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;

import o1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import pl.bravenor.spaceoddity.R;

import androidx.compose.ui.node.ComposeUiNode;

import t1.StringResources_androidKt;

import u.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import v0.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

/**
 * Arity 2 matches the Composer and change-flags parameters, and the class holds no fields, so the
 * single instance can be shared.
 */
final class AdsFreeInfoLambda extends Lambda implements Function2 {
    public static final AdsFreeInfoLambda INSTANCE = new AdsFreeInfoLambda();

    AdsFreeInfoLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Mask 11 keeps the force bit and the state bits, and only a result of exactly 2 with a
        // skipping composer reuses the previous output. Example: i = 2 gives 2 & 11 = 2 and skips,
        // while i = 3 gives 3 and recomposes.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing calls run only while a trace is active, and each start is matched by the end
        // call at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-873235914, i, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$OtherKt.lambda-6.<anonymous> (Other.kt:262)");
        }
        // Inlined Column layout holding the info text.
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion companion = Modifier.Companion;
        MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.Companion.h(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals so the
        // node picks up the current values on every recomposition.
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(companion);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first insertion a new ComposeUiNode is built from the constructor; on later passes
        // the existing node is reused and only its properties are updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer r2 = Updater.a(composer);
        Updater.b(r2, column, nodeCompanion.getSetMeasurePolicy());
        Updater.b(r2, density, nodeCompanion.getSetDensity());
        Updater.b(r2, layoutDirection, nodeCompanion.getSetLayoutDirection());
        Updater.b(r2, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        composer.enableReusing();
        // The modifier is materialized onto the node before the inner groups open, so the Text
        // composed next becomes the node's child.
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-1163856341);
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        TextKt.b(StringResources_androidKt.stringResource(R.string.ads_free_info, composer, 0), null, 0L, 0L, null, null, null, 0L, null, TextAlign.g(TextAlign.Companion.c()), 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 8).a(), composer, 0, 0, 65022);
        // Groups close in reverse order of opening: the two inner groups, the node, then the
        // layout group and the column group. An unbalanced start or end would misalign the slot
        // table.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
