// Stand-in for Minecraft's Services.
package net.minecraft;

public class class_7497 {
}
