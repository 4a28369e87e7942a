/*
 * Regenerates the resource symbol list with aapt, then checks that every int constant in each
 * nested class of R appears verbatim as a line in target/R.txt.
 */
package com.melroro.carwashforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Needs aapt on the PATH and the project root as the working directory; it writes R.txt
        // into target.
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-J", "target", "--output-text-symbols", "target").inheritIO().start();
        assertEquals(0, aapt.waitFor());
        List<String> symbols = Files.readAllLines(Paths.get("target/R.txt"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Only int fields are checked, so int[] fields are skipped.
                if (field.getType() == int.class) {
                    int value = field.getInt(null);
                    // Styleable ints are written in decimal, all other ints as eight-digit hex,
                    // e.g. 5 becomes 0x00000005.
                    String number = type == R.styleable.class ? "" + value : String.format("0x%08x", value);
                    String line = "int " + type.getSimpleName() + " " + field.getName() + " " + number;
                    assertTrue(line, symbols.contains(line));
                }
            }
        }
    }
}
