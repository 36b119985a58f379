// Stand-in for play-services-tasks' OnCanceledListener (minified k5.c_2): g = onCanceled.
package k5;

public interface c_2 {
    void g();
}
