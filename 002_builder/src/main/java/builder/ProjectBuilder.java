/*
 * Creates a new Jakarta EE project by copying a template directory, filling the project name into
 * its pom and persistence files, then moving the beans and config source folders under a package
 * directory named after the project. Every path is derived once in the constructor from the
 * project name and parent directory. build runs the steps in a fixed order, because each later
 * step works on files the copy produced.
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

    final private String projectName;    // 新しく作成するプロジェクト名

    final private String jakartaProjectPath; // 新しく作成するプロジェクトのパス
    final private String templateProjectPath;    // template のパス
    final private String jakartaDir; // JavaEE の プロジェクトが置いてあるディレクトリ
    final private String groupId;
    final private String javaPackage; // javaのファイルが置いてあるディレクトリ

    public ProjectBuilder(String projectName, String jakartaDir) {

        this.projectName = projectName;
        this.jakartaDir = jakartaDir;
        // With jakartaDir ".." and project "shop", this gives "../shop".
        jakartaProjectPath = this.jakartaDir + "/" + this.projectName;
        templateProjectPath = "template";
        this.groupId = "jp/jakartaee";
        // For the same input this is "../shop/src/main/java/jp/jakartaee/shop", with groupId
        // supplying the middle folders.
        javaPackage = jakartaProjectPath + "/src/main/java/" + groupId + "/" + projectName;
    }

    public String build() {
        // The copy must run first; the edits and moves below expect the template's files to
        // already exist in the new project.
        create_newProject_fromTemplate();
        edit_PomFile();
        edit_persistenceUnitFile();
        modify_packageName();

        return jakartaProjectPath;
    }

    /**
     * テンプレートから新しいプロジェクトを作成する。
     */
    public void create_newProject_fromTemplate() {
        File from = new File(templateProjectPath);
        File to = new File(jakartaProjectPath);
        Util.copyDir(from, to);
    }

    /**
     * pom.xml.templateを書き換えて pom.xmlファイルを作成し、
     * pom.xml.template を削除する。
     */
    public void edit_PomFile() {
        Path pom_template = Paths.get(jakartaProjectPath + "/pom.xml.template");
        Path pom = Paths.get(jakartaProjectPath + "/pom.xml");
        Util.rewrite(pom_template, pom, projectName);
        try {
            // The template is deleted only after pom.xml has been written from it; a failed delete
            // is logged and the build continues.
            Files.delete(pom_template);
        } catch (IOException ex) {
            Logger.getLogger(ProjectBuilder.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * persistence unit ファイルを編集する。
     */
    public void edit_persistenceUnitFile() {
        // persistenceUnitファイルの編集
        final Path persistenceUnit = Paths.get(jakartaProjectPath + "/src/main/resources/META-INF/persistence.xml");
        Util.rewrite(persistenceUnit, projectName);
    }

    /**
     * パッケージのディレクトリを作成し、
     * beans と config をその下へ移動する。
     */
    public void modify_packageName() {

        try {
            // Files.move does not create missing parent folders of its target, so the package path
            // is created first; a failure here is only logged, and the moves below then throw.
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
            // Without REPLACE_EXISTING, the move fails if the target already exists. The error is
            // logged and rethrown, so build fails.
            Files.move(from, to);
        } catch (IOException ex) {
            Logger.getLogger(ProjectBuilder.class.getName()).log(Level.SEVERE, null, ex);
            throw new UncheckedIOException(ex);
        }

    }

    public void move_config() {
        Path from = Paths.get(jakartaProjectPath + "/src/main/java/config/");
        Path to = Paths.get(javaPackage + "/config/");
        try {
            // As with beans, a missing source or an existing target throws unchecked and stops
            // build.
            Files.move(from, to);
        } catch (IOException ex) {
            Logger.getLogger(ProjectBuilder.class.getName()).log(Level.SEVERE, null, ex);
            throw new UncheckedIOException(ex);
        }
    }

    public static void main(String[] args) {
        System.out.println();
        String project = Input.getString("プロジェクト名");

        // Paths.get("../").toString() gives "..", so the project is created beside the working
        // directory, while "template" is resolved inside it.
        new ProjectBuilder(project, Paths.get("../").toString()).build();
    }

}
