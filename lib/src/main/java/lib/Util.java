/*
 * Copies a directory tree and replaces ${projectName} placeholders in files. Every method logs an
 * IOException at SEVERE and returns normally, so the caller gets no sign of failure.
 */
package lib;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

/**
 * ファイル操作のユーティリティ
 */
public class Util {

    /**
     * ディレクトリを中のフォルダ・ファイルごとコピーする。
     *
     * @param from コピー元のディレクトリ
     * @param to コピー先のディレクトリ
     */
    public static void copyDir(File from, File to) {
        Path src = from.toPath();
        Path dst = to.toPath();
        try (Stream<Path> paths = Files.walk(src)) {
            // Files.walk lists a directory before its contents, so each target folder exists
            // before files go into it. The first path is src itself, which maps to dst; for
            // example, /tpl/src/pom.xml under /tpl becomes dst/src/pom.xml.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = dst.resolve(src.relativize(path));
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException ex) {
            Logger.getLogger(Util.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * template の ${projectName} をプロジェクト名に置き換えて out に書き出す。
     *
     * @param template 元のファイル
     * @param out 書き出すファイル
     * @param projectName プロジェクト名
     */
    public static void rewrite(Path template, Path out, String projectName) {
        try {
            // The whole file is read before writing, so out may be the template itself. replace
            // treats the placeholder as literal text, not a regex, and replaces every occurrence.
            Files.writeString(out, Files.readString(template).replace("${projectName}", projectName));
        } catch (IOException ex) {
            Logger.getLogger(Util.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * ファイルの ${projectName} をプロジェクト名に置き換える。
     *
     * @param file 書き換えるファイル
     * @param projectName プロジェクト名
     */
    public static void rewrite(Path file, String projectName) {
        rewrite(file, file, projectName);
    }
}
