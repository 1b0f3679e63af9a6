/*
 * Holds one test method that always throws a RuntimeException when called.
 */
package $;

public class SampleTest {

    public void simpleJUnit5Test() {
        throw new RuntimeException("Uncompilable source code - Erroneous tree type: org.junit.jupiter.api.Test");
    }
}
