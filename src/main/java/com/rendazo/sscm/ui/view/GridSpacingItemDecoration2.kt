/*
 * Splits spacing between the columns of a grid so every item gets the same total horizontal inset,
 * and adds spacing below every row except the last, counting rows from the adapter's item count.
 */
package com.rendazo.sscm.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格
 */
class GridSpacingItemDecoration2(private var spanCount: Int, private var spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        var pos = parent.getChildAdapterPosition(view)
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right insets of 0/20, 10/10
        // and 20/0, so each gap between neighbours is 30.
        var rank = pos % spanCount    //列值
        //计算左边间距
        outRect.left = rank * spacing / spanCount
        //计算右边间距
        outRect.right = spacing - (rank + 1) * spacing / spanCount
        //除最后一行外需要添加底部间距
        val adapter = parent.adapter
        var itemCount = adapter?.itemCount ?: 0
        val row = if (itemCount % spanCount == 0) {          //多少行
            itemCount / spanCount
        } else {
            itemCount / spanCount + 1
        }
        pos += 1
        var rownumber = if (pos % spanCount == 0) {          //当前所在行
            pos / spanCount
        } else {
            pos / spanCount + 1
        }
        // For example, 7 items in 3 columns make 3 rows. Position 6 becomes 7, which is row 3, so
        // it gets no bottom gap.
        if (rownumber < row) {            //不是最后一行
            outRect.bottom = spacing      //添加底部间距
        }
    }
}
