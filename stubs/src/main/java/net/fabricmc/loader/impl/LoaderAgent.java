// Stand-in for Fabric Loader's own part, run as a Java agent (-javaagent:cbsk-stubs.jar): it reads
// every fabric.mod.json on the class path, applies the mixin configs they name through Mixin and
// MixinExtras as classes load, and calls their "client" entrypoints when the client is created.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class LoaderAgent {
    private static List<JsonObject> mods;

    public static void premain(String arguments, Instrumentation instrumentation) {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : mods()) {
            if (!mod.has("mixins")) continue;
            // Fabric Loader also accepts an object with config and environment here, but
            // getAsString fails on one.
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);

            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                // Mixin loads classes of its own while it transforms one; those are left as they are.
                if (loader == null || name == null || busy.get()) return null;
                busy.set(true);
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable e) {
                    // The JVM would ignore the error and load the class untransformed; a one-byte
                    // class file makes the load fail instead, as a failed mixin stops the game.
                    new IllegalStateException("Mixin could not transform " + name, e).printStackTrace();
                    return new byte[1];
                } finally {
                    busy.set(false);
                }
            }
        });
    }

    /** Each fabric.mod.json on the class path. */
    public static synchronized List<JsonObject> mods() {
        if (mods != null) return mods;
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    found.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods = found;
    }

    /** Calls every "client" entrypoint, as the loader does while the game creates its client. */
    public static void startClient() {
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("client")) continue;
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                try {
                    // Only a class-name string works here, while Fabric Loader also takes an
                    // object with an adapter or a Class::member reference.
                    Class<?> type = Class.forName(entrypoint.getAsString(), true, ClassLoader.getSystemClassLoader());
                    ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot start entrypoint " + entrypoint, e);
                }
            }
        }
    }
}
