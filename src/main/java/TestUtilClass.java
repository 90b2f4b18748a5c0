/**
 * Runnable entry point whose main ignores its arguments and does nothing.
 */
public class TestUtilClass {

    public static void main(String[] args) {
    }

}
