package app.ui.decoration

/**
 * One bubble of ShineLoadingView: its centre, radius and alpha, the alpha step per frame, and
 * whether it is fading out. Instances are recycled, so every field is mutable.
 */
class Bubble {
    var x: Float = 0f
    var y: Float = 0f
    var radius: Float = 0f
    var alpha: Float = 0f
    var alphaStep: Float = 0f
    var isFading: Boolean = false
}
