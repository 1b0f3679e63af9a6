/*
 * Creates a new project by copying a template directory into a base directory, then rewrites
 * project-specific files with the project name. build runs the steps in a fixed order: copy,
 * pom.xml generation, persistence.xml and ConfigurationBean.java rewrites, then the package moves.
 * The edits must come before the moves, because edit_configJavaFile reads config at its pre-move
 * location. Failures in creating directories or deleting the template are only logged, so the
 * build goes on, but a failed move throws UncheckedIOException.
 */
package builder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

import lib.Input;
import lib.Util;

public class ProjectBuilder {

    private final String projectName;
    private final String jakartaDir;
    private final String jakartaProjectPath;
    private final String templateProjectPath;
    private final String groupId;
    private final String javaPackage;

    public ProjectBuilder(String projectName, String jakartaDir) {
        this.projectName = projectName;
        this.jakartaDir = jakartaDir;
        this.jakartaProjectPath = this.jakartaDir + "/" + this.projectName;
        // Resolved against the working directory, not against jakartaDir.
        this.templateProjectPath = "template";
        this.groupId = "jp/jakartaee";
        // For projectName "shop" and jakartaDir "..", this gives
        // "../shop/src/main/java/jp/jakartaee/shop".
        this.javaPackage = this.jakartaProjectPath + "/src/main/java/" + groupId + "/" + projectName;
    }

    /**
     * プロジェクトをビルドする
     *
     * @return プロジェクトPATH
     */
    public String build() {
        create_newProject_fromTemplate();
        edit_PomFile();
        edit_persistenceUnitFile();
        edit_configJavaFile();
        modify_packageName();

        // Returns the project root, not the package directory.
        return this.jakartaProjectPath;
    }

    /**
     * create_newProject_fromTemplate テンプレートに基づく新しいプロジェクトを作成
     *
     */
    public void create_newProject_fromTemplate() {
        File from = new File(templateProjectPath);
        File to = new File(jakartaProjectPath);

        Util.copyDir(from, to);
    }

    /**
     * edit_PomFile テンプレートに基づいて、新しいpom.xmlを作成する。
     *
     */
    public void edit_PomFile() {
        Path pom_template = Paths.get(jakartaProjectPath + "/pom.xml.template");
        Path pom = Paths.get(jakartaProjectPath + "/pom.xml");
        // Writes pom.xml from the template using the project name; the template is removed
        // afterwards so only pom.xml stays in the new project.
        Util.rewrite(pom_template, pom, projectName);

        try {
            // A failed delete is logged and the build continues with the template left in place.
            Files.delete(pom_template);
        } catch (IOException ex) {
            Logger.getLogger(ProjectBuilder.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * edit_persistenceUnitFile persistence.xmlの編集
     *
     */
    public void edit_persistenceUnitFile() {
        Path persistenceUnit = Paths.get(jakartaProjectPath + "/src/main/resources/META-INF/persistence.xml");
        Util.rewrite(persistenceUnit, projectName);
    }

    /**
     * edit_configJavaFile
     * ConfigurationBean.javaの編集
     *
     */
    public void edit_configJavaFile() {
        // Relies on config still sitting directly under src/main/java, so this must run before
        // move_config.
        Path configJavaPath = Paths.get(jakartaProjectPath + "/src/main/java/config/ConfigurationBean.java");
        Util.rewrite(configJavaPath, projectName);
    }

    /**
     * modify_packageName プロジェクトのパッケージ名の管理
     *
     */
    public void modify_packageName() {
        try {
            // Also creates the missing jp/jakartaee parents; if this fails, the moves below fail
            // and throw.
            Files.createDirectories(Paths.get(javaPackage));
        } catch (IOException ex) {
            Logger.getLogger(ProjectBuilder.class.getName()).log(Level.SEVERE, null, ex);
        }

        move_beans();
        move_config();

    }

    public void move_beans() {
        Path from = Paths.get(jakartaProjectPath + "/src/main/java/beans/");
        Path to = Paths.get(javaPackage + "/beans/");

        try {
            // No copy options are given, so the move fails if the target already exists; the error
            // is logged and rethrown, so build fails.
            Files.move(from, to);
        } catch (IOException ex) {
            Logger.getLogger(ProjectBuilder.class.getName()).log(Level.SEVERE, null, ex);
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Same move rule as move_beans, applied to the config directory that edit_configJavaFile
     * already rewrote.
     */
    public void move_config() {
        Path from = Paths.get(jakartaProjectPath + "/src/main/java/config/");
        Path to = Paths.get(javaPackage + "/config/");

        try {
            Files.move(from, to);
        } catch (IOException ex) {
            Logger.getLogger(ProjectBuilder.class.getName()).log(Level.SEVERE, null, ex);
            throw new UncheckedIOException(ex);
        }
    }

    public static void main(String[] args) {

        System.out.println();
        String project = Input.getString("プロジェクト名");

        // Places the new project under the parent of the working directory, while the template is
        // still read from the working directory.
        new ProjectBuilder(project, Paths.get("../").toString()).build();
        
    }

}
