// Stand-in for Forge's FMLCommonSetupEvent, posted to the mod's bus on both sides.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event { }
