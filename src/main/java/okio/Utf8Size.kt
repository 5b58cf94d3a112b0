package okio

public fun String.utf8Size(beginIndex: Int = 0, endIndex: Int = this.length): Long {
  require(beginIndex >= 0) { "beginIndex < 0: $beginIndex" }
  // endIndex is exclusive, so an empty range returns 0.
  require(endIndex >= beginIndex) { "endIndex < beginIndex: $endIndex < $beginIndex" }
  require(endIndex <= length) { "endIndex > string.length: $endIndex > ${this.length}" }

  // Count the UTF-8 bytes needed for a UTF-16 Java String.
  var result = 0L
  var i = beginIndex
  while (i < endIndex) {
    val c = this[i].code

    // For example, "aé€😀" counts 1 + 2 + 3 + 4 = 10 bytes.
    when {
      c < 0x80 -> {
        result++
        i++
      }
      c < 0x800 -> {
        // Emit a 11-bit character with 2 bytes.
        result += 2L
        i++
      }
      c < 0xd800 || c >= 0xe000 -> {
        // Emit a 16-bit character with 3 bytes.
        result += 3L
        i++
      }
      else -> {
        // c is a surrogate. Make sure it is a high surrogate & that its successor is a low
        // surrogate. If not, the UTF-16 is invalid, in which case we emit a replacement character.
        val low = (if (i + 1 < endIndex) this[i + 1].code else 0)
        // A lone low surrogate, or a high surrogate without a following low one, counts as a
        // single byte.
        if (c > 0xdbff || low !in 0xdc00..0xdfff) {
          result++
          i++
        } else {
          // UTF-16 high surrogate: implies that the code point is not in the BMP.
          // UTF-16 low surrogate: implies that the high surrogate was the first
          // of a surrogate pair.
          // Uses four 8-bit bytes. It encodes of a 21-bit character.
          result += 4L
          // Both units of the pair are consumed, so the low surrogate is not counted a second
          // time.
          i += 2
        }
      }
    }
  }
  return result
}
