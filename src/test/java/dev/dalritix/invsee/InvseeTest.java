/*
 * Drives the plugin end to end: each test gets a new Server that loads it from the test class path
 * into a temporary plugins folder, types console lines and checks what each sender was shown, in
 * order. The indexes used rest on exact counts of earlier lines; a request gives bob three lines,
 * the notice, the buttons and the bar shown. start clears main.players and can be called again to
 * load the plugin anew over the same folder.
 */
package dev.dalritix.invsee;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job, played through the stand-in server as it loads the plugin, with alice and bob online. */
class InvseeTest {
    static final String USAGE = "/pinvsee <player|accept|decline|reload>";
    static final String NO_PERMS = "You don't have permission.";

    /**
     * JUnit gives each test a new empty folder, and the plugin's data folder lands in it under the
     * name from plugin.yml.
     */
    @TempDir
    File plugins;
    Server server;
    JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        main.players.clear();
        server = new Server();
        plugin = server.load(getClass().getClassLoader(), plugins);
        server.run("join alice", "join bob");
    }

    List<String> seen(String name) {
        return name.equals("console") ? server.console.shown : server.getPlayer(name).shown;
    }

    String last(String name) {
        List<String> seen = seen(name);
        return seen.get(seen.size() - 1);
    }

    /**
     * Plain text replacement in the copied config.yml, which the plugin sees only after a reload
     * or a new start.
     */
    Path edit(String from, String to) throws IOException {
        Path config = plugins.toPath().resolve("PhantomInvsee/config.yml");
        return Files.writeString(config, Files.readString(config).replace(from, to));
    }

    @Test
    void enableCopiesConfigOnlyOnceAndDisableSaysSo() throws Exception {
        assertEquals(List.of("Phantom Invsee Enabled!"), seen("console"));
        Path config = edit("Request sent to", "Asked");
        String edited = Files.readString(config);
        // A second load over the same folder. Alice's one line shows the edited text, so enabling
        // did not copy config.yml over the edit, and join made a new alice with an empty list.
        start();
        server.run("alice /pinvsee bob");
        assertEquals(edited, Files.readString(config));
        assertEquals(List.of("Asked bob."), seen("alice"));
        plugin.onDisable();
        assertEquals("Phantom Invsee Disabled.", last("console"));
    }

    @Test
    void requestShowsButtonsAndBarAndSkipsATargetWithOnePending() {
        server.run("join carol", "alice /pinvsee bob", "carol /pinvsee bob");
        assertEquals(List.of("alice wants to see your inventory.",
                "[Accept] </pinvsee accept> : [Decline] </pinvsee decline>",
                "boss bar shown: Request expires in 10s"), seen("bob"));
        assertEquals(List.of("Request sent to bob."), seen("alice"));
        assertEquals(List.of(), seen("carol"));
    }

    @Test
    void acceptOpensTheViewOnlyOnAPendingRequest() {
        // The first accept has no request and the last follows one already used; bob's count of
        // four shows that neither added a line.
        server.run("bob /pinvsee accept", "alice /pinvsee bob", "bob /pinvsee accept", "bob /pinvsee accept");
        assertEquals(List.of("Request sent to bob.", "view opened: Player, bob's inventory"), seen("alice"));
        assertEquals("alice is viewing your inventory.", seen("bob").get(3));
        assertEquals(4, seen("bob").size());
    }

    @Test
    void declineTellsBothAndDropsTheRequest() {
        server.run("alice /pinvsee bob", "bob /pinvsee decline", "bob /pinvsee accept");
        assertEquals(List.of("Request sent to bob.", "bob declined your request."), seen("alice"));
        assertEquals("You declined the request.", last("bob"));
    }

    @Test
    void answersNeedPinvseeCommand() {
        // Bob's explicit false wins over the plugin.yml default, so both answers are refused at
        // indexes 3 and 4, after his three request lines.
        server.run("perm bob pinvsee.command false", "alice /pinvsee bob", "bob /pinvsee accept", "bob /pinvsee decline");
        assertEquals(List.of(NO_PERMS, NO_PERMS), seen("bob").subList(3, 5));
        assertEquals(List.of("Request sent to bob."), seen("alice"));
    }

    @Test
    void reloadRereadsConfigOnlyWithPermission() throws Exception {
        edit("Request sent to", "Asked");
        server.run("alice /pinvsee reload", "alice /pinvsee bob", "bob /pinvsee decline");
        server.run("op alice", "alice /pinvsee reload", "alice /pinvsee bob");
        assertEquals(List.of(NO_PERMS, "Request sent to bob.", "bob declined your request.", "Config reloaded.",
                "Asked bob."), seen("alice"));
    }

    @Test
    void wrongArgumentCountOrTheConsoleGetsTheUsage() {
        server.run("alice /pinvsee", "alice /pinvsee bob now", "console /pinvsee bob");
        assertEquals(List.of(USAGE, USAGE), seen("alice"));
        assertEquals(USAGE, last("console"));
    }

    @Test
    void sneakRightClickSendsOneRequestOnlyWhenSneekIsOn() throws Exception {
        // Each right-click plays one event per hand, HAND then OFF_HAND, yet alice gets one line,
        // so one click sends one request; without sneaking nothing is sent.
        server.run("alice right-click bob", "alice sneak on", "alice right-click bob");
        assertEquals(List.of("Request sent to bob."), seen("alice"));
        edit("Sneek: true", "Sneek: false");
        server.run("op bob", "bob /pinvsee reload", "join carol", "carol sneak on", "carol right-click bob");
        assertEquals(List.of("Sneak requests are disabled."), seen("carol"));
    }

    @Test
    void requestTimesOutAfter200TicksAndItsBarCountsDown() {
        server.run("alice /pinvsee bob", "tick 199");
        // With 200 ticks for 10s, each whole second adds a progress line and a title line. Nine
        // seconds fill indexes 3 to 20, from 0.9 and 9s down to 1s, and by tick 199 the bar is
        // removed at 21.
        assertEquals(List.of("boss bar progress: 0.9", "boss bar title: Request expires in 9s"), seen("bob").subList(3, 5));
        assertEquals(List.of("boss bar title: Request expires in 1s", "boss bar removed"), seen("bob").subList(20, 22));
        server.run("tick 1", "bob /pinvsee accept");
        assertEquals(List.of("Request sent to bob.", "Your request to bob timed out."), seen("alice"));
        assertEquals("The request timed out.", last("bob"));
    }

    @Test
    void acceptedRequestIsNotTimedOutAndItsBarGoes() {
        // Accepted at tick 30, the first request ends before 7s, which is 60 ticks in, so the
        // single 7s title is the second request's; the last 200 ticks pass its accept without a
        // timeout line.
        server.run("alice /pinvsee bob", "tick 30", "bob /pinvsee accept", "alice /pinvsee bob", "tick 190",
                "bob /pinvsee accept", "tick 200");
        assertEquals("alice is viewing your inventory.", last("bob"));
        assertEquals(1, seen("bob").stream().filter("boss bar title: Request expires in 7s"::equals).count());
        assertEquals("view opened: Player, bob's inventory", last("alice"));
    }

    @Test
    void viewersWithoutEditOnlyLook() {
        // Bob has no view open, so his click lands in his own crafting view and goes through;
        // after op, alice's click goes through too and bob is resent his inventory.
        server.run("alice /pinvsee bob", "bob /pinvsee accept", "alice click", "bob click", "op alice", "alice click");
        assertEquals(List.of("click cancelled", "click went through"), seen("alice").subList(2, 4));
        assertEquals(List.of("click went through", "inventory resent"), seen("bob").subList(4, 6));
    }

    @Test
    void closingTellsTheOwnerNextTickAndResendsOnlyForEditors() {
        server.run("alice /pinvsee bob", "bob /pinvsee accept", "alice close");
        assertEquals("alice is viewing your inventory.", last("bob"));
        // Bob's list runs: 0 to 2 the first request, 3 viewing, 4 and 5 the bar removal and close
        // notice on tick 1, 6 to 8 the second request, 9 viewing, 10 bar removal, then 11 and 12.
        server.run("tick 1", "op alice", "alice /pinvsee bob", "bob /pinvsee accept", "alice close", "tick 1");
        assertEquals(List.of("boss bar removed", "alice stopped viewing your inventory.", "alice wants to see your inventory."),
                seen("bob").subList(4, 7));
        assertEquals(List.of("alice stopped viewing your inventory.", "inventory resent"), seen("bob").subList(11, 13));
    }
}
