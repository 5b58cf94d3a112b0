/*
 * Maps video definition names to localized display labels from string resources. One mapper takes
 * free-form media transcoding names and keeps any suffix after an underscore. The other takes
 * short quality codes.
 */
package app.video.definition;

import android.content.Context;
import android.text.TextUtils;

import com.rendazo.sscm.R;

public abstract class DefinitionLabels {

  /**
   * Matches the upper-cased name against tier substrings in a fixed order and returns the first
   * tier's label. Returns null for empty input or when no tier matches.
   */
  public static String labelForMtsName(Context context, String name) {
    if (TextUtils.isEmpty(name)) return null;
    // XLD is tested before LD because "XLD" also contains "LD" and would otherwise get the LD
    // label.
    if (name.toUpperCase().contains("XLD")) {
      String quality = context.getString(R.string.alivc_mts_xld_definition);
      // Keeps the second underscore-separated segment from the original-case name; "xld_720" gives
      // the XLD label + "_720".
      if (name.contains("_")) {
        return quality + "_" + name.split("_")[1];
      }
      return quality;
    }
    if (name.toUpperCase().contains("LD")) {
      String quality = context.getString(R.string.alivc_mts_ld_definition);
      if (name.contains("_")) {
        return quality + "_" + name.split("_")[1];
      }
      return quality;
    }
    if (name.toUpperCase().contains("SD")) {
      String quality = context.getString(R.string.alivc_mts_sd_definition);
      if (name.contains("_")) {
        return quality + "_" + name.split("_")[1];
      }
      return quality;
    }
    // FHD is tested before HD because "FHD" contains "HD".
    if (name.toUpperCase().contains("FHD")) {
      String quality = context.getString(R.string.alivc_mts_fhd_definition);
      if (name.contains("_")) {
        return quality + "_" + name.split("_")[1];
      }
      return quality;
    }

    if (name.toUpperCase().contains("HD")) {
      String quality = context.getString(R.string.alivc_mts_hd_definition);
      if (name.contains("_")) {
        return quality + "_" + name.split("_")[1];
      }
      return quality;
    }
    // No tier matched, so callers can get null.
    return null;
  }

  /**
   * Exact, case-sensitive match on the code; null or unknown codes fall through to the OD label.
   */
  public static String labelForCode(Context context, String code) {
    if ("FD".equals(code)) return context.getString(R.string.alivc_fd_definition);
    if ("LD".equals(code)) {
      return context.getString(R.string.alivc_ld_definition);
    }
    if ("SD".equals(code)) {
      return context.getString(R.string.alivc_sd_definition);
    }
    if ("HD".equals(code)) {
      return context.getString(R.string.alivc_hd_definition);
    }
    if ("2K".equals(code)) {
      return context.getString(R.string.alivc_k2_definition);
    }
    if ("4K".equals(code)) {
      return context.getString(R.string.alivc_k4_definition);
    }

    if ("SQ".equals(code)) {
      return context.getString(R.string.alivc_sq_definition);
    }
    if ("HQ".equals(code)) {
      return context.getString(R.string.alivc_hq_definition);
    }
    if ("OD".equals(code)) return context.getString(R.string.alivc_od_definition);
    // Default for any unlisted code, which makes the "OD" check above return the same thing.
    return context.getString(R.string.alivc_od_definition);
  }
}
