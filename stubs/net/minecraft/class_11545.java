// Stand-in for Minecraft's LevelLoadListener.
package net.minecraft;

public interface class_11545 {
}
