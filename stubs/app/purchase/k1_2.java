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
}
