/*
 * Supplies Android InputFilter instances for EditText fields: a length cap, a space blocker, a
 * special-character blocker, and a filter for characters outside letters, digits, CJK ideographs
 * and space. Each custom filter returns "" to drop the whole inserted chunk, or null to accept it
 * unchanged.
 */
package com.cmcc.amazingclass.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterPatternUtils {
    //包含数字字母中文空格
    public static final String PATTERN_CHAR_NUMBER_CH_BLANK = "[^a-zA-Z0-9\\u4E00-\\u9FA5 ]";

    public static final String PATTERN_CHAR_NUMBER_CH = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
    private static FilterPatternUtils utils = null;

    private FilterPatternUtils() {

    }

    public static FilterPatternUtils getUtils() {
        if (utils == null) {
            utils = new FilterPatternUtils();
        }
        return utils;
    }

    public InputFilter getEditTextInputLengthFilter(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }

    public InputFilter getEditTextNoInputSpaceFilter() {
        //禁止输入空格
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This matches only an insertion that is exactly one space; a pasted "a b" is
                // accepted whole.
                if (source.equals(" ")) return "";
                return null;
            }
        };
    }

    public InputFilter getEditTextNoInputSpeChatFilter() {
        //禁止输入特殊字符
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Any one listed character rejects the whole insertion, so pasting "hi!" inserts
                // nothing.
                if (matcher.find()) return "";
                return null;
            }
        };
    }

    public InputFilter getEditTextNumberCharAndChineseFilter() {
        return new InputFilter() {
            /**
             * 要过滤的字符正则，此处表示过滤非汉字、英文、数字和空格，其他的特殊字符包括图形都过滤掉
             */
            Pattern pattern = Pattern.compile(PATTERN_CHAR_NUMBER_CH_BLANK);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The pattern is a negated class, so find() succeeds on any character other than
                // ASCII letters, digits, ideographs U+4E00 to U+9FA5 and space.
                Matcher charSequenceMatcher = pattern.matcher(source);
                // Typing "ab!" finds '!', so nothing from that insertion is added and the hint
                // toast appears.
                if (charSequenceMatcher.find()) {
                    ToastUtils.showShort("只能输入汉字,英文,数字");
                    return "";
                }
                return null;
            }
        };
    }

}
