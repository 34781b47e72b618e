// Stand-in for Minecraft's BlockPattern.
package net.minecraft;

public class class_2700 {
}
