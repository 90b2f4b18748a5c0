/**
 * Runnable entry point; its main accepts arguments but performs no work.
 */
public class TestWizardClass {

    public static void main(String[] args) {
    }

}
