// Stand-in for Minecraft's client start: a console that plays the game's part.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

public class Main {
    public static final Map<String, class_1309> entities = new LinkedHashMap<>();
    private static final class_10509 shieldRenderer = new class_10509();
    private static class_2170 commandManager;

    /**
     * Sets up a fixed world of a player, a zombie and a skeleton, runs the client entrypoints,
     * then reads commands from standard input until it ends; Minecraft's main launches the game
     * and does none of this.
     */
    public static void main(String[] args) throws Exception {
        class_1792 shield = new class_1792();
        class_2561 shieldName = new class_2561("item.minecraft.shield");
        class_746 player = new class_746(new class_1799(shield, new class_9323(Map.of(class_9334.field_50239, shieldName))));
        entities.put("player", player);
        entities.put("zombie", new class_1309(new class_1799(shield, new class_9323(Map.of(class_9334.field_50239, shieldName, class_9334.field_49620, class_1767.field_7952)))));
        entities.put("skeleton", new class_1309(new class_1799(new class_1792(), new class_9323(Map.of(class_9334.field_50239, new class_2561("item.minecraft.bow"))))));
        new class_310(player, new class_638(List.copyOf(entities.values())));
        Loader.initializeClient();
        commandManager = new class_2170(class_2170.class_5364.INTEGRATED, null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) handle(line);
    }

    public static void handle(String line) throws InterruptedException {
        List<String> words = List.of(line.trim().split(" +"));
        class_1309 entity = entities.get(words.size() > 1 ? words.get(1) : "");
        try {
            if (line.startsWith("/")) {
                commandManager.execute(new class_2168(class_310.method_1551().field_1724), line.substring(1));
            } else if (words.get(0).equals("status") && entity != null) {
                entity.method_5711(Byte.parseByte(words.get(2)));
            } else if (words.get(0).equals("render") && entity != null) {
                class_811 mode = words.contains("gui") ? class_811.field_4317 : class_811.HAND;
                shieldRenderer.method_65707(shieldRenderer.getData(entity.method_6047()), mode, new class_4587(), new class_4597(), 0, 0, words.contains("glint"));
            } else if (words.get(0).equals("wait")) {
                Thread.sleep(Long.parseLong(words.get(1)));
            } else {
                throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Commands: /<command>, status <entity> <number>, render <entity> [gui] [glint], wait <ms>");
        }
    }
}
