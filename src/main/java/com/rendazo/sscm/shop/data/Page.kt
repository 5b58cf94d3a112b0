/*
 * Carries a named page with its child sections, field items and fill percentage, plus
 * self-prefixed state: a description, a second section list, header text, an enabled flag, an icon
 * resource id, a dirty flag and a page id. All of these fields travel through the Parcel.
 * writeToParcel emits them in constructor order and createFromParcel reads them back positionally
 * into the constructor, so the two must change together.
 */
package com.rendazo.sscm.shop.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 页面数据
 */
class Page(
    var name: String? = null,
    var childList: List<Section>? = null,
    var fieldList: List<Item>? = null,
    var fillPercent: String? = null,

    @Transient var selfDesc: String? = null,
    @Transient var selfLv3List: List<Section>? = null,
    @Transient var selfHeaderText: String? = null,
    @Transient var selfIsEnabled: Boolean? = true,
    @Transient var selfIconResId: Int? = null,
    @Transient var selfIsDirty: Boolean = false,
    @Transient var selfPageId: String? = null,
) : Parcelable {

    /**
     * In this hand-written creator, each nullable list is a 0/1 presence flag, followed when 1 by
     * a count and the elements.
     */
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Page> {

            override fun newArray(size: Int): Array<Page?> {
                return arrayOfNulls(size)
            }

            // Arguments are evaluated left to right, so each read takes the next value in the
            // order writeToParcel wrote it; reordering a constructor parameter breaks the decoding
            // of every later field.
            override fun createFromParcel(source: Parcel): Page {
                return Page(
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<Section>().apply {
                            // The range end is read once when the range is built, so it takes only
                            // the count; e.g. flag 1 and count 3 are followed by three Section
                            // records.
                            for (i in 0 until source.readInt()) {
                                add(parcelableCreator<Section>().createFromParcel(source))
                            }
                        }
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<Item>().apply {
                            for (i in 0 until source.readInt()) {
                                // Items are rebuilt with their own CREATOR, which pairs with
                                // item.writeToParcel.
                                add(Item.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<Section>().apply {
                            for (i in 0 until source.readInt()) {
                                add(parcelableCreator<Section>().createFromParcel(source))
                            }
                        }
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt() != 0
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    source.readInt() != 0,
                    source.readString(),
                )
            }

        }

        const val SHOP_ADDRESS = "商铺地址"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (childList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(childList!!.size)
            for (section in childList!!) {
                section.writeToParcel(dest, flags)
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
        dest.writeString(fillPercent)
        dest.writeString(selfDesc)
        if (selfLv3List == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selfLv3List!!.size)
            for (section in selfLv3List!!) {
                section.writeToParcel(dest, flags)
            }
        }
        dest.writeString(selfHeaderText)
        if (selfIsEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (selfIsEnabled!!) 1 else 0)
        }
        if (selfIconResId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selfIconResId!!)
        }
        dest.writeInt(if (selfIsDirty) 1 else 0)
        dest.writeString(selfPageId)
    }

}
