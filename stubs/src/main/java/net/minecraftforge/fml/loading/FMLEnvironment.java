// Stand-in for Forge's FMLEnvironment: the side the game runs on; the host is a client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed to CLIENT, whereas Forge sets it from the launch.
     */
    public static final Dist dist = Dist.CLIENT;
}
