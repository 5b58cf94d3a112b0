/*
 * Models one node of a code-keyed tree of named options shown by a picker, with checked, disabled
 * and highlight flags kept in plain mutable fields behind the picker properties. Equality and
 * hashing use only the code. Parcel writing and reading walk the tree depth-first in the same
 * field order.
 */
package com.rendazo.sscm.sku.data

import android.os.Parcel
import android.os.Parcelable
import com.rendazo.sscm.sku.view.SWPickerView
import com.contrarywind.interfaces.IPickerViewData

data class MultiLevelData(
    val code: String? = null,
    val name: String? = null,
    val children: List<MultiLevelData>? = null,
    @Transient
    var selfIsChecked: Boolean = false,
    @Transient
    var selfIsDisabled: Boolean = false,
    @Transient
    var selfIsHighlight: Boolean = false
) : Parcelable, IPickerViewData, SWPickerView.PickerItem {

    /**
     * Gives an empty id when code is null.
     */
    fun getId(): String {
        return code ?: ""
    }

    override var isChecked: Boolean
        get() = selfIsChecked
        set(checked) {
            selfIsChecked = checked
        }

    override val text: String
        get() = name ?: ""

    override fun getPickerViewText(): String {
        return name ?: ""
    }

    override var isDisabled: Boolean
        get() = selfIsDisabled
        set(disabled) {
            selfIsDisabled = disabled
        }

    override var isHighlight: Boolean
        get() = selfIsHighlight
        set(highlight) {
            selfIsHighlight = highlight
        }

    /**
     * Nodes are equal whenever their codes match, ignoring name, children and flags. Two nodes
     * with null codes also match, in line with the hash of 0 below. Other objects fall back to
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is MultiLevelData) {
            return other.code.equals(code)
        }
        return super.equals(other)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // A 0 or 1 marker records whether children is null, so reading can tell null from an empty
        // list. When children are present, their count comes before each child's recursive write.
        if (children == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The flags go last, after the whole subtree, so createFromParcel must read them in this
        // same order.
        parcel.writeInt(if (selfIsChecked) 1 else 0)
        parcel.writeInt(if (selfIsDisabled) 1 else 0)
        parcel.writeInt(if (selfIsHighlight) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        return code?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<MultiLevelData> {
        override fun createFromParcel(parcel: Parcel): MultiLevelData {
            val code = parcel.readString()
            val name = parcel.readString()
            // Mirrors writeToParcel. For example, a node with one leaf child reads its code and
            // name, then 1, 1, the leaf's own fields and flags, and then this node's three flags.
            val children = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<MultiLevelData>(size).apply {
                    repeat(size) {
                        add(MultiLevelData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Arguments are evaluated left to right, so the three reads fill checked, disabled and
            // highlight in order.
            return MultiLevelData(
                code,
                name,
                children,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MultiLevelData?> {
            return arrayOfNulls(size)
        }
    }
}
