// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the class that the loader constructs for the mod whose id is given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String value();

	/**
	 * Marks a class whose static @SubscribeEvent methods the loader registers on the bus named.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface EventBusSubscriber {
		Bus bus() default Bus.FORGE;

		enum Bus {
			FORGE, MOD
		}
	}
}
