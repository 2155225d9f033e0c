package me.PS.cIP;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class cIPTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    File folder = new File("plugins/cIP");
    Server server = new Server();

    String enable(String config) throws Exception {
        folder.mkdirs();
        for (File f : folder.listFiles()) {
            f.delete();
        }
        if (config != null) {
            Files.write(new File(folder, "config.yml").toPath(), config.getBytes());
        }
        System.setOut(new PrintStream(out));
        out.reset();
        server.load();
        return out.toString();
    }

    @Test
    public void enableSavesDefaultConfigAndReadsIt() throws Exception {
        enable(null);
        assertTrue(new File(folder, "config.yml").isFile());
        assertEquals("kick #PNM Advertising is not allowed", cIP.runCommand);
    }
}
