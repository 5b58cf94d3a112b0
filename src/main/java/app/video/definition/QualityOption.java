/*
 * Pairs a definition code with the label made for it from either the transcoding-name or
 * quality-code mapping.
 */
package app.video.definition;

import android.content.Context;

public class QualityOption {
    private String label;
    private String code;

    /**
     * Private, so instances come only from create.
     */
    private QualityOption(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * 根据传入的mts或定义的string生成QualityOption对象
     *
     * @param isMTS   true 传入mts中定义的,false 传入的是定义的quality
     */
    public static QualityOption create(Context context, String code, boolean isMTS) {
        // With isMTS true the label may be null when the name matches no tier; otherwise unknown
        // codes get the OD label.
        String label;
        if (isMTS) {
            label = DefinitionLabels.labelForMtsName(context, code);
            return new QualityOption(code, label);
        }
        label = DefinitionLabels.labelForCode(context, code);
        return new QualityOption(code, label);

    }

    public String getLabel() {
        return label;
    }


}
