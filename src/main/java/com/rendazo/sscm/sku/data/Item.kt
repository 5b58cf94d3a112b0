/*
 * Holds a code and name pair that can be passed through a Parcel. Both strings are written in
 * order and read back in that same order by Creator.
 */
package com.rendazo.sscm.sku.data

import android.os.Parcel
import android.os.Parcelable

data class Item(
    val code: String? = null,
    val name: String? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(code)
      writeString(name)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Item> = Creator()
  }

  class Creator : Parcelable.Creator<Item> {
    override fun createFromParcel(parcel: Parcel): Item {
      // Reads code and then name. Swapping the writes in writeToParcel would silently swap the two
      // fields.
      return Item(
          parcel.readString(),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Item?> {
      return arrayOfNulls(size)
    }
  }
}
