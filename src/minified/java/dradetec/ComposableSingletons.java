/*
 * Holds six composable lambda wrappers, each created once when the class initializes and handed
 * out through getters, so callers reuse the same instances instead of allocating new lambdas on
 * every composition. Four take a RowScope receiver and serve as button content; two take only a
 * Composer and a flags int.
 */
package dradetec;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import u.RowScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas created once and shared by the composables of Other.kt.
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each wrapper's key equals the key its body passes to traceEventStart, for example -854206503
     * for the close label, and the false argument is the library's tracked flag. The double cast
     * through the raw Function3 or Function2 gives the field its generic type.
     */
    public static Function3<RowScope, Composer, Integer, Unit> closeButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-854206503, false, CloseButtonLambda.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> okButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1813995760, false, OkButtonLambda.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> reloadButtonLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-240508327, false, ReloadButtonLambda.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> adsFreeOkLambda = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1488719649, false, AdsFreeOkLambda.INSTANCE);
    public static Function2<Composer, Integer, Unit> adsFreeTitleLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1229217589, false, AdsFreeTitleLambda.INSTANCE);
    public static Function2<Composer, Integer, Unit> adsFreeInfoLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-873235914, false, AdsFreeInfoLambda.INSTANCE);

    /**
     * The getters return the static fields directly, so every caller sees the same wrapper object.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getCloseButtonLambda() {
        return closeButtonLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getOkButtonLambda() {
        return okButtonLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getReloadButtonLambda() {
        return reloadButtonLambda;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getAdsFreeOkLambda() {
        return adsFreeOkLambda;
    }

    public final Function2<Composer, Integer, Unit> getAdsFreeTitleLambda() {
        return adsFreeTitleLambda;
    }

    public final Function2<Composer, Integer, Unit> getAdsFreeInfoLambda() {
        return adsFreeInfoLambda;
    }
}
