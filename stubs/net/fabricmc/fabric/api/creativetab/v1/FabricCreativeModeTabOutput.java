// Stand-in for Fabric API's FabricCreativeModeTabOutput: takes the items that a creative tab shows.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.Item;

public interface FabricCreativeModeTabOutput {
	void accept(Item item);
}
