/*
 * Carries one brand's display and category fields and moves them between Android components
 * through a Parcel. writeToParcel writes each constructor field in order, and
 * Creator.createFromParcel reads them back by position in the same order, so the two lists must
 * stay in step. Each nullable Boolean or Int is written as a presence flag followed by its value.
 * selfDisabled is marked transient for JVM field serialization but is still written to the parcel.
 */
package com.rendazo.sscm.sku.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.android.common.data.LinkData

data class BrandData(
    val code: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val pinyin: String? = null,
    val categoryCode: String? = null,
    val categoryName: String? = null,
    val secondCategoryCode: String? = null,
    val secondCategoryName: String? = null,
    val joinTotalCost: String? = null,
    val isRecord: Boolean? = null,
    val formedStr: String? = null,
    val link: LinkData? = null,
    val shopNum: Int? = null,
    val joinNumTotal: Int? = null,
    @Transient
    var selfDisabled: Boolean = false
) : Parcelable {
    companion object {
        // 品牌为不限时的品牌Id
        const val NOT_LIMITED_BRAND_CODE = "0000"

        @JvmField
        val CREATOR: Parcelable.Creator<BrandData> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(name)
            writeString(logo)
            writeString(pinyin)
            writeString(categoryCode)
            writeString(categoryName)
            writeString(secondCategoryCode)
            writeString(secondCategoryName)
            writeString(joinTotalCost)
            // Null writes a single 0, and a non-null value writes 1 and then the value, so
            // isRecord=false becomes 1,0. The reader checks the flag before it reads a second int.
            isRecord.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
            writeString(formedStr)
            // The reader restores link using BrandData's class loader.
            writeParcelable(link, flags)
            // With this flag, shopNum=0 is written as 1,0 and stays distinct from null, which is
            // written as a single 0.
            shopNum.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            joinNumTotal.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            // Written last, so it must stay the last value read in createFromParcel.
            writeInt(if (selfDisabled) 1 else 0)
        }
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BrandData> {
        override fun createFromParcel(parcel: Parcel): BrandData {
            // The arguments follow the constructor's parameter order, and each read takes the next
            // value that writeToParcel wrote.
            return BrandData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
                parcel.readString(),
                parcel.readParcelable(BrandData::class.java.classLoader),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<BrandData?> {
            return arrayOfNulls(size)
        }
    }
}
