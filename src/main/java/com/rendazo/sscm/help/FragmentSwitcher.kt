/*
 * Shows one fragment from mFragments at a time in a container, adding each on its first selection
 * and hiding rather than removing the previous one, so hidden fragments keep their state.
 * mFragments must be assigned before either method is called.
 */
package com.rendazo.sscm.help

import androidx.fragment.app.FragmentManager
import com.rendazo.android.common.base.BaseFragment

class FragmentSwitcher(
    private val containerId: Int,
    private val mFragmentManager: FragmentManager
) {
    lateinit var mFragments: List<BaseFragment>

    private var currentFragment: BaseFragment? = null

    fun selectFragment(targetIndex: Int) {
        // 获取需要切换到的Fragment
        val target = mFragments[targetIndex]
        // Selecting the index that is already shown opens no transaction.
        if (currentFragment == target) {
            // 如果是重复点击,什么也不做
            return
        }
        val transaction = mFragmentManager.beginTransaction()
        if (!target.isAdded) {
            // 如果未添加,先添加
            transaction.add(containerId, target)
        }
        // 如果已经添加了,需要再检查一下此次要切换的Fragment和当前Fragment是否同一个
        // 只有不是的情况下,先隐藏当前Fragment
        if (currentFragment != null && currentFragment != target) {
            transaction.hide(currentFragment!!)
        }
        // 设置需要显示的Fragment
        transaction.show(target)
        // 提交事务
        transaction.commit()
        // 记录当前Fragment
        currentFragment = target
    }

    /**
     * 移除所有的具体业务Fragment
     */
    fun removeAllFragments() {
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state, where commit would throw.
        val transaction = mFragmentManager.beginTransaction()
        for (fragment in mFragments) {
            transaction.remove(fragment)
        }
        // 提交事务
        transaction.commitAllowingStateLoss()
        // Cleared so the next selectFragment neither returns early nor tries to hide a removed
        // fragment.
        currentFragment = null
    }

}
