// Stand-in for Minecraft's WorldStem.
package net.minecraft;

public class class_6904 {
}
