/*
 * Places a box inside a larger space using a horizontal and a vertical bias, mirroring the
 * horizontal bias for right-to-left layout. Both sizes and the resulting offset are packed into a
 * long, with the first value in the high 32 bits and the second in the low 32 bits.
 */
package unnamed;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long j, long j2, LayoutDirection layoutDirection) {
        // Half the free vertical space, taken from the low 32 bits of each packed size. It can be
        // negative when the content is taller than the space.
        float m = (((int) (j2 & 4294967295L)) - ((int) (j & 4294967295L))) / 2.0f;
        LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
        float f = this.horizontalBias;
        // In any direction other than Ltr the horizontal bias is negated, so a bias of -1 places
        // the box at the right edge instead of the left.
        if (layoutDirection != layoutDirection2) {
            f *= -1;
        }
        // Offset = half the free space * (bias + 1). For example, a width of 100 inside 300 leaves
        // 200 free, so the half is 100; bias -1 gives 0, bias 0 gives 100 and bias 1 gives 200.
        float f2 = ((((int) (j2 >> 32)) - ((int) (j >> 32))) / 2.0f) * (f + 1.0f);
        float f3 = m * (this.verticalBias + 1.0f);
        // x goes into the high 32 bits, y into the low 32 bits
        return ((long) Math.round(f2) << 32) | (Math.round(f3) & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        return sb.append(this.verticalBias).append(')').toString();
    }
}
