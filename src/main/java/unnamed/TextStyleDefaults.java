/*
 * Defines thirty numbered text styles as separate static constants, each made of a font family,
 * font size, line height, letter spacing and palette colour, all assigned once in the static
 * initializer. Every style uses FontFamilies.DEFAULT, passed down a chain in which each font field
 * copies the previous style's. Sizes, line heights and spacings come from TextUnits, and colours
 * come from three PaletteTokens values. Most colour fields copy an earlier style's colour, so
 * changing one link changes every style that copies it. Style4's letter spacing is the only one
 * computed instead of read from a literal.
 */
package unnamed;

public abstract class TextStyleDefaults {
    public static final SansSerifFontFamily Style1Font;
    /**
     * The size, line height and spacing fields hold packed long values from TextUnits rather than
     * plain numbers; the Style4 code below treats bits 32 to 39 as the unit type and uses
     * TextUnitMath.valueOf to recover the number.
     */
    public static final long Style1FontSize;
    public static final long Style1LineHeight;
    public static final long Style1LetterSpacing;
    public static final StylePalette Style1Color;

    /**
     * Style1 to Style3 step down in size, 24, 20 and 16, with line heights 16, 14 and 12 and
     * spacings 0.5, 0.2 and 0.4, all in the BODY colour.
     */
    public static final SansSerifFontFamily Style2Font;
    public static final long Style2FontSize;
    public static final long Style2LineHeight;
    public static final long Style2LetterSpacing;
    public static final StylePalette Style2Color;

    public static final SansSerifFontFamily Style3Font;
    public static final long Style3FontSize;
    public static final long Style3LineHeight;
    public static final long Style3LetterSpacing;
    public static final StylePalette Style3Color;

    /**
     * Style4 to Style9 form a descending large scale, sizes 64, 52, 44, 40, 36 and 32 with line
     * heights 57, 45, 36, 32, 28 and 24, all in BODY; only Style4 has non-zero spacing.
     */
    public static final SansSerifFontFamily Style4Font;
    public static final long Style4FontSize;
    public static final long Style4LineHeight;
    public static final long Style4LetterSpacing;
    public static final StylePalette Style4Color;

    public static final SansSerifFontFamily Style5Font;
    public static final long Style5FontSize;
    public static final long Style5LineHeight;
    public static final long Style5LetterSpacing;
    public static final StylePalette Style5Color;

    public static final SansSerifFontFamily Style6Font;
    public static final long Style6FontSize;
    public static final long Style6LineHeight;
    public static final long Style6LetterSpacing;
    public static final StylePalette Style6Color;

    public static final SansSerifFontFamily Style7Font;
    public static final long Style7FontSize;
    public static final long Style7LineHeight;
    public static final long Style7LetterSpacing;
    public static final StylePalette Style7Color;

    public static final SansSerifFontFamily Style8Font;
    public static final long Style8FontSize;
    public static final long Style8LineHeight;
    public static final long Style8LetterSpacing;
    public static final StylePalette Style8Color;

    public static final SansSerifFontFamily Style9Font;
    public static final long Style9FontSize;
    public static final long Style9LineHeight;
    public static final long Style9LetterSpacing;
    public static final StylePalette Style9Color;

    /**
     * Style10 to Style12 switch to the LABEL colour with sizes 20, 16 and 16; Style12 differs from
     * Style11 only by line height 11 instead of 12.
     */
    public static final SansSerifFontFamily Style10Font;
    public static final long Style10FontSize;
    public static final long Style10LineHeight;
    public static final long Style10LetterSpacing;
    public static final StylePalette Style10Color;

    public static final SansSerifFontFamily Style11Font;
    public static final long Style11FontSize;
    public static final long Style11LineHeight;
    public static final long Style11LetterSpacing;
    public static final StylePalette Style11Color;

    public static final SansSerifFontFamily Style12Font;
    public static final long Style12FontSize;
    public static final long Style12LineHeight;
    public static final long Style12LetterSpacing;
    public static final StylePalette Style12Color;

    /**
     * Style13 has size 28, line height 22 and zero spacing, and takes its colour from Style9, so
     * it stays BODY while the styles around it are LABEL.
     */
    public static final SansSerifFontFamily Style13Font;
    public static final long Style13FontSize;
    public static final long Style13LineHeight;
    public static final long Style13LetterSpacing;
    public static final StylePalette Style13Color;

    /**
     * Style14 to Style18 are LABEL styles whose sizes 24, 20, 24, 20 and 16 pair with spacings
     * 0.2, 0.1, 0.15, 0.25 and 0.4.
     */
    public static final SansSerifFontFamily Style14Font;
    public static final long Style14FontSize;
    public static final long Style14LineHeight;
    public static final long Style14LetterSpacing;
    public static final StylePalette Style14Color;

    public static final SansSerifFontFamily Style15Font;
    public static final long Style15FontSize;
    public static final long Style15LineHeight;
    public static final long Style15LetterSpacing;
    public static final StylePalette Style15Color;

    public static final SansSerifFontFamily Style16Font;
    public static final long Style16FontSize;
    public static final long Style16LineHeight;
    public static final long Style16LetterSpacing;
    public static final StylePalette Style16Color;

    public static final SansSerifFontFamily Style17Font;
    public static final long Style17FontSize;
    public static final long Style17LineHeight;
    public static final long Style17LetterSpacing;
    public static final StylePalette Style17Color;

    public static final SansSerifFontFamily Style18Font;
    public static final long Style18FontSize;
    public static final long Style18LineHeight;
    public static final long Style18LetterSpacing;
    public static final StylePalette Style18Color;

    /**
     * Style19 to Style24 repeat the sizes and line heights of Style4 to Style9, but in LABEL and
     * with spacing from fromInt(0), Style19 included, where Style4 has -0.2.
     */
    public static final SansSerifFontFamily Style19Font;
    public static final long Style19FontSize;
    public static final long Style19LineHeight;
    public static final long Style19LetterSpacing;
    public static final StylePalette Style19Color;

    public static final SansSerifFontFamily Style20Font;
    public static final long Style20FontSize;
    public static final long Style20LineHeight;
    public static final long Style20LetterSpacing;
    public static final StylePalette Style20Color;

    public static final SansSerifFontFamily Style21Font;
    public static final long Style21FontSize;
    public static final long Style21LineHeight;
    public static final long Style21LetterSpacing;
    public static final StylePalette Style21Color;

    public static final SansSerifFontFamily Style22Font;
    public static final long Style22FontSize;
    public static final long Style22LineHeight;
    public static final long Style22LetterSpacing;
    public static final StylePalette Style22Color;

    public static final SansSerifFontFamily Style23Font;
    public static final long Style23FontSize;
    public static final long Style23LineHeight;
    public static final long Style23LetterSpacing;
    public static final StylePalette Style23Color;

    public static final SansSerifFontFamily Style24Font;
    public static final long Style24FontSize;
    public static final long Style24LineHeight;
    public static final long Style24LetterSpacing;
    public static final StylePalette Style24Color;

    /**
     * Style25 to Style27 repeat Style10 to Style12's sizes, line heights and spacings in the
     * EMPHASIS colour.
     */
    public static final SansSerifFontFamily Style25Font;
    public static final long Style25FontSize;
    public static final long Style25LineHeight;
    public static final long Style25LetterSpacing;
    public static final StylePalette Style25Color;

    public static final SansSerifFontFamily Style26Font;
    public static final long Style26FontSize;
    public static final long Style26LineHeight;
    public static final long Style26LetterSpacing;
    public static final StylePalette Style26Color;

    public static final SansSerifFontFamily Style27Font;
    public static final long Style27FontSize;
    public static final long Style27LineHeight;
    public static final long Style27LetterSpacing;
    public static final StylePalette Style27Color;

    /**
     * Style28 repeats Style13's metrics but takes Style24's colour, which is LABEL.
     */
    public static final SansSerifFontFamily Style28Font;
    public static final long Style28FontSize;
    public static final long Style28LineHeight;
    public static final long Style28LetterSpacing;
    public static final StylePalette Style28Color;

    /**
     * Style29 and Style30 reuse Style16's and Style15's metrics, 24/16/0.15 and 20/14/0.1, in
     * EMPHASIS taken from Style27.
     */
    public static final SansSerifFontFamily Style29Font;
    public static final long Style29FontSize;
    public static final long Style29LineHeight;
    public static final long Style29LetterSpacing;
    public static final StylePalette Style29Color;

    public static final SansSerifFontFamily Style30Font;
    public static final long Style30FontSize;
    public static final long Style30LineHeight;
    public static final long Style30LetterSpacing;
    public static final StylePalette Style30Color;

    static {
        // Fonts are chained, each StyleNFont copying the one before it, so all thirty resolve to
        // FontFamilies.DEFAULT and changing this one assignment changes them all.
        Style1Font = FontFamilies.DEFAULT;
        // Font sizes always come from fromDouble and line heights from fromInt; only the letter
        // spacings mix the two factories.
        Style1FontSize = TextUnits.fromDouble(24.0);
        Style1LineHeight = TextUnits.fromInt(16);
        Style1LetterSpacing = TextUnits.fromDouble(0.5);
        // EMPHASIS is read into a local here and not used until Style25Color, its only direct use,
        // while BODY starts the colour chain followed by Style2 to Style9 and, through Style9,
        // Style13.
        StylePalette palette = PaletteTokens.EMPHASIS;
        Style1Color = PaletteTokens.BODY;

        // Copies Style1's value instead of calling the factory or token again; every later
        // StyleNFont and most colours follow the same pattern, so a group's shared value is set in
        // one place.
        Style2Font = Style1Font;
        Style2FontSize = TextUnits.fromDouble(20.0);
        Style2LineHeight = TextUnits.fromInt(14);
        Style2LetterSpacing = TextUnits.fromDouble(0.2);
        Style2Color = Style1Color;

        Style3Font = Style2Font;
        Style3FontSize = TextUnits.fromDouble(16.0);
        Style3LineHeight = TextUnits.fromInt(12);
        Style3LetterSpacing = TextUnits.fromDouble(0.4);
        Style3Color = Style2Color;

        Style4Font = Style3Font;
        Style4FontSize = TextUnits.fromDouble(64.0);
        Style4LineHeight = TextUnits.fromInt(57);
        // negated spacing keeps the unit type of the source value
        long positiveSpacing = TextUnits.fromDouble(0.2);
        UnitKind[] unitKinds = TextUnitMath.TYPES;
        // The mask keeps bits 32 to 39 of the packed spacing; if they are all zero, Checks.fail is
        // called before anything is negated or repacked.
        long unitType = positiveSpacing & 0xff00000000L;
        if (unitType == 0L) {
            Checks.fail("Cannot perform operation for Unspecified type.");
        }
        // The number is unpacked, negated and packed again with the original unit bits, giving
        // -0.2 in whatever unit fromDouble produced for 0.2.
        Style4LetterSpacing = TextUnits.pack(-TextUnitMath.valueOf(positiveSpacing), unitType);
        Style4Color = Style3Color;

        Style5Font = Style4Font;
        Style5FontSize = TextUnits.fromDouble(52.0);
        Style5LineHeight = TextUnits.fromInt(45);
        // Style5 to Style9 write zero spacing as fromDouble(0.0), whereas Style19 to Style24 use
        // fromInt(0).
        Style5LetterSpacing = TextUnits.fromDouble(0.0);
        Style5Color = Style4Color;

        Style6Font = Style5Font;
        Style6FontSize = TextUnits.fromDouble(44.0);
        Style6LineHeight = TextUnits.fromInt(36);
        Style6LetterSpacing = TextUnits.fromDouble(0.0);
        Style6Color = Style5Color;

        Style7Font = Style6Font;
        Style7FontSize = TextUnits.fromDouble(40.0);
        Style7LineHeight = TextUnits.fromInt(32);
        Style7LetterSpacing = TextUnits.fromDouble(0.0);
        Style7Color = Style6Color;

        Style8Font = Style7Font;
        Style8FontSize = TextUnits.fromDouble(36.0);
        Style8LineHeight = TextUnits.fromInt(28);
        Style8LetterSpacing = TextUnits.fromDouble(0.0);
        Style8Color = Style7Color;

        Style9Font = Style8Font;
        Style9FontSize = TextUnits.fromDouble(32.0);
        Style9LineHeight = TextUnits.fromInt(24);
        Style9LetterSpacing = TextUnits.fromDouble(0.0);
        Style9Color = Style8Color;

        Style10Font = Style9Font;
        Style10FontSize = TextUnits.fromDouble(20.0);
        Style10LineHeight = TextUnits.fromInt(14);
        Style10LetterSpacing = TextUnits.fromDouble(0.1);
        // Style10 starts a second colour chain from PaletteTokens.LABEL, which Style11 and Style12
        // follow.
        Style10Color = PaletteTokens.LABEL;

        Style11Font = Style10Font;
        Style11FontSize = TextUnits.fromDouble(16.0);
        Style11LineHeight = TextUnits.fromInt(12);
        Style11LetterSpacing = TextUnits.fromDouble(0.5);
        Style11Color = Style10Color;

        Style12Font = Style11Font;
        Style12FontSize = TextUnits.fromDouble(16.0);
        Style12LineHeight = TextUnits.fromInt(11);
        Style12LetterSpacing = TextUnits.fromDouble(0.5);
        Style12Color = Style11Color;

        Style13Font = Style12Font;
        Style13FontSize = TextUnits.fromDouble(28.0);
        Style13LineHeight = TextUnits.fromInt(22);
        Style13LetterSpacing = TextUnits.fromDouble(0.0);
        // Reaches back to Style9Color rather than Style12Color, so Style13 keeps BODY.
        Style13Color = Style9Color;

        Style14Font = Style13Font;
        Style14FontSize = TextUnits.fromDouble(24.0);
        Style14LineHeight = TextUnits.fromInt(16);
        Style14LetterSpacing = TextUnits.fromDouble(0.2);
        // Reaches back past Style13 to Style12Color, which restores LABEL for Style14 and, one
        // link at a time, for Style15 to Style24.
        Style14Color = Style12Color;

        Style15Font = Style14Font;
        Style15FontSize = TextUnits.fromDouble(20.0);
        Style15LineHeight = TextUnits.fromInt(14);
        Style15LetterSpacing = TextUnits.fromDouble(0.1);
        Style15Color = Style14Color;

        Style16Font = Style15Font;
        Style16FontSize = TextUnits.fromDouble(24.0);
        Style16LineHeight = TextUnits.fromInt(16);
        Style16LetterSpacing = TextUnits.fromDouble(0.15);
        Style16Color = Style15Color;

        Style17Font = Style16Font;
        Style17FontSize = TextUnits.fromDouble(20.0);
        Style17LineHeight = TextUnits.fromInt(14);
        Style17LetterSpacing = TextUnits.fromDouble(0.25);
        Style17Color = Style16Color;

        Style18Font = Style17Font;
        Style18FontSize = TextUnits.fromDouble(16.0);
        Style18LineHeight = TextUnits.fromInt(12);
        Style18LetterSpacing = TextUnits.fromDouble(0.4);
        Style18Color = Style17Color;

        Style19Font = Style18Font;
        Style19FontSize = TextUnits.fromDouble(64.0);
        Style19LineHeight = TextUnits.fromInt(57);
        // fromInt(0) here gives zero spacing, where the matching Style4 had the negated 0.2.
        Style19LetterSpacing = TextUnits.fromInt(0);
        Style19Color = Style18Color;

        Style20Font = Style19Font;
        Style20FontSize = TextUnits.fromDouble(52.0);
        Style20LineHeight = TextUnits.fromInt(45);
        Style20LetterSpacing = TextUnits.fromInt(0);
        Style20Color = Style19Color;

        Style21Font = Style20Font;
        Style21FontSize = TextUnits.fromDouble(44.0);
        Style21LineHeight = TextUnits.fromInt(36);
        Style21LetterSpacing = TextUnits.fromInt(0);
        Style21Color = Style20Color;

        Style22Font = Style21Font;
        Style22FontSize = TextUnits.fromDouble(40.0);
        Style22LineHeight = TextUnits.fromInt(32);
        Style22LetterSpacing = TextUnits.fromInt(0);
        Style22Color = Style21Color;

        Style23Font = Style22Font;
        Style23FontSize = TextUnits.fromDouble(36.0);
        Style23LineHeight = TextUnits.fromInt(28);
        Style23LetterSpacing = TextUnits.fromInt(0);
        Style23Color = Style22Color;

        Style24Font = Style23Font;
        Style24FontSize = TextUnits.fromDouble(32.0);
        Style24LineHeight = TextUnits.fromInt(24);
        Style24LetterSpacing = TextUnits.fromInt(0);
        Style24Color = Style23Color;

        Style25Font = Style24Font;
        Style25FontSize = TextUnits.fromDouble(20.0);
        Style25LineHeight = TextUnits.fromInt(14);
        Style25LetterSpacing = TextUnits.fromDouble(0.1);
        // Uses the EMPHASIS token read at the top of the block, and Style26 and Style27 follow it.
        Style25Color = palette;

        Style26Font = Style25Font;
        Style26FontSize = TextUnits.fromDouble(16.0);
        Style26LineHeight = TextUnits.fromInt(12);
        Style26LetterSpacing = TextUnits.fromDouble(0.5);
        Style26Color = Style25Color;

        Style27Font = Style26Font;
        Style27FontSize = TextUnits.fromDouble(16.0);
        Style27LineHeight = TextUnits.fromInt(11);
        Style27LetterSpacing = TextUnits.fromDouble(0.5);
        Style27Color = Style26Color;

        Style28Font = Style27Font;
        Style28FontSize = TextUnits.fromDouble(28.0);
        Style28LineHeight = TextUnits.fromInt(22);
        Style28LetterSpacing = TextUnits.fromInt(0);
        // Style24Color is LABEL, so Style28 steps out of the EMPHASIS run.
        Style28Color = Style24Color;

        Style29Font = Style28Font;
        Style29FontSize = TextUnits.fromDouble(24.0);
        Style29LineHeight = TextUnits.fromInt(16);
        Style29LetterSpacing = TextUnits.fromDouble(0.15);
        // Copies Style27Color rather than Style28Color, so Style29 and, through it, Style30 return
        // to EMPHASIS.
        Style29Color = Style27Color;

        Style30Font = Style29Font;
        Style30FontSize = TextUnits.fromDouble(20.0);
        Style30LineHeight = TextUnits.fromInt(14);
        Style30LetterSpacing = TextUnits.fromDouble(0.1);
        // Every one of the hundred and fifty static final fields has been assigned exactly once by
        // this point, as Java requires before the class finishes initializing.
        Style30Color = Style29Color;
    }
}
