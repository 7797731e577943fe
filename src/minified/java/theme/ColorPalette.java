/*
 * Defines the theme's color constants. Each field is computed once at class load by passing a hex
 * literal to h0_2.d, and static getters expose the fields to AppThemeDefaults, which passes them
 * by position into its light and dark color schemes. Many literals repeat, so different names can
 * hold equal values, and the same value can sit at different positions in the two schemes.
 */
package theme;

import a1.h0_2;

public final class ColorPalette {

  /**
   * darkTeal through lightGray fill light-scheme argument positions 1, 2, 3, 4, 6, 7 and 8,
   * counting from 1.
   */
  private static final long darkTeal = h0_2.d(0xFF006590L);
  private static final long white = h0_2.d(0xFFFFFFFFL);
  private static final long paleBlue = h0_2.d(0xFFC5E7FFL);
  private static final long navy = h0_2.d(0xFF001E2EL);
  private static final long skyBlue = h0_2.d(0xFF4F606DL);
  /**
   * Same literal as white, snow, pureWhite and ink; each is read through its own getter, so
   * changing one changes only that position.
   */
  private static final long offWhite = h0_2.d(0xFFFFFFFFL);
  private static final long lightGray = h0_2.d(0xFFD2E5F5L);


  /**
   * deepBlue through forest fill light positions 9 to 13.
   */
  private static final long deepBlue = h0_2.d(0xFF0B1D29L);
  private static final long slate = h0_2.d(0xFF62597CL);
  private static final long snow = h0_2.d(0xFFFFFFFFL);
  private static final long ivory = h0_2.d(0xFFE9DDFFL);
  private static final long forest = h0_2.d(0xFF1E1635L);
  /**
   * onyx and crimson fill light positions 23 and 25; onyx has the same literal as fog.
   */
  private static final long onyx = h0_2.d(0xFFBA1B1BL);
  private static final long crimson = h0_2.d(0xFFFFDAD4L);
  private static final long pureWhite = h0_2.d(0xFFFFFFFFL);
  private static final long azure = h0_2.d(0xFF410001L);
  private static final long ink = h0_2.d(0xFFFFFFFFL);
  /**
   * steel, ocean, tan and sky share one literal: steel and ocean at light positions 15 and 17, tan
   * and sky at dark positions 14 and 22.
   */
  private static final long steel = h0_2.d(0xFF191C1EL);
  private static final long mist = h0_2.d(0xFFD3D5DBL);
  private static final long ocean = h0_2.d(0xFF191C1EL);
  private static final long frost = h0_2.d(0xFFDDE3EAL);
  private static final long cobalt = h0_2.d(0xFF41484DL);
  private static final long pewter = h0_2.d(0xFF71787EL);
  private static final long amber = h0_2.d(0xFFF0F1F4L);
  private static final long charcoal = h0_2.d(0xFF2E3133L);
  /**
   * jade, at light position 5, has the same literal as graphite, which is at dark position 1.
   */
  private static final long jade = h0_2.d(0xFF81CFFFL);
  private static final long black = h0_2.d(0xFF000000L);
  private static final long graphite = h0_2.d(0xFF81CFFFL);
  /**
   * aqua and sapphire fill dark positions 2 and 3.
   */
  private static final long aqua = h0_2.d(0xFF00344DL);
  private static final long sapphire = h0_2.d(0xFF004C6DL);
  /**
   * peach repeats paleBlue's literal at dark position 4, one after paleBlue's light position 3;
   * sage and lavender likewise repeat lightGray and ivory one position later.
   */
  private static final long peach = h0_2.d(0xFFC5E7FFL);
  private static final long blush = h0_2.d(0xFFB7C9D8L);
  private static final long plum = h0_2.d(0xFF21323EL);
  private static final long indigo = h0_2.d(0xFF374956L);
  private static final long sage = h0_2.d(0xFFD2E5F5L);
  private static final long mauve = h0_2.d(0xFFCCC0E8L);
  private static final long sand = h0_2.d(0xFF332B4BL);
  private static final long coral = h0_2.d(0xFF4B4263L);
  private static final long lavender = h0_2.d(0xFFE9DDFFL);
  private static final long rose = h0_2.d(0xFFFFB4A9L);
  private static final long bronze = h0_2.d(0xFF930006L);
  private static final long olive = h0_2.d(0xFF680003L);
  /**
   * honey repeats crimson's literal, at dark position 26 against light position 25.
   */
  private static final long honey = h0_2.d(0xFFFFDAD4L);
  private static final long tan = h0_2.d(0xFF191C1EL);
  /**
   * lilac, rust and emerald share one literal, at dark positions 15, 17 and 21.
   */
  private static final long lilac = h0_2.d(0xFFE1E2E5L);
  private static final long mint = h0_2.d(0xFF282D30L);
  private static final long rust = h0_2.d(0xFFE1E2E5L);
  /**
   * gold repeats cobalt's literal: dark position 18, light position 19.
   */
  private static final long gold = h0_2.d(0xFF41484DL);
  private static final long taupe = h0_2.d(0xFFC1C7CEL);
  private static final long ruby = h0_2.d(0xFF8B9197L);
  private static final long sky = h0_2.d(0xFF191C1EL);
  private static final long emerald = h0_2.d(0xFFE1E2E5L);
  /**
   * ash repeats darkTeal's literal at dark position 5, so together with graphite and jade the
   * values at positions 1 and 5 trade places between the schemes.
   */
  private static final long ash = h0_2.d(0xFF006590L);
  private static final long midnight = h0_2.d(0xFF000000L);
  private static final long ecru = h0_2.d(0xFF6ABDF0L);
  private static final long fog = h0_2.d(0xFFBA1B1BL);

  /**
   * Read as light position 14.
   */
  public static long getInk() {
    return ink;
  }

  public static long getOnyx() {
    return onyx;
  }

  public static long getCrimson() {
    return crimson;
  }

  public static long getAmber() {
    return amber;
  }

  public static long getJade() {
    return jade;
  }

  public static long getCharcoal() {
    return charcoal;
  }

  public static long getSteel() {
    return steel;
  }

  public static long getPureWhite() {
    return pureWhite;
  }

  public static long getAzure() {
    return azure;
  }

  public static long getWhite() {
    return white;
  }

  public static long getNavy() {
    return navy;
  }

  public static long getOffWhite() {
    return offWhite;
  }

  public static long getDeepBlue() {
    return deepBlue;
  }

  public static long getOcean() {
    return ocean;
  }

  public static long getCobalt() {
    return cobalt;
  }

  public static long getSnow() {
    return snow;
  }

  public static long getForest() {
    return forest;
  }

  /**
   * Read as light position 27, the last color before the trailing zeros.
   */
  public static long getPewter() {
    return pewter;
  }


  public static long getDarkTeal() {
    return darkTeal;
  }

  public static long getPaleBlue() {
    return paleBlue;
  }

  public static long getSkyBlue() {
    return skyBlue;
  }

  public static long getLightGray() {
    return lightGray;
  }

  public static long getMist() {
    return mist;
  }

  public static long getFrost() {
    return frost;
  }

  public static long getSlate() {
    return slate;
  }

  public static long getIvory() {
    return ivory;
  }

  public static long getTan() {
    return tan;
  }

  public static long getRose() {
    return rose;
  }

  public static long getBronze() {
    return bronze;
  }

  public static long getSky() {
    return sky;
  }

  public static long getAsh() {
    return ash;
  }

  public static long getEmerald() {
    return emerald;
  }

  public static long getLilac() {
    return lilac;
  }

  public static long getOlive() {
    return olive;
  }

  public static long getHoney() {
    return honey;
  }

  public static long getAqua() {
    return aqua;
  }

  public static long getPeach() {
    return peach;
  }

  public static long getPlum() {
    return plum;
  }

  public static long getSage() {
    return sage;
  }

  public static long getRust() {
    return rust;
  }

  public static long getTaupe() {
    return taupe;
  }

  public static long getSand() {
    return sand;
  }

  public static long getLavender() {
    return lavender;
  }

  /**
   * Read as dark position 27, matching pewter's place in the light scheme.
   */
  public static long getRuby() {
    return ruby;
  }

  /**
   * Read as the first argument of darkColors.
   */
  public static long getGraphite() {
    return graphite;
  }

  public static long getSapphire() {
    return sapphire;
  }

  public static long getBlush() {
    return blush;
  }

  public static long getIndigo() {
    return indigo;
  }

  public static long getMint() {
    return mint;
  }

  public static long getGold() {
    return gold;
  }

  public static long getMauve() {
    return mauve;
  }

  /**
   * Read as dark position 12.
   */
  public static long getCoral() {
    return coral;
  }
}
