// Stand-in for Minecraft's WorldBorder.
package net.minecraft;

public class class_2784 {
	private double size = 5.9999968E7;
	private double centerX;
	private double centerZ;
	private int warningBlocks;
	private int warningTime;
	private double damagePerBlock;
	private double safeZone;

	public double method_11965() {
		return this.size;
	}

	public void method_11969(double size) {
		this.size = size;
	}

	public void method_11978(double x, double z) {
		this.centerX = x;
		this.centerZ = z;
	}

	public void method_11967(int blocks) {
		this.warningBlocks = blocks;
	}

	public void method_11975(int seconds) {
		this.warningTime = seconds;
	}

	public void method_11955(double damage) {
		this.damagePerBlock = damage;
	}

	public void method_11981(double blocks) {
		this.safeZone = blocks;
	}
}
