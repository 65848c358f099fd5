package cn.droidlover.xdroidmvp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money text: two decimals, rounded half up, e.g. 1.5 gives "1.50".
 */
public class MoneyFormat {

    public static String toMoney(double money) {
        // valueOf takes the double's shortest decimal text, so 2.675 gives "2.68".
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The same for an amount the server sent as text; the text must be a number.
     */
    public static String toMoney(String money) {
        // Trimmed first; text that is not a number throws NumberFormatException, e.g. " 3 " gives
        // "3.00".
        return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
