package com.cmcc.amazingclass.lesson.utlis;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import java.text.Collator;
import java.util.Locale;

/**
 * Index letters for names, as the student lists group them: the upper-case first letter of the
 * name's pinyin (or of the name itself when it starts with a Latin letter), "#" for anything else.
 */
public class ContactsUtils {
    /**
     * Characters that start each pinyin initial in Chinese collation order, A to Z (no I, U, V);
     * used before Android 10, where the Han-Latin transliterator is missing.
     */
    private static final String BOUNDARIES = "阿八嚓哒妸发旮哈讥咔垃痳拏噢妑七呥扨它穵夕丫帀";
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static Transliterator transliterator;

    private ContactsUtils() {
    }

    public static String getPinyinFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.trim();
        if (first.isEmpty()) {
            return "#";
        }
        char c = first.charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        if (!Character.isIdeographic(c)) {
            return "#";
        }
        String letter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? byTransliterator(String.valueOf(c)) : byCollator(String.valueOf(c));
        return letter == null ? "#" : letter;
    }

    private static synchronized String byTransliterator(String han) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String latin = transliterator.transliterate(han).trim();
        if (latin.isEmpty() || !Character.isLetter(latin.charAt(0)) || latin.charAt(0) >= 128) {
            return null;
        }
        return String.valueOf(Character.toUpperCase(latin.charAt(0)));
    }

    private static String byCollator(String han) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        if (collator.compare(han, String.valueOf(BOUNDARIES.charAt(0))) < 0) {
            return null;
        }
        for (int i = BOUNDARIES.length() - 1; i >= 0; i--) {
            if (collator.compare(han, String.valueOf(BOUNDARIES.charAt(i))) >= 0) {
                return String.valueOf(INITIALS.charAt(i));
            }
        }
        return null;
    }
}
