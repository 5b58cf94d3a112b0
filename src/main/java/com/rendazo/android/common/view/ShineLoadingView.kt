/*
 * Draws a progress indicator made of a filled centre circle, small bubbles that fade in and out at
 * random spots inside it, and three concentric rings whose drawn arcs grow with progress from 0 to
 * 100. While attached, a Handler loop runs every 20 ms: it spawns a bubble when allowed, steps
 * every bubble's alpha and requests a redraw, and onDraw paints the current state. Ring paths,
 * radii and stroke sizes are all derived from the smaller side in onSizeChanged, so the geometry
 * is zero until the first layout. Bubbles that have faded out go to a bounded stack and are reused
 * by later spawns.
 */
package com.rendazo.android.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import app.ui.decoration.Bubble
import java.util.Random
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class ShineLoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //气泡消失的速度
    private val fadeStep = 0.04f
    //气泡消失最小的速度
    private val fadeStepMin = 0.02f
    //气泡数量
    private val defaultBubbleCount = 20
    /**
     * Radius given to every new bubble; onSizeChanged sets it to one twentieth of the centre
     * circle's radius.
     */
    private var bubbleStep = 0f

    //第一环半径
    private var firstRingRadius = 0f
    //第二环半径
    private var secondRingRadius = 0f
    //第三环半径
    private var thirdRingRadius = 0f
    //进度条大小数量
    private var dotSize = 0f
    //进度点数量（第一环的）
    private val ringStrokeCount = 5
    //最大进度
    private val maxProgress = 100
    //默认大小
    private val defaultSize = 150
    //光环部分颜色
    private val ringColor1 = Color.parseColor("#64DDF8")
    private val ringColor2 = Color.parseColor("#5FB8F6")
    private val ringColor3 = Color.parseColor("#347FFF")
    //小球部分颜色
    private var baseFillColor = 0
    //进度部分颜色
    private val fillColor = baseFillColor
    private val activeColor1 = ringColor1
    private val activeColor2 = ringColor2
    private val activeColor3 = ringColor3
    //表示进度的环形
    private var ring1Path = Path()
    private var ring2Path = Path()
    private var ring3Path = Path()
    //ring1 对应的path测量
    private val ring1Measure = PathMeasure()
    private val ring2Measure = PathMeasure()
    private val ring3Measure = PathMeasure()
    //ring1 paint
    private val ring1Paint = Paint()
    private val ring2Paint = Paint()
    private val ring3Paint = Paint()
    //利用path 表示当前进度
    private val progress1Path = Path()
    private val progress2Path = Path()
    private val progress3Path = Path()
    //小球画笔
    private val centerPaint = Paint()
    //进度小圆点画笔
    private val dotPaint = Paint()
    //view 参数
    private var centerX = 0f
    private var centerY = 0f
    private var progress = 0

    /**
     * Keeps progress within 0..maxProgress so the segment length computed in onDraw never goes
     * negative or past a ring's full length; e.g. 130 becomes 100 and −5 becomes 0.
     */
    private fun clampProgress() {
        when {
            progress < 0 -> { //确保进度值大于 0 且不超过最大值
                progress = 0
            }
            progress > maxProgress -> {
                progress = maxProgress
            }
        }
    }

    //路径上点的坐标
    private val posTan = FloatArray(2)

    private val bubblePaint = Paint()

    init {
        ring1Paint.isAntiAlias = true
        ring1Paint.style = Paint.Style.STROKE
        ring1Paint.color = activeColor1

        ring2Paint.isAntiAlias = true
        ring2Paint.style = Paint.Style.STROKE
        ring2Paint.color = activeColor2

        ring3Paint.isAntiAlias = true
        ring3Paint.style = Paint.Style.STROKE
        ring3Paint.color = activeColor3

        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL

        bubblePaint.isAntiAlias = true
        bubblePaint.style = Paint.Style.FILL
        bubblePaint.color = Color.parseColor("#64DDF8")

        centerPaint.style = Paint.Style.FILL
        centerPaint.color = fillColor
    }

    //中心圆圈半径
    private var bubbleRadius = 0f

    //气泡list
    private val bubbles = CopyOnWriteArrayList<Bubble>()
    /**
     * Filled during one updateBubbles pass and taken out of bubbles in a single removeAll after
     * the loop. Copy-on-write lists iterate over snapshots, so drawing and stepping while the list
     * changes cannot throw ConcurrentModificationException.
     */
    private val expiredBubbles = CopyOnWriteArrayList<Bubble>()

    //气泡的最大数量
    private var maxBubbles = defaultBubbleCount

    //气泡生成时间间隔 一个一个生成
    private var spawnIntervalMs = 100
    /**
     * Wall-clock time of the last spawn; starting at 0 lets the first frame spawn at once.
     */
    private var lastSpawnTime: Long = 0

    //气泡透明度随机变化参数 范围 0.02 - 0.06
    private val bubbleSizeRange = 0.04f
    private val bubbleSizeMin = 0.02f

    /**
     * 气泡回收机制
     */
    private val recycler = Stack<Bubble>()

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so the
     * frame loop runs on that thread.
     */
    private val handler: Handler = Handler()
    /**
     * Each run spawns, steps alphas, invalidates, then reposts itself 20 ms later, about 50 steps
     * a second, until removeCallbacks stops it.
     */
    private val frameRunnable: Runnable = object : Runnable {
        override fun run() {
            spawnBubble()
            updateBubbles()
            invalidate()
            handler.postDelayed(this, 20)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first ensures a re-attach never leaves two loops running, which would double
        // the fade speed.
        handler.removeCallbacks(frameRunnable)
        handler.post(frameRunnable)
    }

    override fun onDetachedFromWindow() {
        // Stops the self-reposting loop so it does not keep running and holding the view after the
        // view leaves the window.
        handler.removeCallbacks(frameRunnable)
        super.onDetachedFromWindow()
    }

    //生成气泡
    private fun spawnBubble() {
        // Spawns at most one bubble per 100 ms, and only while fewer than 20 exist; e.g. starting
        // from empty, the list is full after about 2 s.
        if (bubbles.size < maxBubbles) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastSpawnTime >= spawnIntervalMs) {
                lastSpawnTime = currentTime
                bubbles.add(createBubble())
            }
        }
    }

    private val random = Random()

    /**
     * 绘制气泡
     */
    private fun drawBubbles(canvas: Canvas) {
        if (bubbles.isNotEmpty()) {
            for (bubble in bubbles) {
                bubblePaint.alpha = (bubble.alpha * 255f).toInt()
                canvas.drawCircle(bubble.x, bubble.y, bubble.radius, bubblePaint)
            }
        }
    }

    /**
     * 随机位置 不能重叠
     */
    private fun getBubbleRandomPos(): DoubleArray {
        // Samples a point inside the centre circle shrunk by two dot sizes. If the point lies
        // closer than four radii to an existing bubble's centre, it is rejected and sampling
        // starts again. The check runs against a copy of the list.
        val randomPoint = randomPointInCircle((bubbleRadius - dotSize * 2).toDouble(), centerX.toDouble(), centerY.toDouble())
        val tmp = ArrayList(bubbles)
        if (tmp.isNotEmpty()) {
            for (bubble in tmp) {
                val x = bubble.x
                val y = bubble.y
                val distance = sqrt((randomPoint[0] - x) * (randomPoint[0] - x) + (randomPoint[1] - y) * (randomPoint[1] - y))
                if (distance < bubble.radius * 4) {
                    return getBubbleRandomPos()
                }
            }
        }
        return randomPoint
    }

    private fun obtainBubble(): Bubble {
        // Recycled bubbles keep their old fields; createBubble overwrites them.
        return if (recycler.isEmpty()) {
            Bubble()
        } else {
            recycler.pop()
        }
    }

    /**
     * Returns {x, y} around (xc, yc); e.g. rad 100, a first random of 0.25 and an angle of 0 give
     * r = 50 and the point (xc + 50, yc).
     */
    private fun randomPointInCircle(rad: Double, xc: Double, yc: Double): DoubleArray {
        // random radius (sqrt random keeps points evenly distributed in circle)
        val r = rad * sqrt(Math.random())
        // random angle
        val theta = Math.random() * 2 * Math.PI
        // generate random point
        val x = xc + r * cos(theta)
        val y = yc + r * sin(theta)
        return doubleArrayOf(x, y)
    }

    private fun createBubble(): Bubble {
        // Every field is reset because obtainBubble may return a bubble left over from an earlier
        // fade. Each bubble starts invisible and rising, with its own alpha step between 0.02 and
        // 0.06.
        val bubble = obtainBubble()
        bubble.isFading = false
        bubble.alpha = 0f
        bubble.radius = bubbleStep
        bubble.alphaStep = bubbleSizeMin + random.nextFloat() * bubbleSizeRange
        //随机位置
        val randomPoint = getBubbleRandomPos()
        bubble.x = randomPoint[0].toFloat()
        bubble.y = randomPoint[1].toFloat()
        return bubble
    }

    private fun recycleBubble(bubble: Bubble?) {
        if (bubble == null) {
            return
        }
        // Dropping the top before pushing keeps the stack at no more than maxBubbles entries.
        if (recycler.size >= maxBubbles) {
            recycler.pop()
        }
        recycler.push(bubble)
    }

    // 更新气泡
    private fun updateBubbles() {
        // Each bubble rises by alphaStep until one more step would pass 1, then flips to fading.
        // It then falls until one more step would reach 0, when it is recycled and removed. With
        // alphaStep 0.04 that is about 25 frames up and 25 down, roughly one second at 20 ms per
        // frame.
        expiredBubbles.clear()
        for (bubble in bubbles) {
            if (!bubble.isFading) {
                // Testing before adding keeps alpha at or below 1; the frame that flips the state
                // leaves alpha unchanged.
                if ((bubble.alpha + bubble.alphaStep > 1)) {
                    bubble.isFading = true
                } else {
                    bubble.alpha = bubble.alpha + bubble.alphaStep
                }
            } else {
                // Removal happens while alpha is still above zero, so drawBubbles never paints a
                // negative alpha.
                if (bubble.alpha - bubble.alphaStep <= 0) {
                    expiredBubbles.add(bubble)
                    recycleBubble(bubble)
                } else {
                    bubble.alpha = bubble.alpha - bubble.alphaStep
                }
            }
        }
        if (!expiredBubbles.isEmpty()) {
            bubbles.removeAll(expiredBubbles)
        }
    }

    fun getProgress(): Int {
        return progress
    }

    /**
     * The assignment is posted to the view's message queue, so it happens on the UI thread; until
     * that block runs, getProgress still returns the previous value.
     */
    fun setProgress(progress: Int) {
        post {
            this.progress = progress
            clampProgress()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        //更新进度条的 绘制区域
        val p1 = progress * 1f / maxProgress * ring1Measure.length
        val p2 = progress * 1f / maxProgress * ring2Measure.length
        val p3 = progress * 1f / maxProgress * ring3Measure.length
        progress1Path.reset()
        // The path is cleared first because getSegment appends to its destination rather than
        // replacing it.
        ring1Measure.getSegment(0f, p1, progress1Path, true)

        progress2Path.reset()
        ring2Measure.getSegment(0f, p2, progress2Path, true)

        progress3Path.reset()
        ring3Measure.getSegment(0f, p3, progress3Path, true)
        // Draw order sets the layering: the centre circle, then bubbles over it, then the rings
        // and dots on top.
        canvas.drawCircle(centerX, centerY, bubbleRadius, centerPaint)
        drawBubbles(canvas)

        // The three rings are rotated about the centre by 135°, 180° and 225°, so their arcs start
        // 45° apart; save and restore keep each rotation from carrying into the next ring.
        canvas.save()
        //开始点 旋转
        canvas.rotate(135f, centerX, centerY)
        canvas.drawPath(progress1Path, ring1Paint)
        // getPosTan returns positions in unrotated path space, and the canvas rotation moves them
        // with the arc, so the two dots mark the arc's start and current end. At progress 0 both
        // dots fall on the same point.
        dotPaint.color = activeColor1
        //绘制起始点
        ring1Measure.getPosTan(0f, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2f, dotPaint)
        //绘制结束点
        ring1Measure.getPosTan(p1, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2f, dotPaint)
        canvas.restore()

        canvas.save()
        //开始点 旋转
        canvas.rotate(180f, centerX, centerY)
        canvas.drawPath(progress2Path, ring2Paint)
        dotPaint.color = activeColor2
        //绘制起始点
        ring2Measure.getPosTan(0f, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2f, dotPaint)
        //绘制结束点
        ring2Measure.getPosTan(p2, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2f, dotPaint)
        canvas.restore()

        canvas.save()
        //开始点 旋转
        canvas.rotate(225f, centerX, centerY)
        canvas.drawPath(progress3Path, ring3Paint)
        dotPaint.color = activeColor3
        //绘制起始点
        ring3Measure.getPosTan(0f, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2f, dotPaint)
        //绘制结束点
        ring3Measure.getPosTan(p3, posTan, null)
        canvas.drawCircle(posTan[0], posTan[1], dotSize / 2f, dotPaint)
        canvas.restore()


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default is raw pixels, not scaled by density.
        var desiredWidth = defaultSize
        var desiredHeight = defaultSize
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        // Any side measured AT_MOST (wrap_content) falls back to 150 px; other modes take the size
        // from the spec. E.g. width exactly 1080 with height wrap_content measures 1080 × 150.
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            desiredWidth = defaultSize
            desiredHeight = defaultSize
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            desiredWidth = defaultSize
            desiredHeight = heightSpecSize
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            desiredWidth = widthSpecSize
            desiredHeight = defaultSize
        } else {
            desiredWidth = widthSpecSize
            desiredHeight = heightSpecSize
        }
        //MUST CALL THIS
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
        // 以尺寸较小的那半边为准
        val size = min(w, h).toFloat()
        // Example for 400 × 600: size 400 gives dotSize 5, bubbleRadius 100, bubbleStep 5, and
        // ring radii 102.5, about 135.8 and about 169.2. The rings are a third of bubbleRadius
        // apart, and the outer stroke reaches about 171.7, inside the 200 half-size.
        dotSize = size / 80f
        bubbleRadius = size / 4f
        bubbleStep = bubbleRadius / 20f
        firstRingRadius = bubbleRadius + dotSize / 2f
        secondRingRadius = bubbleRadius + bubbleRadius / 3f + dotSize / 2f
        thirdRingRadius = bubbleRadius + bubbleRadius / 3f * 2 + dotSize / 2f
        ring1Paint.strokeWidth = dotSize
        ring2Paint.strokeWidth = dotSize
        ring3Paint.strokeWidth = dotSize
        ring1Path.reset()
        ring1Path.addCircle(centerX, centerY, firstRingRadius, Path.Direction.CW)
        // forceClosed is false because addCircle already yields a closed contour; onDraw cuts its
        // segments from this measure.
        ring1Measure.setPath(ring1Path, false)

        ring2Path.reset()
        ring2Path.addCircle(centerX, centerY, secondRingRadius, Path.Direction.CW)
        ring2Measure.setPath(ring2Path, false)

        ring3Path.reset()
        ring3Path.addCircle(centerX, centerY, thirdRingRadius, Path.Direction.CW)
        ring3Measure.setPath(ring3Path, false)
    }

}
