// Stand-in for the minified kotlin.Unit (y8.i_2). Java cannot give the real Unit this name, so this is a separate
// singleton; the code only returns it as the "no value" result, and nothing compares it with kotlin.Unit.
package y8;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
