/*
 * Shows the progress value on the fragment's bar, waits 500 ms, then calls onQuestionRequested.
 */
package com.rendazo.sscm.ui.querydata

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 进度条动画实现细节
 */
internal suspend fun animateProgress(fragment: QueryDataFragment,progress: Ref.FloatRef) {
    // toInt truncates, so 99.7 displays as 99.
    fragment.mBinding.progressBar.progress = progress.element.toInt()
    // 强制设值后短暂停顿展示进度
    delay(500)
    fragment.onQuestionRequested()
}
