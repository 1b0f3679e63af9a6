/*
 * Prints the prompt with a colon and a space, then reads one line from standard input. It returns
 * null at end of input, and also on an I/O error after logging it.
 */
package lib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 標準入力から値を受け取る。
 */
public class Input {

    /**
     * プロンプトを表示し、入力された1行を返す。
     *
     * @param prompt プロンプト
     * @return 入力された文字列
     */
    public static String getString(String prompt) {
        System.out.print(prompt + ": ");
        try {
            return new BufferedReader(new InputStreamReader(System.in)).readLine();
        } catch (IOException ex) {
            Logger.getLogger(Input.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }
}
