/*
 * Item is one field of a collect form. Server fields (id, code, dictType, value and the nested
 * childList and fieldList) sit beside @Transient UI state whose names start with self. dictType
 * picks the hint text, and displayText turns values into text through ItemTextHelper.
 * selfOptionList loads its options lazily through CollectDataHelper and then caches them. The
 * Parcelable code writes every constructor field by hand and recurses into nested items, so
 * writeToParcel and createFromParcel must read and write in exactly the same order.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.sscm.shop.ui.collect.task.AttrTask
import com.rendazo.sscm.shop.ui.collect.utils.CollectDataHelper
import com.rendazo.sscm.shop.ui.collect.utils.ItemTextHelper
import java.util.Date

/**
 * 表单项数据bean
 *
 */
data class Item(var id: Long? = null, var code: String? = null, var name: String? = null,
                var value: String? = null, var dictType: String? = null, val dictValue: String? = null, val unit: String? = null,
                var inputType: String? = null, val remark: String? = null, var isRequired: Int = 0, var childList: List<Item>? = null,
                var fieldList: List<Item>? = null, var level: Int? = null, @Transient var selfIndexOfSection: Int = 0,
                @Transient var selfSubmitStatus: SubmitStatus = SubmitStatus.SUCCESS, @Transient var selfMessage: String? = null, @Transient var selfUrl: String? = null,
                @Transient var selfLocalPath: String? = null, @Transient var selfProgress: Float = 0f, @Transient var selfIsImage: Boolean = true, @Transient var selfHint: String? = null,
                @Transient var selfDesc: String? = null, @Transient var selfPositiveText: String? = null, @Transient var selfMediaType: MediaType = MediaType.ALL,
                @Transient var selfMediaStyle: MediaStyle = MediaStyle.GROUP, @Transient var selfMaxLength: Int = Int.MAX_VALUE, @Transient var selfText: String? = null,
                @Transient var selfIsChecked: Boolean = false, @Transient var selfInitDate: Date? = null, @Transient var selfRangeDate: Pair<Date, Date>? = null,
                @Transient var selfItemType: Int = 1) : MultiItemEntity, Parcelable {
    /**
     * The list adapter picks the row type from selfItemType. Its default is 1, which equals
     * ITEM_TYPE_DATA, and ITEM_TYPE_PICKER is 2.
     */
    override val itemType: Int get() {
        return selfItemType
    }

    /**
     * This field is declared in the body, not the constructor, and writeToParcel never writes it,
     * so it comes back null after a parcel round trip.
     */
    @Transient
    var selfAttrTask: AttrTask? = null

    /**
     * This caches selfOptionList, and null means not loaded yet. It is not parceled either, so a
     * copy rebuilt from a parcel reloads its options.
     */
    @Transient
    private var _selfOptionList: List<Option>? = null // 扩展列表，可以存储选项列表

    enum class MediaType {
        IMAGE, VIDEO, ALL
    }


    //======================视图使用相关
    fun isInputType() = dictType == DictType.INPUT.value

    /**
     * Only the exact string "1" is true. Null, "true" or "01" all give false.
     */
    fun isTrue() = "1" == value

    @Suppress("SpellCheckingInspection")
    enum class InputType(val value: String) {
        TEXT("text"), FLOAT("float"), NUMBER("number"),
        PHONE("phone"), TEXT_PASSWORD("textPassword")
    }

    /**
     * The value strings are compared with the dictType field, for example isInputType checks
     * dictType == "input".
     */
    enum class DictType(val value: String) {
        INPUT("input"), TEXTAREA("textarea"), SINGLE("single"),
        MULTIPLE("multiple"), IMAGE("image"), DAY_RANGE("dayRange"), LOCATION("location"),
        TAG("tag"), VIDEO("video"), YEAR_MONTH_PICKER("yearMonthPicker"),
        SHOP_TYPE("shopType"), INDUSTRY("industry"), FLOOR("floor"), BOOL("bool")
    }

    /**
     * A local file path wins over the remote URL, and the result is null only when both are null.
     */
    val fitPath get() = this.selfLocalPath ?: this.selfUrl

    val displayText: String?
        get() {
            // An empty childList is treated like null, so the item formats itself instead of
            // joining nothing.
            return childList?.takeIf {
                it.isNotEmpty()
            }?.let {
                val displayText = StringBuilder()
                // Children whose formatted text is null or empty are skipped, so no double slashes
                // appear. For example, children that format to "A", "" and "B" give "A/B".
                it.forEach { item ->
                    val itemValueText = ItemTextHelper.formatItem(item)
                    if (itemValueText != null && itemValueText.isNotEmpty()) {
                        displayText.append(itemValueText)
                        displayText.append("/")
                    }
                }
                // This removes the trailing "/" added after the last child. The index > 0 check
                // avoids a delete on an empty builder when every child formatted empty, and in
                // that case the result is "" rather than this item's own text.
                val index = displayText.length
                if (index > 0) {
                    displayText.delete(index - 1, index)
                }
                displayText.toString()
            } ?: ItemTextHelper.formatItem(this)
        }

    fun isEmptyValue() = value.isNullOrEmpty()

    /**
     * INPUT and TEXTAREA ask the user to type and every other dictType asks them to choose. The
     * Kotlin template writes a null name as the literal text "null".
     */
    fun emptyValueHintMsg(): String {
        return if (this.dictType == DictType.INPUT.value || this.dictType == DictType.TEXTAREA.value) {
            "请输入${this.name}"
        } else {
            "请选择${this.name}"
        }
    }

    fun hint(): String {
        return if (this.dictType == DictType.INPUT.value || this.dictType == DictType.TEXTAREA.value) {
            "请输入"
        } else {
            "请选择"
        }
    }


    /**
     * Setting the cache directly means the selfOptionList getter returns this list and never calls
     * CollectDataHelper.
     */
    fun forceSetOptionList(list: List<Option>) {
        _selfOptionList = list
    }

    /**
     * If CollectDataHelper returns null, the cache stays null and the lookup runs again on every
     * read.
     */
    val selfOptionList: List<Option>?
        get() {
            if (_selfOptionList != null) {
                return _selfOptionList!!
            }
            val optionList = CollectDataHelper.getOptionList(this)
            _selfOptionList = optionList
            return optionList
        }

    /**
     * Nullable scalars are written as a 0/1 presence int followed by the value. Lists are written
     * as a flag, then the size, then each item recursively. Enums go in by name and booleans as
     * 1/0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(dictType)
        dest.writeString(dictValue)
        dest.writeString(unit)
        dest.writeString(inputType)
        dest.writeString(remark)
        dest.writeInt(isRequired)
        if (childList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(childList!!.size)
            for (item in childList!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (fieldList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fieldList!!.size)
            for (item in fieldList!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(level!!)
        }
        dest.writeInt(selfIndexOfSection)
        dest.writeString(selfSubmitStatus.name)
        dest.writeString(selfMessage)
        dest.writeString(selfUrl)
        dest.writeString(selfLocalPath)
        dest.writeFloat(selfProgress)
        dest.writeInt(if (selfIsImage) 1 else 0)
        dest.writeString(selfHint)
        dest.writeString(selfDesc)
        dest.writeString(selfPositiveText)
        dest.writeString(selfMediaType.name)
        dest.writeString(selfMediaStyle.name)
        dest.writeInt(selfMaxLength)
        dest.writeString(selfText)
        dest.writeInt(if (selfIsChecked) 1 else 0)
        // Date and kotlin.Pair are Serializable, so both nullable values go through
        // writeSerializable, which also handles null.
        dest.writeSerializable(selfInitDate)
        dest.writeSerializable(selfRangeDate)
        dest.writeInt(selfItemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * These are the two values expected in selfItemType and itemType.
         */
        const val ITEM_TYPE_DATA = 1 //填写数据
        const val ITEM_TYPE_PICKER = 2 //选择弹窗

        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Item {
                val id = if (parcel.readInt() == 0) null else parcel.readLong()
                val code = parcel.readString()
                val name = parcel.readString()
                val value = parcel.readString()
                val dictType = parcel.readString()
                val dictValue = parcel.readString()
                val unit = parcel.readString()
                val inputType = parcel.readString()
                val remark = parcel.readString()
                val isRequired = parcel.readInt()
                // 列表以标记位 + 长度 + 逐项写入
                val childList: ArrayList<Item>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is presized from the count read from the parcel, and the nested
                    // items are rebuilt by calling this same CREATOR recursively.
                    val list = ArrayList<Item>(size)
                    for (i in 0 until size) {
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val fieldList: ArrayList<Item>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Item>(size)
                    for (i in 0 until size) {
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val level = if (parcel.readInt() == 0) null else parcel.readInt()
                val selfIndexOfSection = parcel.readInt()
                // valueOf throws if the stored name is missing or no longer matches a SubmitStatus
                // constant. MediaType and MediaStyle below follow the same rule.
                val selfSubmitStatus = SubmitStatus.valueOf(parcel.readString()!!)
                val selfMessage = parcel.readString()
                val selfUrl = parcel.readString()
                val selfLocalPath = parcel.readString()
                val selfProgress = parcel.readFloat()
                val selfIsImage = parcel.readInt() != 0
                val selfHint = parcel.readString()
                val selfDesc = parcel.readString()
                val selfPositiveText = parcel.readString()
                val selfMediaType = MediaType.valueOf(parcel.readString()!!)
                val selfMediaStyle = MediaStyle.valueOf(parcel.readString()!!)
                val selfMaxLength = parcel.readInt()
                val selfText = parcel.readString()
                val selfIsChecked = parcel.readInt() != 0
                // The unchecked casts rely on writeToParcel having written a Date and a Pair<Date,
                // Date> at these positions.
                val selfInitDate = parcel.readSerializable() as Date?
                val selfRangeDate = parcel.readSerializable() as Pair<Date, Date>?
                val selfItemType = parcel.readInt()
                // Arguments are passed by position, so they must follow the primary constructor
                // order. selfAttrTask and the option cache start out null on the new object.
                return Item(id, code, name, value, dictType, dictValue, unit, inputType, remark, isRequired,
                    childList, fieldList, level, selfIndexOfSection, selfSubmitStatus, selfMessage, selfUrl,
                    selfLocalPath, selfProgress, selfIsImage, selfHint, selfDesc, selfPositiveText, selfMediaType,
                    selfMediaStyle, selfMaxLength, selfText, selfIsChecked, selfInitDate, selfRangeDate, selfItemType)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each constant carries a fixed string in value that is separate from its enum name. For
     * example, SHOP_NAME.value is "name".
     */
    enum class KeyCode(val value: String) {
        INDUSTRY("collect_shop_item_content_972_974_1225"),
        SHOP_TYPE("collect_shop_item_content_972_1091_1222"),
        DOOR_PHOTO("collect_shop_item_content_972_1015_1016"),
        OPENING_DATE("collect_shop_item_content_972_974_1226"),
        OPERATING_TIME("collect_shop_item_content_972_974_1227"),
        SHOP_NAME("name"),
    }
}
