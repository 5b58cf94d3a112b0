/*
 * Builds a timeline from still-image compose items and returns a GL texture id for a requested
 * time. That id is either an item's prepared image texture or a texture drawn by a transition over
 * it. addItem and removeItem keep the items, one ImageTexture per item, and the derived item and
 * transition spans in step, rebuilding the timeline under the object's lock. getFrame finds the
 * item and transition span covering a time and, when a transition applies, draws it on the track's
 * own GL thread. One Transition is cached across frames and replaced only when the span changes;
 * release frees textures, that transition and the GL thread.
 */
package app.render;

import android.opengl.GLES20;
import android.util.Pair;

import com.qiniu.droid.shortvideo.u.h_2;
import com.qiniu.pili.droid.shortvideo.PLComposeItem;
import com.qiniu.pili.droid.shortvideo.PLTransitionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import transition.Transition;

public class ComposeTrack {

    /**
     * Time window, in timeline milliseconds, during which a transition of the given type is drawn;
     * findSpanAt treats both ends as inclusive.
     */
    public static final class TransitionSpan {
        public final PLTransitionType type;
        public final long startMs;
        public final long endMs;

        TransitionSpan(PLTransitionType type, long start, long end) {
            this.type = type;
            this.startMs = start;
            this.endMs = end;
        }

        public long getStartMs()
        {
            return startMs;
        }

        public long getEndMs()
        {
            return endMs;
        }

        public PLTransitionType getType()
        {
            return type;
        }
    }

    private int viewWidth;
    private int viewHeight;
    private ArrayList<PLComposeItem> items = new ArrayList<>();
    /**
     * Each item paired with its start and end on the timeline; with PARALLEL transitions
     * neighbouring spans overlap by the transition time.
     */
    private ArrayList<Pair<PLComposeItem, Pair<Long, Long>>> itemSpans = new ArrayList<>();
    private Map<PLComposeItem, ImageTexture> itemFilters = new HashMap<>();
    private ArrayList<TransitionSpan> transitionSpans = new ArrayList<>();
    private long totalDuration;
    /**
     * Drawn for currentSpan, which is compared by identity; rebuildTimeline creates new span
     * objects, so any add or remove forces a fresh transition on the next frame.
     */
    private Transition currentTransition;
    private TransitionSpan currentSpan;
    private GlThread glThread;
    private int frameRate;

    /**
     * The track's GL thread gets no parent context and a 1x1 offscreen surface so GL calls can run
     * without a window; the frame rate starts at 30.
     */
    public ComposeTrack() {
        glThread = new GlThread();
        glThread.init(null, true);
        glThread.createOffscreen();
        frameRate = 30;
    }

    /**
     * Must run on the GL thread. Returns the texture the transition draws into, or texture1
     * unchanged when the type has no transition.
     */
    private int renderTransition(int texture1, int texture2, long timeMs, TransitionSpan span) {
        // Switching spans releases the old transition's GL objects before building and setting up
        // the one for the new type.
        if (currentSpan != span) {
            if (currentTransition != null) {
                currentTransition.release();
            }

            currentSpan = span;
            currentTransition = TransitionFactory.create(span.getType());
            if (currentTransition != null) {
                currentTransition.setup();
            }
        }

        // currentSpan is already set at this point, so an unknown type is logged on every frame of
        // that span without calling create again.
        if (currentTransition == null) {
            h_2.u.k("ImageTrack", "Unknown Transition");
            return texture1;
        }

        currentTransition.setSize(viewWidth, viewHeight);
        currentTransition.setViewportSize(viewWidth, viewHeight);

        timeMs -= span.getStartMs();

        // Progress is the elapsed fraction of the span: a span 2000 to 3000 at 2500 gives 0.5.
        // findSpanAt guarantees timeMs is at least the start, so progress is never negative, and
        // min caps it at 1.
        currentTransition.setProgress(Math.min((float) timeMs / (span.getEndMs() - span.getStartMs()), 1.0f));

        // The -1 passed for LINEAR spans skips this, so the transition works on texture1 alone.
        if (texture2 > 0) {
            currentTransition.setSecondTexture(texture2);
        }

        return currentTransition.drawToTexture(texture1, true);
    }

    /**
     * Blocks until the draw has run on the GL thread; the one-element array carries the texture id
     * out of the Runnable. A null span returns the first image's texture untouched.
     */
    private int renderTransitionFrame(final ImageTexture[] textures, final TransitionSpan span, final long timeMs) {
        final int[] result = new int[1];
        glThread.runOnThread(new Runnable() {
            @Override
            public void run() {
                if (span == null) {
                    result[0] = textures[0].getOutputTexture();
                } else if (textures.length == 1) {
                    result[0] = renderTransition(textures[0].getOutputTexture(), -1, timeMs, span);
                } else {
                    result[0] = renderTransition(textures[0].getOutputTexture(), textures[1].getOutputTexture(), timeMs, span);
                }

                GLES20.glFlush();
            }
        });

        return result[0];
    }

    /**
     * Linear scan with inclusive ends; the first match wins, so at a shared boundary or inside an
     * overlap the earlier item is returned, and past every span the result is null.
     */
    private PLComposeItem findItemAt(long timeMs) {
        for (Pair<PLComposeItem, Pair<Long, Long>> span: itemSpans) {
            if (span.second.first <= timeMs && span.second.second >= timeMs) {
                return span.first;
            }
        }

        return null;
    }

    private TransitionSpan findSpanAt(long timeMs) {
        for (TransitionSpan span: transitionSpans) {
            if (span.getStartMs() <= timeMs && span.getEndMs() >= timeMs) {
                return span;
            }
        }

        return null;
    }

    /**
     * Lays items end to end from 0. The last item, and any item with zero transition time, just
     * advance the total by their duration. Otherwise the transition time is first capped at the
     * mean of this and the next item's durations, and the capped value is written back into the
     * caller's item.
     */
    private void rebuildTimeline() {
        totalDuration = 0;
        transitionSpans.clear();
        itemSpans.clear();

        for (int i = 0; i < items.size(); ++i) {
            PLComposeItem item = items.get(i);

            if (i == items.size() - 1 || item.getTransitionTimeMs() == 0) {
                itemSpans.add(new Pair<PLComposeItem, Pair<Long, Long>>(item, new Pair<>(totalDuration, totalDuration + item.getDurationMs())));
                totalDuration += item.getDurationMs();
                continue;
            }

            PLComposeItem nextItem = items.get(i + 1);
            long maxDuration = (item.getDurationMs() + nextItem.getDurationMs()) / 2;
            if (item.getTransitionTimeMs() > maxDuration) {
                item.setTransitionTimeMs(maxDuration);
            }

            // record span
            itemSpans.add(new Pair<PLComposeItem, Pair<Long, Long>>(item, new Pair<>(totalDuration, totalDuration + item.getDurationMs())));

            long duration = item.getDurationMs();
            long transitionTime = item.getTransitionTimeMs();
            PLTransitionType type = item.getTransitionType();

            // PARALLEL starts the next item transitionTime early so the two overlap: A of 3000 ms
            // with a 1000 ms transition, then B of 2000 ms, gives A 0 to 3000, transition 2000 to
            // 3000, B 2000 to 4000, total 4000.
            if (type.mode == PLTransitionType.a_2.PARALLEL) {
                totalDuration += duration - transitionTime;
                transitionSpans.add(new TransitionSpan(type, totalDuration, totalDuration + transitionTime));
            } else {
                totalDuration += duration;
                transitionSpans.add(new TransitionSpan(type, totalDuration - transitionTime / 2, totalDuration + transitionTime / 2));
            }
        }
    }

    public long getDuration() {
        return totalDuration;
    }

    /**
     * Every image re-runs its filters at the new size; holding the lock keeps this from
     * interleaving with addItem or getFrame.
     */
    public void setViewSize(int w, int h) {
        synchronized (this) {
            viewWidth = w;
            viewHeight = h;

            for (ImageTexture texture : itemFilters.values()) {
                texture.setViewSize(viewWidth, viewHeight);
            }
        }
    }

    /**
     * Each item gets its own ImageTexture, built with this track's EGL context and current view
     * size and keyed by the item object; the timeline is rebuilt after every add.
     */
    public void addItem(PLComposeItem item) {
        synchronized (this) {
            items.add(item);
            ImageTexture texture = new ImageTexture();
            texture.loadImage(glThread.getEglCore().getEglContext(), item.getFilePath());
            texture.setViewSize(viewWidth, viewHeight);
            itemFilters.put(item, texture);
            rebuildTimeline();
        }
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Removes the first equal entry, frees its texture if one was mapped, and rebuilds even when
     * the item was not present.
     */
    public void removeItem(PLComposeItem item) {
        synchronized (this) {
            items.remove(item);
            ImageTexture texture = itemFilters.remove(item);
            if (texture != null) {
                texture.release();
            }
            rebuildTimeline();
        }
    }

    /**
     * Returns 0 when there are no items or no item covers the time.
     */
    public int getFrame(long timeMs) {
        synchronized (this) {
            if (items.isEmpty()) {
                return 0;
            }

            // With frameRate 30, a request for 1015 ms snaps to 990 before both lookups.
            long frameTime = timeMs;
            // snap the time down to a multiple of the frame rate value
            frameTime = frameTime / frameRate * frameRate;

            PLComposeItem item = findItemAt(frameTime);
            if (item == null) {
                return 0;
            }
            TransitionSpan span = findSpanAt(frameTime);
            if (span == null) {
                return itemFilters.get(item).getOutputTexture();
            } else {
                int index = items.indexOf(item);

                if (span.getType().mode == PLTransitionType.a_2.LINEAR) {
                    // The compared value equals the end of the last item's span, so past that end
                    // the item is shown without the transition.
                    Pair<Long, Long> lastItemSpan = itemSpans.get(itemSpans.size() - 1).second;
                    if (lastItemSpan.first + (lastItemSpan.second - lastItemSpan.first) < frameTime) {
                        return itemFilters.get(item).getOutputTexture();
                    }

                    return renderTransitionFrame(new ImageTexture[] {itemFilters.get(item)}, span, frameTime);
                } else {
                    // Inside a PARALLEL span findItemAt returns the earlier of the two overlapping
                    // items, so the item after it is the incoming one.
                    PLComposeItem item2 = items.get(index + 1);
                    return renderTransitionFrame(new ImageTexture[]{itemFilters.get(item), itemFilters.get(item2)}, span, frameTime);
                }
            }
        }
    }

    public Object getEglContext() {
        return glThread.getEglCore().getEglContext();
    }

    /**
     * Textures go first, then the cached transition on the thread that created it, and the GL
     * thread last because the step before needs it.
     */
    public void release() {
        synchronized (this) {
            for (ImageTexture texture : itemFilters.values()) {
                texture.release();
            }

            itemFilters.clear();
            items.clear();
            transitionSpans.clear();
            itemSpans.clear();

            glThread.runOnThread(new Runnable() {
                @Override
                public void run() {
                    if (currentTransition != null) {
                        currentTransition.release();
                        currentTransition = null;
                    }
                }
            });
            glThread.release();
        }
    }
}
