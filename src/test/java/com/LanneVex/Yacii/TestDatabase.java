package com.LanneVex.Yacii;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Gives a test its own database: the sample database with the nodes that the test names set,
 * written to a file that the Realtime Database stand-in reads from then on. The sample stays for
 * the app's own start-up reads, and is restored after the test.
 */
public class TestDatabase extends ExternalResource {

    private final String sample = System.getProperty("firebase.database");
    private File file;

    /** Sets each path (as "AppADS/Interstitial1/Visible") to the JSON value after it; keys may be unquoted. */
    public void use(String... pathsAndValues) throws Exception {
        JSONObject database = new JSONObject(new String(Files.readAllBytes(Paths.get(sample)), StandardCharsets.UTF_8));
        for (int i = 0; i < pathsAndValues.length; i += 2) {
            String[] keys = pathsAndValues[i].split("/");
            JSONObject node = database;
            for (int k = 0; k < keys.length - 1; k++) {
                node = node.getJSONObject(keys[k]);
            }
            node.put(keys[keys.length - 1], new JSONTokener(pathsAndValues[i + 1]).nextValue());
        }
        if (file == null) {
            file = File.createTempFile("database", ".json");
        }
        Files.write(file.toPath(), database.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    @Override
    protected void after() {
        System.setProperty("firebase.database", sample);
        if (file != null) {
            file.delete();
        }
    }
}
