/*
 * Holds two shared two-argument lambdas for the top bar. Both are built once, as static fields,
 * when the class loads. Each one wraps a stateless singleton, CalendarIconLambda or
 * OptionsIconLambda, and the getters return the fields as they stand.
 */
package dradetec;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AppTopBarComposables {
   public static final AppTopBarComposables INSTANCE = new AppTopBarComposables();
   // Composable lambdas created once and shared
   public static Function2<j0.j_2, Integer, Unit> calendarIcon = (Function2<j0.j_2, Integer, Unit>) (Function2) q0.c_2.c(-695901339, false,
         CalendarIconLambda.INSTANCE);
   public static Function2<j0.j_2, Integer, Unit> optionsIcon = (Function2<j0.j_2, Integer, Unit>) (Function2) q0.c_2.c(2120425643, false,
         OptionsIconLambda.INSTANCE);

   public final Function2<j0.j_2, Integer, Unit> getCalendarIcon() {
      return calendarIcon;
   }

   public final Function2<j0.j_2, Integer, Unit> getOptionsIcon() {
      return optionsIcon;
   }
}
