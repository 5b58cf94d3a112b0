package com.rendazo.sscm.data

/**
 * 学习记录
 */
data class CoursePlayData(val courseId: Long?, val courseItemId: Long?, val playTime: Long?);
