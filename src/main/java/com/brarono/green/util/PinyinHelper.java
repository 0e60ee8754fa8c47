/*
 * Singleton that turns each Chinese character of a string into toneless lowercase pinyin through
 * pinyin4j and keeps other characters as they are.
 */
package com.brarono.green.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（不带声调，小写）；非汉字原样保留
 */
public class PinyinHelper {

    private static final PinyinHelper INSTANCE = new PinyinHelper();
    /**
     * Configured once in the private constructor and shared by every call.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinHelper getInstance() {
        return INSTANCE;
    }

    public String getPinyin(String chinese) {
        StringBuilder pinyin = new StringBuilder();
        // Null input throws NullPointerException. Characters are converted one by one, with
        // nothing between readings.
        for (char c : chinese.toCharArray()) {
            try {
                String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
                // pinyin4j returns null for characters with no reading. For a character with
                // several readings only the first one is used.
                pinyin.append(readings == null ? String.valueOf(c) : readings[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
