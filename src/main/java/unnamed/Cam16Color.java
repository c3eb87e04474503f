/*
 * Represents a color in the CAM16 appearance model as hue in degrees, chroma and lightness J, plus
 * the derived J*, a* and b* coordinates of CAM16-UCS. fromInt takes an ARGB value forward through
 * channel linearization, sRGB to XYZ, cone responses, chromatic adaptation, nonlinear compression
 * and opponent axes, always under ViewingConditions.DEFAULT. fromJch skips that path and only
 * derives the UCS values from the given J, chroma and hue. toInt runs the inverse chain under
 * whatever conditions it is given, so a round trip through fromInt and toInt uses the same
 * conditions only when DEFAULT is passed.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {

    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * J* is derived from J as 1.7J / (1 + 0.007J); for J = 50 that is 85 / 1.35, about 62.96.
     */
    public final float jstar;
    /**
     * a* and b* are the radius M* projected onto the hue angle with cosine and sine.
     */
    public final float astar;
    public final float bstar;

    public Cam16Color(float hue, float chroma, float lightness, float jstar, float astar, float bstar) {
        this.hue       = hue;
        this.chroma      = chroma;
        this.lightness = lightness;
        this.jstar     = jstar;
        this.astar     = astar;
        this.bstar     = bstar;
    }

    /** Converts an ARGB color to CAM16 under the default viewing conditions. */
    public static Cam16Color fromInt(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;

        // sRGB gamma decode
        float rl = CloseableUtil.linearized(Color.red(argb));
        float gl = CloseableUtil.linearized(Color.green(argb));
        float bl = CloseableUtil.linearized(Color.blue(argb));

        // sRGB → XYZ
        float[][] m = CloseableUtil.srgbToXyz;
        float x = m[0][0] * rl + m[0][1] * gl + m[0][2] * bl;
        float y = m[1][0] * rl + m[1][1] * gl + m[1][2] * bl;
        float z = m[2][0] * rl + m[2][1] * gl + m[2][2] * bl;

        // XYZ → CAM16 cone responses
        float[][] cm = CloseableUtil.xyzToCone;
        float ca = cm[0][0] * x + cm[0][1] * y + cm[0][2] * z;
        float cb = cm[1][0] * x + cm[1][1] * y + cm[1][2] * z;
        float cc = cm[2][0] * x + cm[2][1] * y + cm[2][2] * z;

        // Chromatic adaptation
        float[] rgbD = vc.rgbD;
        float flRoot = vc.flRoot;
        float c = vc.surround;
        float aw = vc.aw;
        float rc = rgbD[0] * ca;
        float gc = rgbD[1] * cb;
        float bc = rgbD[2] * cc;

        // CAM16 nonlinear compression
        float fl = vc.fl;

        // The absolute value is taken before pow because a negative base with exponent 0.42 would
        // yield NaN; Math.signum restores the sign on the next lines.
        float rp = (float) Math.pow(Math.abs(rc) * fl / 100.0, 0.42);
        float gp = (float) Math.pow(Math.abs(gc) * fl / 100.0, 0.42);
        float bp = (float) Math.pow(Math.abs(bc) * fl / 100.0, 0.42);

        // Each compressed response stays below 400 in magnitude, since rp / (rp + 27.13) is under
        // 1 for any finite non-negative rp.
        float ra = Math.signum(rc) * 400f * rp / (rp + 27.13f);
        float ga = Math.signum(gc) * 400f * gp / (gp + 27.13f);
        float ba = Math.signum(bc) * 400f * bp / (bp + 27.13f);

        // Opponent colors
        float a_ = (float) (ga * -12.0 + ra * 11.0 + ba) / 11f;
        float b_ = (float) (ra + ga - ba * 2.0) / 9f;
        float ga20 = ga * 20f;
        // u_ feeds the chroma denominator below, and p2 is the achromatic response before it is
        // scaled by nbb.
        float u_ = (21f * ba + (ra * 20f + ga20)) / 20f;
        float p2 = (ra * 40f + ga20 + ba) / 20f;

        // Hue in degrees, wrapped into [0, 360)
        float hue = (float) Math.atan2(b_, a_) * 180f / 3.1415927f;
        // atan2 yields angles in [-180, 180], so a result of -90 becomes 270 here; the second
        // branch guards the upper bound.
        if (hue < 0f) {
            hue += 360f;
        } else if (hue >= 360f) {
            hue -= 360f;
        }
        float hueRadians = 3.1415927f * hue / 180f;

        // J = 100 * (p2 * nbb / aw)^(z * surround); when p2 * nbb equals aw the base is 1 and J is
        // exactly 100.
        float j = (float) Math.pow(p2 * vc.nbb / aw, vc.z * c) * 100f;
        Math.sqrt(j / 100f);
        float awPlus4 = aw + 4f;

        // t combines the hue eccentricity (cos(h + 2 rad) + 3.8) / 4 with the factors nc and ncb
        // and the opponent magnitude sqrt(a_² + b_²), divided by u_ + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360f + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * vc.nc * vc.ncb * (float) Math.sqrt(b_ * b_ + a_ * a_) / (u_ + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);

        // Chroma scales alpha by sqrt(J / 100), so any color with J = 0 gets chroma 0.
        float cf = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * c / awPlus4);

        // M* = ln(1 + 0.0228 M) / 0.0228 with M = flRoot * chroma; 43.85965 is 1 / 0.0228.
        float mstar = (float) Math.log(flRoot * cf * 0.0228f + 1f) * 43.85965f;
        double hr = hueRadians;
        float astar = mstar * (float) Math.cos(hr);
        float bstar = mstar * (float) Math.sin(hr);

        return new Cam16Color(hue, cf, j, 1.7f * j / (0.007f * j + 1f), astar, bstar);
    }

    /** Builds a CAM16 color from lightness J, chroma and hue in degrees. */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions vc = ViewingConditions.DEFAULT;

        double jRatio = lightness / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = vc.aw + 4f;
        // mf is the same flRoot * chroma product used at the end of fromInt, so equal J, chroma
        // and hue give equal a* and b* on both paths.
        float mf = vc.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * vc.surround / awPlus4);

        float mstar    = (float) Math.log(mf * 0.0228 + 1.0) * 43.85965f;
        double hr      = 3.1415927f * hue / 180f;
        float astarOut = mstar * (float) Math.cos(hr);
        float bstarOut = mstar * (float) Math.sin(hr);

        // hue is stored unwrapped, so fromJch(50, 30, 370) keeps 370 while its a* and b* equal
        // those at 10 degrees.
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1f), astarOut, bstarOut);
    }

    /** Converts this color back to an ARGB integer under the given viewing conditions. */
    public final int toInt(ViewingConditions vc) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        double jd;
        float fstar;
        // With zero chroma or zero J the ratio is forced to 0, since dividing by sqrt(0) would
        // otherwise give infinity or NaN.
        if (chroma != 0.0 && (jd = lightness) != 0.0) {
            fstar = chroma / (float) Math.sqrt(jd / 100.0);
        } else {
            fstar = 0f;
        }

        float fl = vc.fl;
        // Inverts the alpha step of fromInt; the exponent 1.1111 is 1 / 0.9.
        float t = (float) Math.pow(fstar / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.1111111111111112);
        double hr = hue * 3.1415927f / 180f;
        float eHue = (float) (Math.cos(2.0 + hr) + 3.8) * 0.25f;
        // Inverts the J formula as A = aw * (J / 100)^(1 / (surround * z)), so J = 100 gives A =
        // aw.
        float ac = vc.aw * (float) Math.pow(lightness / 100.0, 1.0 / vc.surround / vc.z);
        float p1 = eHue * 3846.1538f * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hr);
        float hCos = (float) Math.cos(hr);

        // gamma is the opponent magnitude recovered from t and p2, and it is then split into a and
        // b by the hue angle.
        float gamma = (0.305f + p2) * 23f * t / (t * 108f * hSin + (11f * t * hCos + p1 * 23f));
        float a = hCos * gamma;
        float b = gamma * hSin;

        // Inverse CAM16 adaptation
        float p2Scaled = p2 * 460f;
        // These three equations invert the opponent-axis definitions, giving compressed cone
        // responses from p2, a and b.
        float rA = (288f * b + (451f * a + p2Scaled)) / 1403f;
        float gA = (p2Scaled - 891f * a - 261f * b) / 1403f;
        float bA = (p2Scaled - a * 220f - b * 6300f) / 1403f;

        // Inverse nonlinear compression
        float rBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float scale = 100f / fl;
        float rc = Math.signum(rA) * scale * (float) Math.pow(rBase, 2.380952380952381);
        float gBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gc = Math.signum(gA) * scale * (float) Math.pow(gBase, 2.380952380952381);
        float bBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bc = Math.signum(bA) * scale * (float) Math.pow(bBase, 2.380952380952381);

        float[] rgbD = vc.rgbD;
        // Dividing by rgbD undoes the chromatic adaptation multiplication done in fromInt.
        float rf = rc / rgbD[0];
        float gf = gc / rgbD[1];
        float bf = bc / rgbD[2];

        // CAM16 cone → XYZ
        float[][] bm = CloseableUtil.coneToXyz;
        float x = bm[0][0] * rf + bm[0][1] * gf + bm[0][2] * bf;
        float y = bm[1][0] * rf + bm[1][1] * gf + bm[1][2] * bf;
        float z = bm[2][0] * rf + bm[2][1] * gf + bm[2][2] * bf;

        return JsonUtil.argbFromXyz(x, y, z);
    }
}
