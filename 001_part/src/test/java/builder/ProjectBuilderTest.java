/*
 * Checks a ProjectBuilder build named demo in a temporary directory. The build must return that
 * project's path and fill the name into pom.xml, persistence.xml and ConfigurationBean. It must
 * also move beans and config under jp/jakartaee/demo, and a second build with the same name must
 * fail.
 */
package builder;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ProjectBuilderTest {

    /**
     * JUnit gives each test a fresh, empty directory, so the duplicate test starts with no
     * existing demo folder.
     */
    @TempDir
    Path jakartaDir;

    @Test
    void buildCreatesProjectWithNameInPomPersistenceAndConfig() throws IOException {
        Path project = Path.of(new ProjectBuilder("demo", jakartaDir.toString()).build());

        assertEquals(jakartaDir.resolve("demo"), project);
        assertTrue(Files.readString(project.resolve("pom.xml")).contains("<artifactId>demo</artifactId>"));
        assertFalse(Files.exists(project.resolve("pom.xml.template")));
        // Each file is passed as the assertion message, so a failure names the file that kept a
        // placeholder.
        for (String file : new String[]{"src/main/resources/META-INF/persistence.xml",
            "src/main/java/jp/jakartaee/demo/config/ConfigurationBean.java"}) {
            String text = Files.readString(project.resolve(file));
            assertTrue(text.contains("demo"), file);
            assertFalse(text.contains("${projectName}"), file);
        }
        assertTrue(Files.isDirectory(project.resolve("src/main/java/jp/jakartaee/demo/beans")));
        assertFalse(Files.exists(project.resolve("src/main/java/beans")));
        assertFalse(Files.exists(project.resolve("src/main/java/config")));
    }

    @Test
    void buildingSameNameTwiceFails() {
        new ProjectBuilder("demo", jakartaDir.toString()).build();

        assertThrows(UncheckedIOException.class, () -> new ProjectBuilder("demo", jakartaDir.toString()).build());
    }
}
