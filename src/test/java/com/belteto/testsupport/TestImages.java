package com.belteto.testsupport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Image files as the picker would return them (Robolectric's device has no gallery): real files in
 * a temp folder, and the "select_result" list the picker hands back.
 */
public class TestImages {

    public static String file(String name) {
        try {
            File file = new File(Files.createTempDirectory("picked").toFile(), name);
            Files.write(file.toPath(), ("image " + name).getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ArrayList<String> picked(String... names) {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : Arrays.asList(names)) {
            paths.add(file(name));
        }
        return paths;
    }
}
