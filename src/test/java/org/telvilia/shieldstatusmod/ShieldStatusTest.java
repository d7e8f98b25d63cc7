package org.telvilia.shieldstatusmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class ShieldStatusTest {

    static final String VANILLA = "drew the shield the vanilla way\n";

    @BeforeEach
    void start() throws Exception {
        // An empty input makes Main.main's read loop end at once, so setup returns instead of
        // waiting on the console.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        Main.main(new String[0]);
        // The mode is static and some tests change it, so each test starts from EVERYONE.
        ShieldstatusmodClient.mode = ShieldStatusMode.EVERYONE;
    }

    static String type(String... lines) throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        for (String line : lines) Main.handle(line);
        System.setOut(out);
        return buffer.toString();
    }

    /**
     * A part prints its sprite id only when that texture is on the classpath, else missingno, so a
     * match also shows that the texture file exists.
     */
    static String drew(String part, String sprite) {
        return "drew " + part + " with shieldstatusmod:models/" + sprite;
    }

    @Test
    void commandCyclesTheModeAndUnknownCommandsAreRefused() throws Exception {
        assertEquals("[chat] New mode: ONLY_FOR_SELF\n[chat] New mode: DISABLED\n[chat] New mode: EVERYONE\n[chat] Unknown or incomplete command: shieldstatuz\n",
                type("/shieldstatus", "/shieldstatus", "/shieldstatus", "/shieldstatuz"));
    }

    @Test
    void statusThirtyRecordsTheBreakAndTellsThePlayer() throws Exception {
        assertTrue(type("status zombie 30").endsWith("[chat] Shield broken!\n"));
        assertTrue(ShieldstatusmodClient.map.get(Main.entities.get("zombie")).brokenShield);
        assertEquals("", type("status player 29"));
        assertFalse(ShieldstatusmodClient.map.containsKey(Main.entities.get("player")));
    }

    @Test
    void eachShieldShowsItsOwnHoldersBreak() throws Exception {
        assertEquals(drew("handle", "green") + "\n" + drew("plate", "green") + "\ndrew banner field_7952 [] over plate\n", type("render zombie"));
        type("status zombie 30");
        assertTrue(type("render zombie").startsWith(drew("handle", "red")));
        assertEquals(drew("handle", "green_no_pattern") + " and glint\n" + drew("plate", "green_no_pattern") + " and glint\n", type("render player glint"));
    }

    @Test
    void colourStepsFromRedToGreenThenStaysGreen() throws Exception {
        type("status zombie 30");
        ShieldData data = ShieldstatusmodClient.map.get(Main.entities.get("zombie"));
        for (String step : new String[] {"1000 red", "2000 orange", "4000 yellow", "4600 green", "0 green"}) {
            // Moves the break back by the step's milliseconds; for example, 2000 puts it
            // 2,000,000,000 ns before now.
            data.lastBroken = System.nanoTime() - Long.parseLong(step.split(" ")[0]) * 1_000_000;
            // The newline after the colour keeps green from matching green_no_pattern. The last
            // step resets the break to now yet expects green: once green has shown, a fresh time
            // alone does not bring red back.
            assertTrue(type("render zombie").startsWith(drew("handle", step.split(" ")[1] + "\n")), step);
        }
    }

    @Test
    void guiOtherItemsAndTheModeLeaveTheVanillaDraw() throws Exception {
        assertEquals(VANILLA + VANILLA, type("render zombie gui", "render skeleton"));
        ShieldstatusmodClient.mode = ShieldStatusMode.ONLY_FOR_SELF;
        assertEquals(VANILLA, type("render zombie"));
        assertTrue(type("render player").startsWith(drew("handle", "green_no_pattern")));
        ShieldstatusmodClient.mode = ShieldStatusMode.DISABLED;
        assertEquals(VANILLA, type("render player"));
    }
}
