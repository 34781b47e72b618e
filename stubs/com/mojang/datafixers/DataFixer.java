// Stand-in for Mojang's DataFixer.
package com.mojang.datafixers;

public interface DataFixer {
}
