/*
 * Input filter for amount fields. DigitsKeyListener(false, true) admits only digits and a decimal
 * point, with no sign. filter then applies money rules to what passes: a leading point becomes
 * "0.", and only a point may follow a lone "0". The digits after the point are capped at
 * maxDecimalPlaces, which is 2 unless setDigits changes it.
 */
package com.valtevio.helpcat.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyInputFilter extends DigitsKeyListener {

    private static final String TAG = "MoneyValueFilter";

    /**
     * 小数位数.
     */
    private int maxDecimalPlaces = 2;

    public MoneyInputFilter() {
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 删除等特殊字符，直接返回
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // When the parent filter rewrites the input, the remaining checks run on its result as a
        // whole.
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;
        // Empty input, such as a deletion, is returned as is.
        if (len == 0) {
            return source;
        }
        // 首位不能输入小数点
        if (source.toString().equals(".") && dstart == 0) {
            // Typing "." into the first position inserts "0." instead, so an empty field becomes
            // "0.".
            return "0.";
        }
        // 首位不能为0
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            // When the field holds only "0", any input but a point is dropped, so "0" followed by
            // "7" stays "0".
            return "";
        }
        int dlen = dest.length();
        // If a dot lies before the insertion point, the decimals become dlen-(i+1)-(dend-dstart)+len.
        // Example: appending "4" to "12.3" gives 4-3-0+1 = 2, which is allowed.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return (dlen - (i + 1) - (dend - dstart) + len) <= maxDecimalPlaces ? new SpannableStringBuilder(source, start, end) : "";
            }
        }
        // With no point before the cursor, a point in the input is allowed only if the text after
        // dend plus the input after the point fits the limit. Example: inserting "." into "1234"
        // at position 2 gives 2 + 0 = 2 and yields "12.34"; at position 1 it gives 3 and is
        // rejected.
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                if ((dlen - dend + (end - (i + 1))) > maxDecimalPlaces) {
                    return "";
                } else {
                    break;
                }
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }

    /**
     * 设置保留小数位数.
     *
     * @param digits 位数.
     * @return MoneyInputFilter
     */
    public MoneyInputFilter setDigits(int digits) {
        // Returns this so the call can be chained onto the constructor.
        this.maxDecimalPlaces = digits;
        return this;
    }
}
