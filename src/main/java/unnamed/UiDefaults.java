/*
 * Holds shared UI defaults: a shape, a step count and float dimensions are set inline, while text
 * size, icon size, letter spacing and the weight value are assigned once in the static block.
 */
package unnamed;

public abstract class UiDefaults {
   public static final Alignment2 defaultShape = ContextKey.shape;
   public static final int defaultSteps = 5;
   public static final float defaultWidth = (float)12;
   public static final float defaultRadius = (float)8;
   public static final float defaultSize = (float)24;
   public static final float defaultStroke = (float)1;
   public static final float defaultPadding = (float)8;
   public static final long defaultTextSize;
   public static final Palette defaultFontWeight;
   public static final long defaultIconSize;
   public static final long defaultLetterSpacing;

   static {
      // The sizes pass through TextUnits, so they are stored as long values, not floats.
      defaultTextSize = TextUnits.fromInt((int)14);
      defaultFontWeight = Palette.normal;
      defaultIconSize = TextUnits.fromInt((int)20);
      defaultLetterSpacing = TextUnits.pack((float)0.1, 4294967296L);
   }
}
