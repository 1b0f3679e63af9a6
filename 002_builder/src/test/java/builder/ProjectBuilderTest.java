/*
 * Checks a builder that fills the project name into pom.xml and persistence.xml but moves
 * ConfigurationBean into the jp/jakartaee/demo package untouched. A repeated build with the same
 * name must throw UncheckedIOException.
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

    @TempDir
    Path jakartaDir;

    @Test
    void buildCreatesProjectAndMovesConfigUnchanged() throws IOException {
        Path project = Path.of(new ProjectBuilder("demo", jakartaDir.toString()).build());

        assertEquals(jakartaDir.resolve("demo"), project);
        assertTrue(Files.readString(project.resolve("pom.xml")).contains("<artifactId>demo</artifactId>"));
        assertFalse(Files.exists(project.resolve("pom.xml.template")));
        String persistence = Files.readString(project.resolve("src/main/resources/META-INF/persistence.xml"));
        // The name must appear in double quotes, as a complete quoted value.
        assertTrue(persistence.contains("\"demo\""));
        assertFalse(persistence.contains("${projectName}"));
        // Unlike persistence.xml, the moved ConfigurationBean.java must still hold the raw
        // placeholder.
        assertTrue(Files.readString(project.resolve("src/main/java/jp/jakartaee/demo/config/ConfigurationBean.java"))
                .contains("${projectName}"));
        assertTrue(Files.isDirectory(project.resolve("src/main/java/jp/jakartaee/demo/beans")));
        assertFalse(Files.exists(project.resolve("src/main/java/beans")));
        assertFalse(Files.exists(project.resolve("src/main/java/config")));
    }

    @Test
    void buildingSameNameTwiceFailsAndKeepsFirstProject() throws IOException {
        new ProjectBuilder("demo", jakartaDir.toString()).build();

        assertThrows(UncheckedIOException.class, () -> new ProjectBuilder("demo", jakartaDir.toString()).build());
        // The failed second build must not delete or undo the first project's moved config file
        // and beans directory.
        Path pkg = jakartaDir.resolve("demo/src/main/java/jp/jakartaee/demo");
        assertTrue(Files.exists(pkg.resolve("config/ConfigurationBean.java")));
        assertTrue(Files.isDirectory(pkg.resolve("beans")));
    }
}
