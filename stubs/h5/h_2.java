// Stand-in for play-services-measurement's consent sources (minified h5.h_2): where a consent setting came from; t is
// the char that stands for it in the stored consent string.
package h5;

public enum h_2 {
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4');

    public final char t;

    h_2(char code) {
        this.t = code;
    }
}
