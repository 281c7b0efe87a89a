// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * An advancement and the criteria that complete it.
 */
public record Advancement(ResourceLocation id, List<String> criteria) {
}
