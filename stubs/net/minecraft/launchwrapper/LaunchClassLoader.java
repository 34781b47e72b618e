// Stand-in for LaunchWrapper's LaunchClassLoader, which loads nothing here.
package net.minecraft.launchwrapper;

public class LaunchClassLoader {
	public void addClassLoaderExclusion(String prefix) {
	}
}
