// Stand-in for BackgroundLibrary (com.noober.background:core) com.noober.background.drawable.DrawableCreator:
// not served here. Builder makes a real GradientDrawable, or a StateListDrawable when state colours are given.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {

    public enum Shape {
        Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL), Line(GradientDrawable.LINE),
        Ring(GradientDrawable.RING);

        final int value;

        Shape(int value) {
            this.value = value;
        }
    }

    public enum Gradient {
        Linear(GradientDrawable.LINEAR_GRADIENT), Radial(GradientDrawable.RADIAL_GRADIENT),
        Sweep(GradientDrawable.SWEEP_GRADIENT);

        final int value;

        Gradient(int value) {
            this.value = value;
        }
    }

    /**
     * This stub's builder takes only shape, corners, gradient, stroke and pressed or selected
     * solid colours, whereas the library's builder also offers options such as ripple, size and
     * checked or enabled colours.
     */
    public static class Builder {
        private Shape shape = Shape.Rectangle;
        private Integer solidColor;
        private float cornersRadius;
        private float cornersBottomLeftRadius;
        private float cornersBottomRightRadius;
        private float cornersTopLeftRadius;
        private float cornersTopRightRadius;
        private boolean eachCorner;
        private int gradientAngle = -1;
        private Integer startColor;
        private Integer centerColor;
        private Integer endColor;
        private Gradient gradient = Gradient.Linear;
        private float strokeWidth = -1;
        private int strokeColor;
        private Integer pressedSolidColor;
        private Integer unPressedSolidColor;
        private Integer selectedSolidColor;
        private Integer unSelectedSolidColor;

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            this.eachCorner = false;
            return this;
        }

        public Builder setCornersRadius(float cornersBottomLeftRadius, float cornersBottomRightRadius,
                float cornersTopLeftRadius, float cornersTopRightRadius) {
            this.cornersBottomLeftRadius = cornersBottomLeftRadius;
            this.cornersBottomRightRadius = cornersBottomRightRadius;
            this.cornersTopLeftRadius = cornersTopLeftRadius;
            this.cornersTopRightRadius = cornersTopRightRadius;
            this.eachCorner = true;
            return this;
        }

        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.startColor = startColor;
            this.centerColor = null;
            this.endColor = endColor;
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            this.startColor = startColor;
            this.centerColor = centerColor;
            this.endColor = endColor;
            return this;
        }

        public Builder setGradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setPressedSolidColor(int pressedSolidColor, int unPressedSolidColor) {
            this.pressedSolidColor = pressedSolidColor;
            this.unPressedSolidColor = unPressedSolidColor;
            return this;
        }

        public Builder setSelectedSolidColor(int selectedSolidColor, int unSelectedSolidColor) {
            this.selectedSolidColor = selectedSolidColor;
            this.unSelectedSolidColor = unSelectedSolidColor;
            return this;
        }

        public Drawable build() {
            if (pressedSolidColor == null && selectedSolidColor == null) {
                return gradientDrawable(solidColor);
            }
            StateListDrawable list = new StateListDrawable();
            if (pressedSolidColor != null) {
                list.addState(new int[]{android.R.attr.state_pressed}, gradientDrawable(pressedSolidColor));
            }
            if (selectedSolidColor != null) {
                list.addState(new int[]{android.R.attr.state_selected}, gradientDrawable(selectedSolidColor));
            }
            Integer normal = unPressedSolidColor != null ? unPressedSolidColor
                    : unSelectedSolidColor != null ? unSelectedSolidColor : solidColor;
            list.addState(new int[]{}, gradientDrawable(normal));
            return list;
        }

        private GradientDrawable gradientDrawable(Integer solid) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape.value);
            if (eachCorner) {
                drawable.setCornerRadii(new float[]{
                        cornersTopLeftRadius, cornersTopLeftRadius,
                        cornersTopRightRadius, cornersTopRightRadius,
                        cornersBottomRightRadius, cornersBottomRightRadius,
                        cornersBottomLeftRadius, cornersBottomLeftRadius});
            } else if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (startColor != null && endColor != null) {
                drawable.setGradientType(gradient.value);
                drawable.setColors(centerColor == null ? new int[]{startColor, endColor}
                        : new int[]{startColor, centerColor, endColor});
                if (gradientAngle != -1) {
                    drawable.setOrientation(orientation(gradientAngle));
                }
            } else if (solid != null) {
                drawable.setColor(solid);
            }
            if (strokeWidth >= 0) {
                drawable.setStroke((int) strokeWidth, strokeColor);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360 / 45) {
                case 1: return GradientDrawable.Orientation.BL_TR;
                case 2: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 3: return GradientDrawable.Orientation.BR_TL;
                case 4: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 5: return GradientDrawable.Orientation.TR_BL;
                case 6: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 7: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
