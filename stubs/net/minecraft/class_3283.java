// Stand-in for Minecraft's PackRepository.
package net.minecraft;

public class class_3283 {
}
