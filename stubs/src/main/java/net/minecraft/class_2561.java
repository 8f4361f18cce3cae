// Stand-in for Minecraft's Text (class_2561): literal or translatable text with appended parts. A
// translatable one resolves through the en_us.json lang file of each mod on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.impl.LoaderAgent;

public class class_2561 {
    private static Map<String, String> language;

    private final String literal;
    private final String translationKey;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal, String translationKey) {
        this.literal = literal;
        this.translationKey = translationKey;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String translationKey) {
        return new class_2561(null, translationKey);
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(literal != null ? literal
                : language().getOrDefault(translationKey, translationKey));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        for (JsonObject mod : LoaderAgent.mods()) {
            // Only the mods' lang files are read, so the game's own keys, such as key.attack, stay
            // as the key itself.
            String file = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
            try (InputStream in = ClassLoader.getSystemResourceAsStream(file)) {
                if (in != null) language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }
}
