// Fabric Loader stand-in: a Java agent that weaves the mixins with Mixin, and calls the entrypoints.
package stubs;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
	static final ClassLoader SYSTEM = ClassLoader.getSystemClassLoader();
	static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	static final List<JsonObject> MODS = new ArrayList<>();
	static IMixinTransformerFactory factory;

	record Key(String name) implements IPropertyKey {}

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		// Mixin entries are read as plain strings, and nothing checks dependencies or environment;
		// Fabric Loader also accepts config objects and resolves dependencies first.
		for (URL url : Collections.list(SYSTEM.getResources("fabric.mod.json"))) {
			try (Reader in = new InputStreamReader(url.openStream())) {
				JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
				MODS.add(mod);
			}
		}
		IMixinTransformer transformer = factory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
				try {
					if (loader != SYSTEM) return null;
					String dotted = name.replace('/', '.');
					return transformer.transformClassBytes(dotted, dotted, bytes);
				} catch (Throwable e) {
					e.printStackTrace();
					return null;
				}
			}
		});
	}

	public static void start(boolean client) throws Exception {
		for (String kind : client ? List.of("main", "client") : List.of("main")) {
			for (JsonObject mod : MODS) {
				for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
					// Each entry must be a class name with a no-argument constructor; Fabric also
					// accepts adapter objects and Class::member references.
					Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
					if (entrypoint instanceof ModInitializer main) main.onInitialize();
					else ((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		}
	}

	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory f) factory = f;
		super.offer(internal);
	}

	public Phase getInitialPhase() { return Phase.DEFAULT; }
	public String getName() { return "Loader"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return SYSTEM.getResourceAsStream(name); }

	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, SYSTEM); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(name).accept(node, flags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
	public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getProperty(key, fallback), null); }
}
