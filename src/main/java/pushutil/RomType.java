package pushutil;

import android.os.Build;

import com.blankj.utilcode.util.RomUtils;

/**
 * The device's ROM as OEMPushSetting's codes: 2000 Xiaomi, 2001 Huawei, 2004 OPPO, 2005 vivo, 2006 Honor; 0 other.
 */
public final class RomType {

    private RomType() {
    }

    public static int getType() {
        if (RomUtils.isXiaomi()) return 2000;
        if ("honor".equalsIgnoreCase(Build.BRAND)) return 2006;
        if (RomUtils.isHuawei()) return 2001;
        if (RomUtils.isOppo()) return 2004;
        if (RomUtils.isVivo()) return 2005;
        return 0;
    }
}
