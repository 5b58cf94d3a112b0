/*
 * Draws a loading indicator: a center disc, fading dots ("bubbles") scattered inside it, and three
 * concentric rings whose drawn arc grows with a progress value from 0 to 100. onSizeChanged
 * derives every radius and stroke width from the smaller side and builds one circle path per ring.
 * onDraw then cuts a progress-sized segment from each path through PathMeasure and draws it on a
 * canvas rotated by a different angle, with a dot at each end. The bubbles animate on their own:
 * startTicking posts a runnable that, every 20 ms, may add a bubble, steps all bubble alphas and
 * redraws. Bubbles that have faded out go into a pool for reuse.
 */
package com.rendazo.sscm.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import java.util.Random
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class ShineLoadingView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * DEFAULT_START_ANGLE is the canvas rotation for the ring drawn with outerPaint; the other two
     * rings use 180 and 225.
     */
    companion object {
        // 1. 定义常量
        private const val DEFAULT_START_ANGLE = 135f
        // Used in onSizeChanged only as a divisor: ring spacing is outerRadius / 3.
        private const val dotCount = 3//数量
    }

    // 2. 定义变量
    private val colorOuter: Int = Color.parseColor("#64DDF8")
    private val colorMiddle: Int = Color.parseColor("#5FB8F6")
    private val colorInner: Int = Color.parseColor("#347FFF")
    /**
     * Stays 0, which as an ARGB int is transparent; centerPaint copies it once in init.
     */
    private var centerColor = 0

    //外圆环颜色.
    private val outerRingColor = colorOuter

    //中间圆环颜色.
    private val middleRingColor = colorMiddle

    //内圆环颜色.
    private val innerRingColor = colorInner
    private var centerX = 0f//中心点
    private var centerY = 0f
    private var progress = 0//进度
    private val maxProgress = 100
    private var outerRadius = 0f//半径
    /**
     * innerRingRadius is the smallest ring and feeds outerPath, middleRingRadius feeds middlePath,
     * and thirdRingRadius, the largest, feeds innerPath, so the "outer" paint and color draw the
     * smallest ring.
     */
    private var innerRingRadius = 0f
    private var middleRingRadius = 0f
    private var thirdRingRadius = 0f
    /**
     * Fallback side length in pixels (not dp), used by onMeasure for any AT_MOST dimension.
     */
    private val defaultSize = 150

    /**
     * Set to min(w, h) / 80 in onSizeChanged; it is the ring stroke width and the end-dot
     * diameter, and it also shrinks the area where bubbles may appear.
     */
    private var dotSize = 0f

    // 3. 绘制相关变量
    private var outerPath = Path()
    private var middlePath = Path()
    private var innerPath = Path()
    private val outerMeasure = PathMeasure()
    private val middleMeasure = PathMeasure()
    private val innerMeasure = PathMeasure()
    private val outerPaint = Paint()
    private val middlePaint = Paint()
    private val innerPaint = Paint()
    private val outerSegment = Path()
    private val middleSegment = Path()
    private val innerSegment = Path()
    private val centerPaint = Paint()
    private val dotPaint = Paint() // 新增小圆点画笔
    /**
     * Reused buffer that PathMeasure.getPosTan fills with x, y for each end dot, so onDraw
     * allocates nothing for it.
     */
    private val posTan = FloatArray(2) // 坐标数组

    // 气泡相关变量
    private val bubbles =
        CopyOnWriteArrayList<DownloadQueue>() //存放气泡实例对象，为了防止读写异常，使用CopyOnWriteArrayList
    private val expiredBubbles =
        CopyOnWriteArrayList<DownloadQueue>() //存放已经到达消失点的气泡实例，以便移除，防止读异常
    /**
     * Kept at no more than bubbleLimit entries by recycleBubble; obtainBubble draws from it before
     * allocating.
     */
    private val bubblePool = Stack<DownloadQueue>() //忙碌气泡池，用来回收用完的气泡实例对象，以便复用
    /**
     * Caps both the live bubble count and the pool size.
     */
    private var bubbleLimit = 20 //几个气泡，默认20个
    private var bubbleIntervalMs = 100 //气泡时间间隔，单位毫秒，默认100ms
    /**
     * Wall-clock time of the last added bubble; it starts at 0, so the first tick always adds one.
     */
    private var lastBubbleTime: Long = 0
    /**
     * Radius given to every new bubble (outerRadius / 20); updateBubbles never changes a bubble's
     * radius.
     */
    private var bubbleGrowthStep = 0f
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the view.
     */
    private val handler = Handler()
    /**
     * Records that startTicking was called, so onAttachedToWindow can restart the loop after a
     * detach.
     */
    private var ticking = false
    private val random = Random()
    private val bubblePaint = Paint()
    private val defaultSpeedRange = 0.04f //默认速率范围
    private val defaultSpeedBase = 0.02f //默认速度基数
    private val defaultBubbleLimit = 20 //默认气泡数量

    init {
        outerPaint.isAntiAlias = true
        outerPaint.style = Paint.Style.STROKE
        outerPaint.color = outerRingColor
        middlePaint.isAntiAlias = true
        middlePaint.style = Paint.Style.STROKE
        middlePaint.color = middleRingColor
        innerPaint.isAntiAlias = true
        innerPaint.style = Paint.Style.STROKE
        innerPaint.color = innerRingColor
        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        bubblePaint.setAntiAlias(true)
        bubblePaint.setStyle(Paint.Style.FILL)
        bubblePaint.setColor(Color.parseColor("#64DDF8"))
        centerPaint.style = Paint.Style.FILL
        centerPaint.color = centerColor
    }

    private val speedRange: Float = defaultSpeedRange
    private val speedBase: Float = defaultSpeedBase

    /**
     * Keeps progress within 0..maxProgress, e.g. 130 becomes 100 and -5 becomes 0, so the length
     * fraction in onDraw stays within 0..1.
     */
    private fun clampProgress() {
        if (progress < 0) {
            progress = 0
        } else if (progress > maxProgress) {
            progress = maxProgress
        }
    }

    /**
     * Re-posts itself every 20 ms (about 50 ticks a second) until stopTicking or a detach removes
     * it; adding runs before updating, so a new bubble is stepped in the same tick it appears.
     */
    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            maybeAddBubble()
            updateBubbles()
            invalidate()
            handler.postDelayed(this, 20)
        }
    }

    /**
     * Adds at most one bubble per call, and only when fewer than bubbleLimit are alive and
     * bubbleIntervalMs has passed; with 20 ms ticks and 100 ms spacing, a bubble appears about
     * every fifth tick.
     */
    private fun maybeAddBubble() {
        if (bubbles.size >= bubbleLimit) {
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastBubbleTime < bubbleIntervalMs) {
            return
        }
        lastBubbleTime = now
        val bubble = createBubble()
        bubbles.add(bubble)
    }

    private fun drawBubbles(canvas: Canvas) {
        if (bubbles.isEmpty()) {
            return
        }
        for (bubble in bubbles) {
            // The model alpha runs from 0 to 1 and is scaled to the paint's 0..255 range; the
            // shared paint is overwritten for each bubble.
            bubblePaint.alpha = (bubble.alpha * 255).toInt()
            canvas.drawCircle(bubble.x, bubble.y, bubble.radius, bubblePaint)
        }
    }

    /**
     * Picks a point within outerRadius - 2 * dotSize of the center and retries by recursion when
     * the point lands closer than four radii to a live bubble; e.g. outerRadius 75 and dotSize
     * 3.75 give a 67.5 radius area and 15 px minimum spacing for bubbles of radius 3.75.
     */
    private fun getBubbleRandomPos(): DoubleArray {
        val doubleArray =
            randomPointInCircle((outerRadius - dotSize * 2).toDouble(), centerX.toDouble(), centerY.toDouble())
        // Iterates over a copy of the live list.
        val list = ArrayList(bubbles)
        if (list.isNotEmpty()) {
            for (bubble in list) {
                val distance =
                    sqrt((doubleArray[0] - bubble.x) * (doubleArray[0] - bubble.x) + (doubleArray[1] - bubble.y) * (doubleArray[1] - bubble.y))
                if (distance < bubble.radius * 4) {
                    return getBubbleRandomPos()
                }
            }
        }
        return doubleArray
    }

    private fun obtainBubble(): DownloadQueue {
        if (bubblePool.isEmpty()) {
            return DownloadQueue()
        }
        return bubblePool.pop()
    }

    /**
     * 产生一个随机的气泡出现的坐标
     *
     * @param rad   半径
     * @param xc    圆心X坐标
     * @param yc    圆心Y坐标
     * @return ret  随机坐标点
     */
    private fun randomPointInCircle(rad: Double, xc: Double, yc: Double): DoubleArray {
        //利用开平方根保证分布更均匀
        val ran = rad * sqrt(Math.random())
        val angle = 2 * Math.PI * Math.random() //只需要一个角度
        // The radius uses the square root of a uniform value because the area within r grows with
        // r², which keeps points from bunching at the center; ret holds x then y, offset by the
        // center.
        val ret = DoubleArray(2)
        ret[0] = ran * cos(angle) + xc
        ret[1] = ran * sin(angle) + yc
        return ret
    }

    /**
     * Every field a bubble uses is reset here, so a pooled bubble carries no alpha, direction or
     * position from its previous life.
     */
    private fun createBubble(): DownloadQueue {
        val bubble = obtainBubble()
        bubble.isReversing = false
        // 初始透明度
        bubble.alpha = 0f
        // 半径递增
        bubble.radius = bubbleGrowthStep
        // Speed is the alpha step per tick, between speedBase and speedBase + speedRange, i.e.
        // 0.02 to 0.06.
        bubble.speed = speedBase + (random.nextFloat() * speedRange)

        val bubbleRandomPos: DoubleArray = getBubbleRandomPos()
        bubble.x = bubbleRandomPos[0].toFloat()
        bubble.y = bubbleRandomPos[1].toFloat()
        return bubble
    }

    /**
     * When the pool already holds bubbleLimit entries, its top is dropped before the push, so the
     * pool never exceeds that size.
     */
    private fun recycleBubble(bubble: DownloadQueue?) {
        if (bubble == null) {
            return
        }
        if (bubblePool.size >= bubbleLimit) {
            bubblePool.pop()
        }
        bubblePool.push(bubble)
    }

    /**
     * Each bubble fades in by speed per tick until one more step would pass 1, spends that tick
     * switching to fade-out, then fades until one more step would reach 0; e.g. at speed 0.05 it
     * climbs for about 20 ticks (0.4 s) and falls for about as long.
     */
    private fun updateBubbles() {
        expiredBubbles.clear()
        for (bubble in bubbles) {
            if (!bubble.isReversing) {
                if (bubble.alpha + bubble.speed > 1) {
                    bubble.isReversing = true
                } else {
                    bubble.alpha = bubble.alpha + bubble.speed
                }
            } else {
                if (bubble.alpha - bubble.speed <= 0) {
                    expiredBubbles.add(bubble)
                    // The bubble enters the pool while still in bubbles; the loop runs over a
                    // copy-on-write snapshot, and the removal below finishes before the next
                    // maybeAddBubble can reuse it.
                    recycleBubble(bubble)
                } else {
                    bubble.alpha = bubble.alpha - bubble.speed
                }
            }
        }
        if (!expiredBubbles.isEmpty()) {
            bubbles.removeAll(expiredBubbles)
        }
    }

    /**
     * Returns the clamped value; a setProgress still waiting in the post queue is not yet
     * reflected.
     */
    fun getProgress(): Int {
        return progress
    }

    /**
     * 清空所有气泡
     *
     */
    fun clearBubbles() {
        // Stops the loop first, then empties the live, expired and pooled bubbles; nothing is
        // redrawn here, so bubbles already on screen stay until the next invalidate.
        stopTicking()
        expiredBubbles.clear()
        bubbles.clear()
        bubblePool.clear()
    }

    /**
     * 启动气泡逻辑
     *
     */
    fun startTicking() {
        // Removing any pending runnable first stops a second call from running two loops, which
        // would double the tick rate.
        stopTicking()
        handler.post(tickRunnable)
        ticking = true
    }

    /**
     * 停止气泡逻辑
     */
    fun stopTicking() {
        handler.removeCallbacks(tickRunnable)
        ticking = false
    }

    /**
     * Resumes only if startTicking was called and stopTicking was not, because a detach removes
     * the runnable but leaves ticking set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (ticking) {
            handler.removeCallbacks(tickRunnable)
            handler.post(tickRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tickRunnable)
        super.onDetachedFromWindow()
    }

    protected override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        // 根据进度计算绘制长度
        val outerDrawLength = progress * 1f / maxProgress * outerMeasure.length
        val middleDrawLength = progress * 1f / maxProgress * middleMeasure.length
        val innerDrawLength = progress * 1f / maxProgress * innerMeasure.length

        // 重置线段路径
        outerSegment.reset()
        // Each ring draws the same fraction of its own circumference; e.g. progress 50 on a circle
        // of radius 76.875 (length about 483) gives an arc about 241.5 long, half the circle.
        // reset() comes first because getSegment appends to the destination path.
        outerMeasure.getSegment(0f, outerDrawLength, outerSegment, true)

        middleSegment.reset()
        middleMeasure.getSegment(0f, middleDrawLength, middleSegment, true)

        innerSegment.reset()
        innerMeasure.getSegment(0f, innerDrawLength, innerSegment, true)

        // 绘制中心原型实心
        canvas.drawCircle(centerX, centerY, outerRadius, centerPaint)

        // 绘制气泡
        drawBubbles(canvas)

        // 绘制外圆（从135度顺时针）
        canvas.save()
        // Draw order puts the disc first, then the bubbles, then the rings, so the rings cover
        // both. Rotating around the center moves where each circle path starts, and the end dots
        // use path coordinates under the same rotation, so they stay on the arc.
        canvas.rotate(DEFAULT_START_ANGLE, centerX, centerY)
        canvas.drawPath(outerSegment, outerPaint)
        dotPaint.color = outerRingColor
        outerMeasure.getPosTan(0f, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2, dotPaint)
        // The dot diameter equals the stroke width, so the dots round off both arc ends; at
        // progress 0 both dots sit on the same point.
        outerMeasure.getPosTan(outerDrawLength, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2, dotPaint)
        canvas.restore()

        // 绘制中间圆
        canvas.save()
        // The middle ring starts a further 45° round and the last ring starts at 225°, so the
        // three start points are staggered.
        canvas.rotate(180f, centerX, centerY)
        canvas.drawPath(middleSegment, middlePaint)
        dotPaint.color = middleRingColor
        middleMeasure.getPosTan(0f, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2, dotPaint)
        middleMeasure.getPosTan(middleDrawLength, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2, dotPaint)
        canvas.restore()

        // 绘制内圆
        canvas.save()
        canvas.rotate(225f, centerX, centerY)
        canvas.drawPath(innerSegment, innerPaint)
        dotPaint.color = innerRingColor
        innerMeasure.getPosTan(0f, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2, dotPaint)
        innerMeasure.getPosTan(innerDrawLength, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2, dotPaint)
        canvas.restore()
    }

    /**
     * An AT_MOST side (e.g. wrap_content) falls back to defaultSize in pixels; EXACTLY and
     * UNSPECIFIED use the spec size as given.
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthResult = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightResult = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            widthResult = defaultSize
            heightResult = defaultSize
        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthResult = defaultSize
        } else if (heightMode == MeasureSpec.AT_MOST) {
            heightResult = defaultSize
        }

        setMeasuredDimension(widthResult, heightResult)
    }

    /**
     * All geometry follows from the smaller side: w = 300, h = 400 gives dotSize 3.75, outerRadius
     * 75, bubble radius 3.75 and ring radii 76.875, 101.875 and 126.875, with rings 25
     * (outerRadius / 3) apart.
     */
    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Integer division runs first, so odd sizes round down: w = 301 gives centerX 150.
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()

        val minDimension = min(w, h)
        dotSize = minDimension / 80f // 每个小圆点大小
        outerRadius = minDimension / 4f
        bubbleGrowthStep = (outerRadius) / 20f
        innerRingRadius = outerRadius + dotSize / 2 // 外圆半径
        middleRingRadius = outerRadius + (outerRadius / dotCount) + dotSize / 2
        thirdRingRadius = outerRadius + (outerRadius / dotCount) * 2 + dotSize / 2

        // 设置画笔宽度
        outerPaint.strokeWidth = dotSize
        middlePaint.strokeWidth = dotSize
        innerPaint.strokeWidth = dotSize

        // 重新初始化路径
        outerPath.reset()
        outerPath.addCircle(centerX, centerY, innerRingRadius, Path.Direction.CW)
        // setPath is called again after each path change because the measure works from the path
        // as it was when set, and onDraw reads its length.
        outerMeasure.setPath(outerPath, false)

        middlePath.reset()
        middlePath.addCircle(centerX, centerY, middleRingRadius, Path.Direction.CW)
        middleMeasure.setPath(middlePath, false)

        innerPath.reset()
        innerPath.addCircle(centerX, centerY, thirdRingRadius, Path.Direction.CW)
        innerMeasure.setPath(innerPath, false)
    }

    /**
     * Posted to the message queue, so the new value shows on a frame after the call; out-of-range
     * values are clamped, not rejected.
     */
    fun setProgress(progress: Int) {
        post {
            this.progress = progress
            clampProgress()
            invalidate()
        }
    }
}
