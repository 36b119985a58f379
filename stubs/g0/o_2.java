// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (minified g0.o_2), which is not public:
// a = getWeight, j = isItalic of a font entry.
package g0;

public interface o_2 {
    int a(Object font);

    boolean j(Object font);
}
