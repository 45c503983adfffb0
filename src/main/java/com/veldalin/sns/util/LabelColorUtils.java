package com.veldalin.sns.util;

/**
 * The palette of evaluation tags, as hex without '#'.
 */
public class LabelColorUtils {
    public static final String[] colors = {"FF6A6A", "F78361", "FFB74D", "66BB6A", "4FC3F7", "7986CB", "BA68C8"};
}
