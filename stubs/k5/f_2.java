// Stand-in for play-services-tasks' OnSuccessListener (minified k5.f_2): i = onSuccess.
package k5;

public interface f_2 {
    void i(Object result);
}
