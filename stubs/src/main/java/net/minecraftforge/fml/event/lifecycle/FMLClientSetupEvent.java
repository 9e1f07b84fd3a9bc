// Stand-in for Forge's FMLClientSetupEvent, posted to the mod's bus on the client.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event { }
