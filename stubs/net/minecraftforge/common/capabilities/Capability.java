// Stand-in for Forge 47, which no registry here serves; only what the mod and the host call.
package net.minecraftforge.common.capabilities;

/**
 * A capability by the name of its type; registered when RegisterCapabilitiesEvent names that type.
 */
public final class Capability<T> {
	private final String name;
	private boolean registered;

	Capability(String name) {
		this.name = name;
	}

	void markRegistered() {
		registered = true;
	}


	public boolean isRegistered() {
		return registered;
	}
}
