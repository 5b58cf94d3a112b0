/*
 * A row of four equal-width filter tabs (city, brand category, shop count, sort), each opening its
 * own picker and keeping the chosen value. A tab click opens a picker built through PickerManager;
 * on confirm the pick goes into filterData under the tab's type key, is passed to onFilter, and
 * then updateItemDisplay highlights that tab and rewrites its label. On reopening, a picker
 * preselects the stored pick; shop count and sort fall back to defaultMap, then to the first
 * option. Pickers open only when the context is a FragmentActivity.
 */
package com.rendazo.sscm.ui.brand

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.sscm.AppHelper
import com.rendazo.sscm.R
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.databinding.BrandLayoutMainFilterItemBinding
import com.rendazo.sscm.entity.BrandCategoryItemData
import com.rendazo.sscm.entity.BrandShopNumItemData
import com.rendazo.sscm.shop.data.Model
import com.rendazo.sscm.ui.PickerManager
import listeners.ViewClickListener

class BrandMainFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    // 筛选项配置
    private val filterTypes = listOf(1, 0, 3, 2) // 城市, 品牌分类, 门店数, 排序
    /**
     * The type keys 0 to 3 are shared by titles, viewMap, filterData and defaultMap; filterTypes
     * only sets the left-to-right order, so a key is not a tab's position (city, key 1, is first).
     */
    private val titles: ArrayMap<Int, String> = ArrayMap()

    // 视图引用
    private val viewMap = ArrayMap<Int, BrandLayoutMainFilterItemBinding>()

    // 数据存储
    private val filterData = ArrayMap<Int, Any?>()
    /**
     * Nothing in this class writes this map; only the shop-count and sort pickers read it,
     * matching by name and by value, to preselect an option when filterData has no pick for that
     * type.
     */
    val defaultMap = ArrayMap<Int, Any?>()

    // 回调函数
    var onFilter: ((Int, Any?) -> Unit)? = null


    init {
        // 初始化标题
        titles[0] = "品牌分类"
        titles[1] = "城市"
        titles[3] = "门店数"
        titles[2] = "默认排序"


        // 初始化视图
        for (type in filterTypes) {
            // The binding is inflated unattached and added below with addView, so the tab order
            // follows the filterTypes loop.
            val binding = BrandLayoutMainFilterItemBinding.inflate(LayoutInflater.from(context), this, false)
            binding.textView.text = titles[type]

            // 设置点击事件
            when (type) {
                // The branch for each type key wires the tab to the picker for that key; every key
                // in filterTypes has a branch.
                1 -> binding.root.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        showCityPicker()
                    }
                })
                3 -> binding.root.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        showShopNumberPicker()
                    }
                })
                0 -> binding.root.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        showCategoryDialog()
                    }
                })
                2 -> binding.root.setOnClickListener(object : ViewClickListener {
                    override fun onViewClick(v: View) {
                        showSortPicker()
                    }
                })
            }

            // viewMap must hold every tab, because updateItemDisplay resets all of them and then
            // force-unwraps the entry for its type.
            viewMap[type] = binding
            addView(binding.root)

            // 设置等分权重
            (binding.root.layoutParams as LayoutParams).apply {
                // Weight 1 on each of the four tabs splits the row width equally among them.
                weight = 1f
            }
        }
    }

    /**
     * Resets every tab to the normal icon and text color, then marks only the given tab, so only
     * the tab changed last looks active.
     */
    private fun updateItemDisplay(type: Int) {
        // 重置所有视图状态
        viewMap.values.forEach { binding ->
            binding.textView.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lib_common_svg_input_icon_choice_normal, 0)
                setTextColor(AppHelper.getColor(R.color.main_text_color))
            }
        }
        // 更新当前视图
        val binding = viewMap[type]!!
        binding.textView.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lib_common_svg_input_icon_choice_down, 0)
            setTextColor(AppHelper.getColor(R.color.colorPrimary))
        }

        // 更新显示数据
        val data = filterData[type]
        // With no stored pick, the tab stays highlighted but keeps its current label.
        if (data == null) return
        val displayText = when (type) {
            1 -> { // 城市
                // City data is [province, city]; for a province "P" and a city whose code is null,
                // the label reads "P", otherwise the city's name.
                val cityList = data as List<MultiLevelData>
                val city1 = cityList.getOrNull(0)
                val city2 = cityList.getOrNull(1)
                if (city2?.code == null) city1?.name else city2.name
            }

            0 -> { // 品牌分类
                val categoryList = data as List<BrandCategoryItemData>
                // The label shows the last item in the selected list; an empty list falls back to
                // the title "品牌分类".
                val lastItem = categoryList.getOrNull(categoryList.size - 1)
                lastItem?.name ?: titles[type]
            }

            2 -> { // 排序方式
                val item = data as Model
                item.name
            }

            3 -> { // 门店数
                (data as BrandShopNumItemData).name
            }

            else -> ""
        }

        viewMap[type]!!.textView.text = displayText
    }

    private fun showCategoryDialog() {
        if (context is FragmentActivity) {
            PickerManager.getBrandCategoryData { data ->
                val dialog = BrandCategoryDialog().apply {
                    // On confirm the whole selection list is stored, reported, and shown before
                    // the dialog closes.
                    onConfirm = { selectedItem ->
                        filterData[0] = selectedItem
                        onFilter?.invoke(0, selectedItem)
                        updateItemDisplay(0)
                        dismiss()
                    }
                    // 恢复上次选择
                    (filterData[0] as List<BrandCategoryItemData>?)?.takeIf { it.isNotEmpty() }?.let { selectedItems = it }
                }
                // The previous non-empty selection has been copied into the dialog's selectedItems
                // before it is shown.
                dialog.show((context as FragmentActivity).supportFragmentManager, "BrandCategoryDialog")
            }
        }
    }

    private fun showCityPicker() {
        if (context is FragmentActivity) {
            PickerManager.requestShowOpenCityAreaPickerContainNationWide(
                context as FragmentActivity,
                object :
                    PickerManager.ProvinceCityAreaSelectListener {
                    override fun onSelect(
                        province: MultiLevelData?,
                        city: MultiLevelData?,
                        area: MultiLevelData?
                    ) {
                        // Only province and city are kept; the area argument is dropped.
                        filterData[1] = listOf(province, city)
                        onFilter?.invoke(1, listOf(province, city))
                        updateItemDisplay(1)
                    }
                },
                false,
                true,
            )
        }
    }

    private fun showShopNumberPicker() {
        val type = 3
        if (context is FragmentActivity) {
            PickerManager.getBrandShopNumData { options ->
                val pickerDialog = PickerManager.buildOptionsPicker(
                    context as FragmentActivity,
                    "选择门店数",
                    { i1, i2, i3, _ ->
                        filterData[type] = options[i1]
                        // The callback passes only the first wheel index i1, so the pick is
                        // options[i1].
                        onFilter?.invoke(type, options[i1])
                        updateItemDisplay(type)
                    }
                )
                pickerDialog.apply {
                    setPicker(options)
                    // 恢复上次选择
                    val choiceModel = filterData[type] ?: options.find {
                        (it as BrandShopNumItemData).name == (defaultMap[type] as BrandShopNumItemData?)?.name
                    } ?: options[0]

                    // Preselection order: the stored pick, then the option whose name equals
                    // defaultMap[3]'s name, then options[0]; with no stored pick and a default
                    // named like option 2, the wheel opens on index 2.
                    setSelectOptions(options.indexOf(choiceModel))
                    show()
                }
            }
        }
    }

    private fun showSortPicker() {
        val type = 2
        if (context is FragmentActivity) {
            val pickerDialog = PickerManager.buildOptionsPicker(
                context as FragmentActivity,
                "选择排序方式",
                { i1, i2, i3, _ ->
                    filterData[type] = PickerManager.getSortOptions()[i1]
                    // getSortOptions is called again here rather than reusing the list handed to
                    // setPicker.
                    onFilter?.invoke(type, PickerManager.getSortOptions()[i1])
                    updateItemDisplay(type)
                }
            )
            pickerDialog.apply {
                with(PickerManager.getSortOptions()) {
                    setPicker(this)
                    val choiceModel = filterData[type] ?: find {
                        (it as Model).value == (defaultMap[type] as Model?)?.value
                    } ?: get(0)

                    // Same fallback as the shop-count picker, but the default is matched by
                    // Model.value instead of name.
                    setSelectOptions(indexOf(choiceModel))
                }

                show()
            }

        }
    }

    // 对外接口
    fun getFilterData(): ArrayMap<Int, Any?> = filterData

    /**
     * Does not call onFilter, so only the stored data and the label change; a null location is
     * ignored.
     */
    fun setCityDefaultValue(it: MapCityLocation?) {
        if (it == null) return
        // The province name is used as both code and name, and the city gets cityCode, so a
        // non-null cityCode makes the label show the city name.
        val province = MultiLevelData(it.province, it.province, it.longitude, it.latitude)
        val city = MultiLevelData(it.cityCode, it.city, it.longitude, it.latitude)
        filterData[1] = listOf(province, city)
        updateItemDisplay(1)
    }

}
