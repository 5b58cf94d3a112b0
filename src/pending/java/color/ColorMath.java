/*
 * Shared color math for HctColor: converts ARGB to linear RGB, CIE XYZ and L* and back, and holds
 * the matrices and white point used in both directions.
 */
package color;

import android.graphics.Color;

import u.XyzConverter;

abstract class ColorMath {
    /**
     * Applied to XYZ in HctColor.fromIntInViewing; cam16ToXyzMatrix undoes it in toIntInViewing.
     */
    static final float[][] xyzToCam16Matrix = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};

    static final float[][] cam16ToXyzMatrix = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};

    static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    /**
     * Rows map linear RGB on a 0..100 scale to X, Y and Z; the middle row sums to 1, so white
     * gives Y = 100.
     */
    static final float[][] rgbToXyzMatrix = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    static int lstarToArgb(float lstar) {

        // L* outside 1..99 returns fixed constants without any conversion.
        if (lstar < 1.0d) {
            return -16777216;
        }
        if (lstar > 99.0d) {
            return -1;
        }
        float fp = (lstar + 16.0f) / 116.0f;
        // The fp3 threshold for X and Z matches L* 8, so all three get the same normalized value
        // and, once scaled by the white point, form a neutral color.
        float yNormalized = lstar > 8.0f
                ? fp * fp * fp
                : lstar / 903.2963f;
        float fp3 = fp * fp * fp;

        boolean linear = fp3 > 0.008856452f;

        float xNormalized = linear ? fp3 : (116.0f * fp - 16.0f) / 903.2963f;
        float zNormalized = fp3 > 0.008856452f ? fp3 : (116.0f * fp - 16.0f) / 903.2963f;
        float[] whitePoint = whitePointD65;

        return XyzConverter.toArgb(xNormalized * whitePoint[0], yNormalized * whitePoint[1], zNormalized * whitePoint[2]);
    }

    static float argbToLstar(int argb) {

        float yTimes100 = argbToY(argb);

        return yToLstar(yTimes100);
    }


    /**
     * Y = 50 gives 0.5, above the threshold, so L* = 116 × cbrt(0.5) − 16 ≈ 76.1.
     */
    static float yToLstar(float y) {
        float yNormalized = y / 100.0f;
        if (yNormalized <= 0.008856452f) {
            return yNormalized * 903.2963f;
        }
        return (((float) Math.cbrt(yNormalized)) * 116.0f) - 16.0f;
    }

    /**
     * Amounts outside 0..1 extrapolate; nothing clamps them.
     */
    static float lerp(float start, float stop, float amount) {
        return (amount * (stop - start)) + start;
    }


    // Linearizes an sRGB channel and scales it to 0..100.
    static float channelToLinear(int in255) {
        float normalized = in255 / 255.0f;
        // A channel of 128 gives 0.502, past 0.04045, so ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216,
        // returned as about 21.6.
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }


    static float[] argbToXyz(int argb) {


        // Alpha is ignored; only the three color channels are read.
        float rLinear = channelToLinear(Color.red(argb));
        float gLinear = channelToLinear(Color.green(argb));
        float bLinear = channelToLinear(Color.blue(argb));

        float[][] mat = rgbToXyzMatrix;

        float x = mat[0][0] * rLinear + mat[0][1] * gLinear + mat[0][2] * bLinear;
        float y = mat[1][0] * rLinear + mat[1][1] * gLinear + mat[1][2] * bLinear;
        float z = mat[2][0] * rLinear + mat[2][1] * gLinear + mat[2][2] * bLinear;


        return new float[]{

                x,

                y,

                z
        };
    }


    /**
     * Same Y as argbToXyz, without computing X and Z.
     */
    static float argbToY(int argb) {


        float rLinear = channelToLinear(Color.red(argb));
        float gLinear = channelToLinear(Color.green(argb));
        float bLinear = channelToLinear(Color.blue(argb));

        float[][] mat = rgbToXyzMatrix;


        float y = mat[1][0] * rLinear + mat[1][1] * gLinear + mat[1][2] * bLinear;

        return y;
    }

    /**
     * Inverse of yToLstar: L* 50 gives (66 / 116)^3 ≈ 0.184, returned as 18.4.
     */
    static float lstarToY(float lstar) {
        return (lstar > 8.0f
                ? (float) Math.pow((lstar + 16.0d) / 116.0d, 3.0d)
                : lstar / 903.2963f) * 100.0f;
    }
}
