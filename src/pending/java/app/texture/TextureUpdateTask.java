package app.texture;

/**
 * Runs on the source's GL executor for one frame. It latches the newest buffer, reads its
 * transform, draws the texture, stamps the frame and presents it. After that it advances the
 * shared counter.
 */
class TextureUpdateTask implements Runnable {
    final FrameTask task;

    TextureUpdateTask(FrameTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.source.surfaceTexture.updateTexImage();
        task.source.surfaceTexture.getTransformMatrix(task.transformMatrix);
        task.source.renderer.drawFrame(task.source.textureId, task.transformMatrix);
        // The timestamp is counter × interval ms × 1,000,000 ns. At 33 ms, frame 3 gets 99,000,000
        // ns. It is set before swapBuffers so the frame being presented carries it.
        task.source.eglWindowSurface.setPresentationTime(1000000 * task.frameCounter[0] * task.frameIntervalMs);
        task.source.eglWindowSurface.swapBuffers();
        task.frameCounter[0]++;
    }
}
