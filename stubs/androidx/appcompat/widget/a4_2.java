// Stand-in for Firebase's ComponentContainer under its R8 name (androidx.appcompat.widget.a4_2): a = get(Class).
package androidx.appcompat.widget;

public interface a4_2 {
    Object a(Class type);
}
