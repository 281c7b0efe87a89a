// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Subclassed anonymously as new CapabilityToken&lt;Type&gt;() {} so that the type can be read.
 */
public abstract class CapabilityToken<T> {
	String getType() {
		Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		return type instanceof ParameterizedType parameterized ? parameterized.getRawType().getTypeName() : type.getTypeName();
	}
}
