package unnamed;

/** Stands in for material3's CheckboxColors: the box, border and checkmark colour of each state (the stand-in's box draws its own). */
public final class CheckboxColors {
    /** material3's Color.Unspecified, which the defaults replace. */
    public static final long Unspecified = 16L;
    /**
     * Fixed colours, where material3's CheckboxDefaults.colors() derives them from the theme.
     */
    public static final CheckboxColors DEFAULT = new CheckboxColors(ColorsKt.White, 0L, 0xFF3B82F6L, 0L, 0xFF6B7280L, 0L, 0xFF6B7280L, 0xFF3B82F6L, 0xFF9CA3AFL, 0xFF6B7280L,
            0xFF6B7280L, 0xFF6B7280L);

    public final long checkedCheckmarkColor, uncheckedCheckmarkColor, checkedBoxColor, uncheckedBoxColor, disabledCheckedBoxColor, disabledUncheckedBoxColor,
            disabledIndeterminateBoxColor, checkedBorderColor, uncheckedBorderColor, disabledBorderColor, disabledUncheckedBorderColor, disabledIndeterminateBorderColor;

    public CheckboxColors(long checkedCheckmarkColor, long uncheckedCheckmarkColor, long checkedBoxColor, long uncheckedBoxColor, long disabledCheckedBoxColor,
            long disabledUncheckedBoxColor, long disabledIndeterminateBoxColor, long checkedBorderColor, long uncheckedBorderColor, long disabledBorderColor,
            long disabledUncheckedBorderColor, long disabledIndeterminateBorderColor) {
        this.checkedCheckmarkColor = checkedCheckmarkColor;
        this.uncheckedCheckmarkColor = uncheckedCheckmarkColor;
        this.checkedBoxColor = checkedBoxColor;
        this.uncheckedBoxColor = uncheckedBoxColor;
        this.disabledCheckedBoxColor = disabledCheckedBoxColor;
        this.disabledUncheckedBoxColor = disabledUncheckedBoxColor;
        this.disabledIndeterminateBoxColor = disabledIndeterminateBoxColor;
        this.checkedBorderColor = checkedBorderColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
        this.disabledIndeterminateBorderColor = disabledIndeterminateBorderColor;
    }
}
