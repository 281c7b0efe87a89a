// Stand-in for Minecraft 1.20.1, which no registry here serves; only what the mod and the host call.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

/**
 * An explosion that a level was asked for: where, how strong, and whether it breaks blocks. The
 * stand-in has no blocks to break and does not damage entities.
 */
public record Explosion(Entity source, double x, double y, double z, float radius, boolean destroysBlocks) {
}
