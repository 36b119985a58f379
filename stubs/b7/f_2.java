// Stand-in for Firebase's ComponentFactory under its minified name (b7.f_2): h = create(container).
package b7;

public interface f_2 {
    Object h(androidx.appcompat.widget.a4_2 container);
}
