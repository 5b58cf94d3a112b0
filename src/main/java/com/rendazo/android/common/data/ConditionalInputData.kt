/*
 * Describes one configurable input field, with its hints, limits and options, and carries it
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order.
 * Strings go in directly. Each other nullable value gets an int presence flag, 0 or 1, first, and
 * each list gets an element count. createFromParcel reads the same sequence back and recurses for
 * nested entries such as child, sex, age, feature and brand. The two methods must change in
 * lockstep, or every field after the first mismatch is read from the wrong bytes. selectData is
 * never written, so an unparceled copy starts with an empty selection holder.
 */
package com.rendazo.android.common.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.LevelEnum

/**
 * 前置条件输入
 */
data class ConditionalInputData(
    val title: String?, var desc: String?, val hint: String?,
    var maxRadius: Double?, var radiusTitle: String?, val radiusDesc: String?, val radiusHint: String?,
    val remarkTitle: String?,
    val remarkDesc: String?,
    val remarkHint: String?,
    val type: String?,
    val industryLevel: Int?,
    val required: Boolean?,
    val requiredMsg: String?,
    val minHint: String?,
    val maxHint: String?,
    val buttonText: String?,
    val buttonLink: LinkData?,
    val selectOptionList: List<ConditionalInputKeyValueData>?,
    val child: List<ConditionalInputData>?,
    var sex: ConditionalInputData?,
    var age: ConditionalInputData?,
    var feature: ConditionalInputData?,
    // 价格带
    val prefix: String?,
    val suffix: String?,
    val priceList: List<NameValueData>,

    val categoryType: String?,
    //tips
    val tipsTitle:String?,
    val tipsDesc:String?,
    var radius: Double?,
    var brand: ConditionalInputData?
) : Parcelable {

    /**
     * Each constant carries its string code in type. The numbered variants, such as "range" and
     * "range-2", are separate codes that compare unequal.
     */
    enum class InputType(val type: String) {
        Location("location"),
        Location2("location-2"),
        Range("range"),
        Range2("range-2"),
        LocationWor("locationwor"), // 落位排除
        Industry("industry"),
        Industry2("industry-2"),
        Industry3("industry-3"),
        PriceRange("atv"),
        Remark("remark"), //自定义选点 - 备注
        ShopName("shop"), //自定义选点 - 店铺名称
        BusinessPref("business"), //深度取样-商圈偏好
        CompetitionPref("competition"), //深度取样-竞争偏好
        Customer("customer"), //深度取样-您的身份
        Sex("sex"), //深度取样-您的目标用户
        Age("age"), //深度取样-您的目标用户
        Feature("feature"), //深度取样-您的目标用户
        Brand("brand"), //品牌
        Brand2("brand-2"), //自定义选点-品牌
        Region("region"),
        AvoidCompetition("avoidCompetition"), //商圈调研-您希望避开竞争度？
        AvoidCompetition2("avoidCompetition2"), //竞争校验-您希望避开竞争度？
        AoiType("aoi_type"), //aoi类型
        ConsumeGrade("consume_grade"), //消费等级
        PrefIndustry("pref_industry"),
        ;
    }

    /**
     * This is declared in the class body rather than the constructor, so it is left out of the
     * data class equals, hashCode, copy and toString, as well as the parcel.
     */
    private var mSelectData: ConditionalInputSelectData? = null
    /**
     * Creates the holder on first access and returns that same instance on every later call.
     */
    val selectData: ConditionalInputSelectData
        get() {
            if (mSelectData == null) {
                mSelectData = ConditionalInputSelectData()
            }
            return mSelectData!!
        }

    /**
     * Falls back to the level of LevelEnum.Level3 when industryLevel is null. A stored 2 is
     * returned as 2.
     */
    fun getOrDefaultIndustryLevel(): Int {
        return industryLevel ?: LevelEnum.Level3.level
    }

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(hint)
        // A null maxRadius writes only the int 0. A value of 500.0 writes 1 and then the double
        // 500.0, which is the pair createFromParcel checks for.
        if (maxRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxRadius!!)
        }
        parcel.writeString(radiusTitle)
        parcel.writeString(radiusDesc)
        parcel.writeString(radiusHint)
        parcel.writeString(remarkTitle)
        parcel.writeString(remarkDesc)
        parcel.writeString(remarkHint)
        parcel.writeString(type)
        if (industryLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(industryLevel)
        }
        // The Boolean takes two ints: true becomes 1,1, false becomes 1,0 and null becomes a
        // single 0.
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (required) 1 else 0)
        }
        parcel.writeString(requiredMsg)
        parcel.writeString(minHint)
        parcel.writeString(maxHint)
        parcel.writeString(buttonText)
        // LinkData is written inline with no class name, so the reader has to call
        // LinkData.CREATOR directly, in the same position.
        if (buttonLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            buttonLink.writeToParcel(parcel, flags)
        }
        // The flag keeps null apart from empty. Null writes 0, while an empty list writes 1 and
        // then a size of 0.
        if (selectOptionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectOptionList.size)
            for (i in selectOptionList) {
                i.writeToParcel(parcel, flags)
            }
        }
        // Nested entries are written depth-first through this same method. The whole subtree of
        // each child comes before the next sibling.
        if (child == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child.size)
            for (i in child) {
                i.writeToParcel(parcel, flags)
            }
        }
        // Because sex is a var, Kotlin will not smart-cast it after the null check, hence the !!.
        // The same applies to age, feature, radius and brand.
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sex!!.writeToParcel(parcel, flags)
        }
        if (age == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            age!!.writeToParcel(parcel, flags)
        }
        if (feature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feature!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(prefix)
        parcel.writeString(suffix)
        // priceList is non-null, so only the count is written, with no presence flag ahead of it.
        parcel.writeInt(priceList.size)
        priceList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(categoryType)
        parcel.writeString(tipsTitle)
        parcel.writeString(tipsDesc)

        // Uses the same flag-then-double layout as maxRadius.
        if(radius == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeDouble(radius!!)
        }

        // brand is the last field in the stream. Any new field has to be appended after it here
        // and read after it in createFromParcel.
        if(brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * The Parcelable machinery looks up this companion object by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ConditionalInputData> {
        override fun createFromParcel(parcel: Parcel): ConditionalInputData {
            val title = parcel.readString()
            val desc = parcel.readString()
            val hint = parcel.readString()
            val maxRadius: Double?
            if (parcel.readInt() == 0) {
                maxRadius = null
            } else {
                maxRadius = parcel.readDouble()
            }
            val radiusTitle = parcel.readString()
            val radiusDesc = parcel.readString()
            val radiusHint = parcel.readString()
            val remarkTitle = parcel.readString()
            val remarkDesc = parcel.readString()
            val remarkHint = parcel.readString()
            val type = parcel.readString()
            val industryLevel: Int?
            if (parcel.readInt() == 0) {
                industryLevel = null
            } else {
                industryLevel = parcel.readInt()
            }
            val required: Boolean?
            if (parcel.readInt() == 0) {
                required = null
            } else {
                // Any non-zero int after the presence flag is read as true.
                required = parcel.readInt() != 0
            }
            val requiredMsg = parcel.readString()
            val minHint = parcel.readString()
            val maxHint = parcel.readString()
            val buttonText = parcel.readString()
            var buttonLink: LinkData? = null
            // Only a non-zero flag means a LinkData body follows. Otherwise nothing is consumed
            // and the value stays null.
            if (parcel.readInt() != 0) {
                buttonLink = LinkData.CREATOR.createFromParcel(parcel)
            }
            var selectOptionList: MutableList<ConditionalInputKeyValueData>? = null
            if (parcel.readInt() != 0) {
                // The list is created before the size is read, so a written size of 0 gives an
                // empty list rather than null.
                selectOptionList = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    selectOptionList.add(ConditionalInputKeyValueData.CREATOR.createFromParcel(parcel))
                }
            }
            var child: MutableList<ConditionalInputData>? = null
            if (parcel.readInt() != 0) {
                child = mutableListOf()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Recursion mirrors the depth-first write, and each call consumes one complete
                    // nested entry.
                    child.add(CREATOR.createFromParcel(parcel))
                }
            }
            var sex: ConditionalInputData? = null
            if (parcel.readInt() != 0) {
                sex = CREATOR.createFromParcel(parcel)
            }
            var age: ConditionalInputData? = null
            if (parcel.readInt() != 0) {
                age = CREATOR.createFromParcel(parcel)
            }
            var feature: ConditionalInputData? = null
            if (parcel.readInt() != 0) {
                feature = CREATOR.createFromParcel(parcel)
            }
            val prefix = parcel.readString()
            val suffix = parcel.readString()
            // Always builds a list, possibly empty, to match the non-null priceList property.
            val priceList = mutableListOf<NameValueData>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                priceList.add(NameValueData.CREATOR.createFromParcel(parcel))
            }
            val categoryType = parcel.readString()
            val tipsTitle = parcel.readString()
            val tipsDesc = parcel.readString()
            // A compact form of the maxRadius logic, reading the flag and then the double.
            val radius = if (parcel.readInt() == 0) null else parcel.readDouble()
            var brand: ConditionalInputData? = null
            if (parcel.readInt() != 0) {
                brand = CREATOR.createFromParcel(parcel)
            }
            // The arguments are positional, so their order must match the constructor declaration
            // exactly. Two adjacent String? fields in the wrong order would compile without any
            // error.
            return ConditionalInputData(
                title, desc, hint, maxRadius, radiusTitle, radiusDesc, radiusHint,
                remarkTitle, remarkDesc, remarkHint,
                type,
                industryLevel,
                required,
                requiredMsg,
                minHint,
                maxHint,
                buttonText,
                buttonLink,
                selectOptionList,
                child,
                sex,
                age,
                feature,
                prefix,
                suffix,
                priceList,
                categoryType,
                tipsTitle,
                tipsDesc,
                radius,
                brand
            )
        }

        /**
         * Returns an array of the requested length with every slot null, for the framework to
         * fill.
         */
        override fun newArray(size: Int): Array<ConditionalInputData?> {
            return arrayOfNulls(size)
        }
    }
}
