/*
 * Appends the decimal form of value to text; a null text becomes "null".
 */
package text;

public final class StringUtil {

    public static String concat(String text, int value) {
        return text + value;
    }
}
