// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.resources;

public class ResourceLocation {
	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	/**
	 * "namespace:path", the namespace being "minecraft" when none is given.
	 */
	public ResourceLocation(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	public String m_135827_() {
		return namespace;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation location && namespace.equals(location.namespace) && path.equals(location.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
