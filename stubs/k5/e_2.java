// Stand-in for play-services-tasks' OnFailureListener (minified k5.e_2): q = onFailure.
package k5;

public interface e_2 {
    void q(Exception exception);
}
