package com.rendazo.android.common

/**
 * Depth of an industry input: Level0 picks from a flat option list, Level1 to Level3 pick that
 * many levels of the industry tree.
 */
enum class LevelEnum(val level: Int) {
    Level0(0),
    Level1(1),
    Level2(2),
    Level3(3)
    ;
}
