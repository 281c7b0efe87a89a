// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/**
 * The server's advancements: here the vanilla one that a totem grants.
 */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	public ServerAdvancementManager() {
		ResourceLocation totem = new ResourceLocation("adventure/totem_of_undying");
		advancements.put(totem, new Advancement(totem, List.of("used_totem")));
	}

	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}
}
