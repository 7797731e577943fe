/*
 * Collects the five shared lambdas used by the no-internet dialog. Two of them, the body and the
 * title, take only a composer and a mask; the three button contents also take a u.p0_2 receiver.
 * Each static field wraps one singleton lambda under its own fixed key when the class loads, and
 * each getter returns the field as it currently stands. Each key repeats the one its lambda passes
 * to j0.l_2.Z, so change both in the same edit to keep them matched.
 */
package dradetec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import u.p0_2;

public final class NoInternetConnectionDialogComposables {
   public static final NoInternetConnectionDialogComposables INSTANCE = new NoInternetConnectionDialogComposables();
   // Composable lambdas created once and shared
   public static Function2<j0.j_2, Integer, Unit> dialogBody = (Function2<j0.j_2, Integer, Unit>) (Function2) q0.c_2.c(732603133, false,
         NoInternetDialogBodyLambda.INSTANCE);
   public static Function2<j0.j_2, Integer, Unit> dialogTitle = (Function2<j0.j_2, Integer, Unit>) (Function2) q0.c_2.c(2029788673, false,
         NoInternetDialogTitleLambda.INSTANCE);
   /**
    * The three button fields differ only in key and wrapped lambda, and those lambdas differ only
    * in which string resource they show.
    */
   public static Function3<p0_2, j0.j_2, Integer, Unit> positiveButton = (Function3<p0_2, j0.j_2, Integer, Unit>) (Function3) q0.c_2.c(1374766376,
         false, NoInternetDialogPositiveButtonLambda.INSTANCE);
   public static Function3<p0_2, j0.j_2, Integer, Unit> neutralButton = (Function3<p0_2, j0.j_2, Integer, Unit>) (Function3) q0.c_2.c(198741471,
         false, NoInternetDialogNeutralButtonLambda.INSTANCE);
   public static Function3<p0_2, j0.j_2, Integer, Unit> negativeButton = (Function3<p0_2, j0.j_2, Integer, Unit>) (Function3) q0.c_2.c(-1606761824,
         false, NoInternetDialogNegativeButtonLambda.INSTANCE);

   /**
    * The body lambda's non-skipped path emits nothing between its guarded calls.
    */
   public final Function2<j0.j_2, Integer, Unit> getDialogBody() {
      return dialogBody;
   }

   public final Function2<j0.j_2, Integer, Unit> getDialogTitle() {
      return dialogTitle;
   }

   public final Function3<p0_2, j0.j_2, Integer, Unit> getPositiveButton() {
      return positiveButton;
   }

   public final Function3<p0_2, j0.j_2, Integer, Unit> getNeutralButton() {
      return neutralButton;
   }

   public final Function3<p0_2, j0.j_2, Integer, Unit> getNegativeButton() {
      return negativeButton;
   }
}
