/*
 * Tests the plugin by loading it into the Server class, feeding it console lines and checking what
 * was printed to a captured standard output. A chat line that passes censorship shows up as a
 * broadcast "<name> text" line, so if that line is absent the message was blocked. Update checks
 * go to a local HTTP server that answers with a fixed version string.
 */
package me.PS.cIP;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class cIPTest {
    /**
     * Collects all printed output once enable has redirected System.out to it.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    File folder = new File("plugins/cIP");
    Server server = new Server();
    HttpServer http;

    /**
     * Empties plugins/cIP first, so with a null config saveDefaultConfig copies the jar's
     * config.yml, while a written config survives because that copy fails on an existing file.
     * Returns only the output of loading.
     */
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

    String run(String line) throws Exception {
        out.reset();
        server.console(line);
        return out.toString();
    }

    /**
     * For "Port: play.example.com" it looks for "<Port> play.example.com", which is broadcast only
     * when the chat was not cancelled.
     */
    boolean shown(String chat) throws Exception {
        return run(chat).contains("<" + chat.replace(": ", "> "));
    }

    String updateConfig(String version) throws Exception {
        // Port 0 lets the system pick a free port, which the returned config then names; callers
        // stop http when done.
        http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/", x -> {
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(version.getBytes());
            x.close();
        });
        http.start();
        return "checkUpdates: true\nupdateURL: http://localhost:" + http.getAddress().getPort() + "/";
    }

    @Test
    public void enableSavesDefaultConfigAndReadsIt() throws Exception {
        enable(null);
        assertTrue(new File(folder, "config.yml").isFile());
        assertEquals("kick #PNM Advertising is not allowed", cIP.runCommand);
    }

    @Test
    public void addressInChatIsStoppedLoggedReportedAndPunished() throws Exception {
        enable("runCommand: 'kick #PNM;ban-ip #PIP'");
        run("join Admin 127.0.0.1 cIP.main");
        run("join Steve 203.0.113.7");
        // The IP with a port is matched by group 1, so Steve, who has no bypass, is blocked.
        String console = run("Steve: come to 203.0.113.9:25565");
        assertFalse(console.contains("<Steve>"));
        assertTrue(console.contains("[to Admin]") && console.contains("violation by player \"Steve\""));
        assertTrue(console.contains("[console] /kick Steve\n") && console.contains("[console] /ban-ip 203.0.113.7\n"));
        run("Steve: voil\u00e0 play.example.com");
        String log = new String(Files.readAllBytes(new File(folder, "censored-1.0.log").toPath()), "UTF-8");
        // Bracketed timestamps are stripped; entries end in CRLF, and both violations are appended
        // in order.
        assertEquals("#### cIP v. 1.0 - log of censored messages ####\r\n[Player \"Steve\"] come to 203.0.113.9:25565\r\n"
                + "[Player \"Steve\"] voil\u00e0 play.example.com\r\n", log.replaceAll("\\[\\d.+?\\] ", ""));
    }

    @Test
    public void eachKindOfAddressPassesOnlyWithItsOwnBypass() throws Exception {
        enable("runCommand: say");
        run("join Ip 192.0.2.1 cIP.bypass.IP");
        run("join Port 192.0.2.2 cIP.bypass.DomIP");
        run("join NoPort 192.0.2.3 cIP.bypass.DomIPNP");
        assertTrue(shown("Ip: 203.0.113.9:25565"));
        assertTrue(shown("Port: play.example.com:25565"));
        assertFalse(shown("Port: play.example.com"));
        assertTrue(shown("NoPort: play.example.com"));
        assertFalse(shown("NoPort: play.example.com:25565"));
        // A bare IP needs the IP bypass, even from a player allowed plain domains.
        assertFalse(shown("NoPort: 203.0.113.9"));
        assertTrue(shown("NoPort: hello there"));
    }

    @Test
    public void newerVersionIsToldToConsoleAndToAdminsWhoJoin() throws Exception {
        assertTrue(enable(updateConfig("1.1")).contains("Your version is 1.0 and update server version is 1.1"));
        String admin = run("join Admin 127.0.0.1 cIP.main");
        // Two lines: both infoUP entries reach the admin, with & codes turned into section signs.
        assertEquals(2, admin.split("\n").length);
        assertTrue(admin.contains("[to Admin] \u00A7f[\u00A7acIP\u00A7f] \u00A7aYour version is 1.0 and update server version is 1.1"));
        assertEquals("", run("join Guest 127.0.0.2"));
        http.stop(0);
    }

    @Test
    public void sameVersionOrUnreachableServerTellsNobody() throws Exception {
        String config = updateConfig("1.0");
        assertTrue(enable(config).contains("is same as update server version"));
        assertNull(cIP.infoUP[0]);
        http.stop(0);
        // The same config now points at a stopped server, so the check fails.
        assertTrue(enable(config).contains("Could not check plugin version"));
        assertNull(cIP.infoUP[0]);
    }
}
