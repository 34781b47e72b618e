// Stand-in for Minecraft's LevelStorageSource.
package net.minecraft;

public class class_32 {
	public class class_5143 {
	}
}
