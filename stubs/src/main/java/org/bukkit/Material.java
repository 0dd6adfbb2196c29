// A stand-in for Bukkit's Material: not Bukkit. It holds the materials that V4P's config.yml names.
package org.bukkit;

public enum Material {
	WOOL, BARRIER;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
