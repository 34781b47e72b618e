// Stand-in for Minecraft's EntityReference, holding the entity itself.
package net.minecraft;

public record class_10583<T>(T entity) {
}
