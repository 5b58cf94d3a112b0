/*
 * Holds one color as CAM16-style appearance values: hue in degrees, chroma, lightness J,
 * brightness, colorfulness, saturation, and the J*, a*, b* coordinates used by distance.
 * fromIntInViewing runs ARGB forward through ColorMath's XYZ conversion and a ViewingConditions
 * object. toIntInViewing runs the inverse back to ARGB through XyzConverter, and fromJch builds a
 * value directly from J, chroma and hue. solveToInt finds an ARGB for a hue, chroma and L* by
 * bisecting chroma, while solveHct bisects J for each trial chroma. Fields are final.
 */
package color;

import u.XyzConverter;

class HctColor {
    private final float hue;
    private final float chroma;
    private final float lightness;
    private final float brightness;
    private final float colorfulness;
    private final float saturation;
    private final float jstar;
    private final float astar;
    private final float bstar;

    HctColor(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation,
             float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    // Binary search over J for a color of the given hue and chroma whose L* matches the requested lightness.
    private static HctColor solveHct(float hue, float chroma, float lightness) {

        // J runs over 0..100, and the range halves until it is under 0.01, about 14 steps.
        float high = 100.0f;

        // Both sentinels change only when a candidate is accepted.
        float bestLstarDelta = 1000.0f;

        HctColor hctColor = null;

        float bestDistance = 1000.0f;
        float low = 0.0f;

        while (Math.abs(low - high) > 0.01f) {

            float mid = (high - low) / 2.0f + low;

            int argb = fromJchDefault(mid, chroma, hue).toInt();

            float lstar = ColorMath.argbToLstar(argb);
            float lstarDelta = Math.abs(lightness - lstar);

            // A candidate needs L* within 0.2 of the target and must pass a round trip. Its own J
            // and chroma, rebuilt at the requested hue, must lie within distance 1, which rejects
            // colors whose hue moved on conversion to ARGB.
            if (lstarDelta < 0.2f) {

                HctColor candidate = fromInt(argb);

                float distance = candidate.distance(fromJchDefault(candidate.getLightness(), candidate.getChroma(), hue));

                if (distance <= 1.0f) {

                    // A later accepted candidate replaces an earlier one, even if its L* delta is
                    // larger.
                    hctColor = candidate;
                    bestLstarDelta = lstarDelta;
                    bestDistance = distance;
                }
            }

            // Exits early only on an exact match; otherwise the loop runs until the range closes,
            // and null comes back when nothing was accepted.
            if (bestLstarDelta == 0.0f && bestDistance == 0.0f) {

                return hctColor;
            }
            // Steers by the measured L*: too dark raises the lower J bound, while too light or
            // equal lowers the upper one.
            if (lstar < lightness) {

                low = mid;
            } else {

                high = mid;
            }
        }
        return hctColor;
    }

    static HctColor fromInt(int argb) {
        return fromIntInViewing(argb, ViewingConditions.DEFAULT);
    }

    static HctColor fromIntInViewing(int argb, ViewingConditions vc) {

        float[] xyz = ColorMath.argbToXyz(argb);
        float[][] matrix = ColorMath.xyzToCam16Matrix;
        float x = xyz[0];
        float[] row = matrix[0];
        float rX = row[0] * x;
        float y = xyz[1];
        float rXY = rX + row[1] * y;
        float z = xyz[2];
        float rT = rXY + row[2] * z;
        float[] row2 = matrix[1];
        float gT = row2[0] * x + row2[1] * y + row2[2] * z;
        float[] row3 = matrix[2];
        float bT = x * row3[0] + y * row3[1] + z * row3[2];
        // Adapts each channel with the viewing conditions' rgbD factors.
        float rA = vc.getRgbD()[0] * rT;
        float gA = vc.getRgbD()[1] * gT;
        float bA = vc.getRgbD()[2] * bT;
        // Compresses each response: the magnitude is raised to the power 0.42, then mapped through
        // 400x / (x + 27.13) with the sign restored, so negative responses stay negative.
        float rAF = (float) Math.pow(vc.getFl() * Math.abs(rA) / 100.0d, 0.42d);
        float gAF = (float) Math.pow(vc.getFl() * Math.abs(gA) / 100.0d, 0.42d);
        float bAF = (float) Math.pow(vc.getFl() * Math.abs(bA) / 100.0d, 0.42d);
        float rAFC = Math.signum(rA) * 400.0f * rAF / (rAF + 27.13f);
        float gAFC = Math.signum(gA) * 400.0f * gAF / (gAF + 27.13f);
        float bAFC = Math.signum(bA) * 400.0f * bAF / (bAF + 27.13f);
        double bAFCWide = bAFC;
        // The opponent axes dA and dB give the hue angle; u feeds eccentricity and p2 the
        // achromatic response.
        float dA = (float) (rAFC * 11.0d + gAFC * -12.0d + bAFCWide) / 11.0f;
        float dB = (float) (rAFC + gAFC - bAFCWide * 2.0d) / 9.0f;
        float u = (rAFC * 20.0f + gAFC * 20.0f + 21.0f * bAFC) / 20.0f;
        float p2 = (rAFC * 40.0f + gAFC * 20.0f + bAFC) / 20.0f;
        float atanDegrees = (float) Math.atan2(dB, dA) * 180.0f / 3.1415927f;
        if (atanDegrees < 0.0f) {
            atanDegrees += 360.0f;
        } else if (atanDegrees >= 360.0f) {
            atanDegrees -= 360.0f;
        }
        float hueRadians = (3.1415927f * atanDegrees) / 180.0f;
        // J compares the achromatic response with the white's Aw through the exponent c·z.
        float j = (float) Math.pow(p2 * vc.getNbb() / vc.getAw(), vc.getC() * vc.getZ()) * 100.0f;
        float q = 4.0f / vc.getC() * (float) Math.sqrt(j / 100.0f) * (vc.getAw() + 4.0f) * vc.getFlRoot();

        // The eccentricity factor t grows with the opponent magnitude and depends on hue through
        // the cosine term.
        float t = (float) (Math.cos((atanDegrees < 20.14d ? 360.0f + atanDegrees : atanDegrees) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d)
                * 0.25f * 3846.1538f * vc.getNc() * vc.getNcb() * (float) Math.sqrt(dA * dA + dB * dB) / (u + 0.305f);

        float alpha = (float) Math.pow(1.64d - Math.pow(0.29d, vc.getN()), 0.73d) * (float) Math.pow(t, 0.9d);

        float c = alpha * (float) Math.sqrt(j / 100.0d);

        float m = c * vc.getFlRoot();
        float s = (float) Math.sqrt(alpha * vc.getC() / (vc.getAw() + 4.0f)) * 50.0f;

        // M* is a log compression of colorfulness; a and b place it at the hue angle, and J*
        // derives from J, giving the coordinates that distance uses.
        float mstar = (float) Math.log(0.0228f * m + 1.0f) * 43.85965f;
        float a = mstar * ((float) Math.cos(hueRadians));
        float b = mstar * ((float) Math.sin(hueRadians));

        return new HctColor(atanDegrees, c, j, q, m, s, 1.7f * j / (0.007f * j + 1.0f), a, b);
    }

    private static HctColor fromJchDefault(float j, float c, float h) {
        return fromJch(j, c, h, ViewingConditions.DEFAULT);
    }

    private static HctColor fromJch(float j, float c, float h, ViewingConditions vc) {
        double jRatio = j / 100.0d;
        // Derives Q, M and s from J and chroma; the hue is kept as given, not wrapped.
        float q = 4.0f / vc.getC() * (float) Math.sqrt(jRatio) * (vc.getAw() + 4.0f) * vc.getFlRoot();
        float m = vc.getFlRoot() * c;
        float s = (float) Math.sqrt(c / (float) Math.sqrt(jRatio) * vc.getC() / (vc.getAw() + 4.0f)) * 50.0f;
        float mstar = (float) Math.log(m * 0.0228d + 1.0d) * 43.85965f;
        double hueRadians = 3.1415927f * h / 180.0f;
        return new HctColor(h, c, j, q, m, s, 1.7f * j / (0.007f * j + 1.0f), (float) Math.cos(hueRadians) * mstar, mstar * (float) Math.sin(hueRadians));
    }

    static int solveToIntDefault(float hue, float chroma, float lightness) {
        return solveToInt(hue, chroma, lightness, ViewingConditions.DEFAULT);
    }

    // Searches for the highest reachable chroma at the given hue and lightness, falling back to a gray.
    static int solveToInt(float hue, float chroma, float lightness, ViewingConditions vc) {
        float min;

        // Low chroma, or a lightness that rounds to 0 or 100, skips the search and returns
        // lstarToArgb's gray; lightness 99.6, for example, rounds to 100.
        if (chroma < 1.0d || Math.round(lightness) <= 0.0d || Math.round(lightness) >= 100.0d) {
            return ColorMath.lstarToArgb(lightness);
        }

        // Hue is clamped, not wrapped: −10 becomes 0 and 400 becomes 360.
        if (hue < 0.0f) {
            min = 0.0f;
        } else {
            min = Math.min(360.0f, hue);
        }

        boolean isFirstLoop = true;

        float highBound = chroma;
        float answerChroma = chroma;
        HctColor best = null;

        float lowBound = 0.0f;
        // The first pass tries the full chroma and returns at once if it is solvable. After that,
        // chroma is bisected between 0 and the request until the bounds are within 0.4: if 48
        // fails, 24 is tried next, then 36 or 12.
        while (Math.abs(lowBound - highBound) >= 0.4f) {

            // solveHct always uses the default viewing conditions; vc applies only to the final
            // conversion.
            HctColor candidate = solveHct(min, answerChroma, lightness);

            if (isFirstLoop) {

                if (candidate != null) {

                    return candidate.toIntInViewing(vc);
                }

                isFirstLoop = false;
            } else if (candidate == null) {

                highBound = answerChroma;
            } else {

                lowBound = answerChroma;
                best = candidate;
            }

            answerChroma = (highBound - lowBound) / 2.0f + lowBound;
        }

        if (best == null) {
            return ColorMath.lstarToArgb(lightness);
        }
        return best.toIntInViewing(vc);
    }

    float distance(HctColor other) {
        float dJ = getJstar() - other.getJstar();
        float dA = getAstar() - other.getAstar();
        float dB = getBstar() - other.getBstar();
        // Euclidean distance in J*a*b*, raised to the power 0.63 and scaled by 1.41. A raw
        // distance of 1 gives 1.41, so solveHct's limit of 1 allows about 0.58.
        return (float) (Math.pow(Math.sqrt((dJ * dJ) + (dA * dA) + (dB * dB)), 0.63d) * 1.41d);
    }

    float getAstar() {
        return this.astar;
    }

    float getBstar() {
        return this.bstar;
    }

    float getChroma() {
        return this.chroma;
    }

    float getHue() {
        return this.hue;
    }

    float getLightness() {
        return this.lightness;
    }


    float getJstar() {
        return this.jstar;
    }


    int toIntInViewing(ViewingConditions vc) {

        float t;

        // Zero chroma or zero J sets t to 0, avoiding division by a zero square root.
        if (getChroma() == 0.0d || getLightness() == 0.0d) {
            t = 0.0f;
        } else {
            t = getChroma() / ((float) Math.sqrt(getLightness() / 100.0d));
        }
        // Undoes the forward alpha factor and the power 0.9 to recover the forward t.
        float tInner = (float) Math.pow(t / Math.pow(1.64d - Math.pow(0.29d, vc.getN()), 0.73d), 1.1111111111111112d);

        double hueRadians = getHue() * 3.1415927f / 180.0f;
        float eHue = (float) (Math.cos(2.0d + hueRadians) + 3.8d) * 0.25f;
        // Gets the achromatic response from J by inverting the forward exponent c·z.
        float achromatic = vc.getAw() * (float) Math.pow(getLightness() / 100.0d, 1.0d / vc.getC() / vc.getZ());

        float p1 = eHue * 3846.1538f * vc.getNc() * vc.getNcb();
        float p2 = achromatic / vc.getNbb();
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma solves for the opponent magnitude, from which a and b follow along the hue angle.
        float gamma = (0.305f + p2) * 23.0f * tInner / (p1 * 23.0f + 11.0f * tInner * hCos + tInner * 108.0f * hSin);
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0f;
        float r = (451.0f * a + p2Scaled + 288.0f * b) / 1403.0f;
        float g = (p2Scaled - 891.0f * a - 261.0f * b) / 1403.0f;
        float bl = (p2Scaled - a * 220.0f - b * 6300.0f) / 1403.0f;
        // Inverts the 400x / (x + 27.13) compression and the power 0.42 (1 / 0.42 ≈ 2.381); max(0,
        // …) keeps the base non-negative.
        float r2 = (float) Math.max(0.0d, Math.abs(r) * 27.13d / (400.0d - Math.abs(r)));
        float finalR = Math.signum(r) * (100.0f / vc.getFl()) * (float) Math.pow(r2, 2.380952380952381d);
        float g2 = (float) Math.max(0.0d, Math.abs(g) * 27.13d / (400.0d - Math.abs(g)));
        float finalG = Math.signum(g) * (100.0f / vc.getFl()) * (float) Math.pow(g2, 2.380952380952381d);
        float b2 = (float) Math.max(0.0d, Math.abs(bl) * 27.13d / (400.0d - Math.abs(bl)));
        float finalB = Math.signum(bl) * (100.0f / vc.getFl()) * (float) Math.pow(b2, 2.380952380952381d);
        // Undoes the rgbD adaptation, after which cam16ToXyzMatrix maps the result back to XYZ.
        float rF = finalR / vc.getRgbD()[0];
        float gF = finalG / vc.getRgbD()[1];
        float bF = finalB / vc.getRgbD()[2];
        float[][] mat = ColorMath.cam16ToXyzMatrix;
        float x = mat[0][0] * rF + mat[0][1] * gF + mat[0][2] * bF;
        float y = mat[1][0] * rF + mat[1][1] * gF + mat[1][2] * bF;
        return XyzConverter.toArgb(x, y, rF * mat[2][0] + gF * mat[2][1] + bF * mat[2][2]);
    }

    int toInt() {
        return toIntInViewing(ViewingConditions.DEFAULT);
    }
}
