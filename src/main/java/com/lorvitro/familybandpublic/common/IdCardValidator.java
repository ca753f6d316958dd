/*
 * Checks a 15- or 18-character ID number and returns "success" or a Chinese error message for the
 * first rule it breaks. The checks run in a fixed order: length, then characters and weighted sum,
 * then the two-digit region code against provinceNames, then birth year, month and day. For 18
 * characters only, the last check compares the final character with one chosen from the weighted
 * sum.
 */
package com.lorvitro.familybandpublic.common;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class IdCardValidator {
    /**
     * Raw map keyed by Integer region codes, so lookups must pass an Integer, as validate does,
     * not the two-character string.
     */
    static final Map provinceNames = new HashMap();

    static {
        provinceNames.put(11, "北京");
        provinceNames.put(12, "天津");
        provinceNames.put(13, "河北");
        provinceNames.put(14, "山西");
        provinceNames.put(15, "内蒙古");

        provinceNames.put(21, "辽宁");
        provinceNames.put(22, "吉林");
        provinceNames.put(23, "黑龙江");

        provinceNames.put(31, "上海");
        provinceNames.put(32, "江苏");
        provinceNames.put(33, "浙江");
        provinceNames.put(34, "安徽");
        provinceNames.put(35, "福建");
        provinceNames.put(36, "江西");
        provinceNames.put(37, "山东");

        provinceNames.put(41, "河南");
        provinceNames.put(42, "湖北");
        provinceNames.put(43, "湖南");
        provinceNames.put(44, "广东");
        provinceNames.put(45, "广西");
        provinceNames.put(46, "海南");

        provinceNames.put(50, "重庆");
        provinceNames.put(51, "四川");
        provinceNames.put(52, "贵州");
        provinceNames.put(53, "云南");
        provinceNames.put(54, "西藏");

        provinceNames.put(61, "陕西");
        provinceNames.put(62, "甘肃");
        provinceNames.put(63, "青海");
        provinceNames.put(64, "新疆");

        provinceNames.put(71, "台湾");

        provinceNames.put(81, "香港");
        provinceNames.put(82, "澳门");

        provinceNames.put(91, "外国");
    }

    public static String validate(String IDStr) {
        if (IDStr == null || (IDStr.length() != 15 && IDStr.length() != 18)) {
            return ("请输入有效的11位手机号或者加宽号或者15位或者18位的身份证号");
        }

        // Indexed by the weighted sum modulo 11 and compared with the upper-cased final character.
        final int[] checkCodes = {0x31, 0x30, 0x58, 0x39, 0x38, 0x37, 0x36, 0x35, 0x34, 0x33, 0x32};
        // Seventeen weights, one for each character before the last of an 18-character ID. A
        // 15-character ID uses only the first fourteen.
        final int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

        int lastIndex = IDStr.length() - 1;
        char[] cArray = IDStr.toUpperCase().toCharArray();

        int sum = 0;

        for (int i = 0; i < cArray.length; i++) {
            // An X or x is accepted only as the final character; anywhere else it fails the digit
            // check below.
            if (i == lastIndex && cArray[i] == 'X') {
                continue;
            }

            // Any character outside 0x30 to 0x39, the digit range, ends validation here, whatever
            // its position.
            if (cArray[i] < 0x30 || cArray[i] > 0x39) {
                return ("最后一位输入不对");
            }

            // The last character is left out of the sum because it is the check character being
            // verified.
            if (i < cArray.length - 1) {
                sum += (cArray[i] - 0x30) * weights[i];
            }
        }

        // The loop has already proved these two characters are digits, so the parse cannot fail;
        // "110105..." yields 11, which is in the map.
        if (!provinceNames.containsKey(Integer.valueOf(IDStr.substring(0, 2)))) {
            return ("身份证前五位输入非法");
        }

        String yearStr;
        int year;
        int month;
        int day;
        if (IDStr.length() == 15) {
            // A 15-digit ID gives only the last two digits of a birth year in the 1900s.
            yearStr = "19" + IDStr.substring(6, 8);
        } else {
            yearStr = IDStr.substring(6, 10);
        }
        year = Integer.parseInt(yearStr);
        // The upper bound is the device's current year, so future birth years fail.
        if (year < 1900 || year > Calendar.getInstance().get(Calendar.YEAR)) {
            return ("身份证输入的出生年份不对");
        }

        String monthStr;
        if (IDStr.length() == 15) {
            monthStr = IDStr.substring(8, 10);
        } else {
            monthStr = IDStr.substring(10, 12);
        }
        month = Integer.parseInt(monthStr);
        if (month < 1 || month > 12) {
            return ("身份证出生的月份不对");
        }

        String dayStr;
        if (IDStr.length() == 15) {
            dayStr = IDStr.substring(10, 12);
        } else {
            dayStr = IDStr.substring(12, 14);
        }
        day = Integer.parseInt(dayStr);
        // The day is checked against 1 to 31 only, not against the length of the month.
        if (day < 1 || day > 31) {
            return ("身份证出生的天数不对");
        }

        // Fifteen-character IDs carry no check character, so they succeed once the date is valid.
        if (IDStr.length() == 15) {
            return ("success");
        }

        // For example, a weighted sum of 100 gives 100 % 11 = 1, so the final character must equal
        // checkCodes[1].
        if (cArray[cArray.length - 1] != checkCodes[sum % 11]) {
            return ("身份证输入非法");
        }

        return ("success");
    }
}
