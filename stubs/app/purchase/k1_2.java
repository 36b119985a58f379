// Stand-in for an R8 outline of StringBuilder calls (app.purchase.k1_2): q appends a string and a char and gives the
// text.
package app.purchase;

public final class k1_2 {
    private k1_2() {
    }

    public static String q(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }

    /** r appends two strings and gives the text. */
    public static String r(StringBuilder builder, String text, String last) {
        return builder.append(text).append(last).toString();
    }
}
